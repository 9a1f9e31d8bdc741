/*
 * View callbacks that receive the catalog and four type lists as untyped ArrayLists, a loaded
 * ErrorExport, a dialog failure message and a forced logout.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.ErrorExport;

import java.util.ArrayList;

public interface IErrorIView extends IBaseView {
    void showCatalogComplete(ArrayList<?> list);

    void showBaseTypeComplete(ArrayList<?> list);

    void showNdTypeComplete(ArrayList<?> list);

    void showTxTypeComplete(ArrayList<?> list);

    void showPcTypeComplete(ArrayList<?> list);

    void getCatalogSuccess(ErrorExport errorExport);

    void showMsgDialogFail(String msg);

    void exitDialogLogin();
}
