/*
 * View callbacks for a dialog failure message, a forced logout and a loaded ErrorExport.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.ErrorExport;

public interface IAnimeView extends IBaseView {
    void showMsgDialogFail(String msg);

    void exitDialogLogin();

    void showgetExportSuccess(ErrorExport errorExport);
}
