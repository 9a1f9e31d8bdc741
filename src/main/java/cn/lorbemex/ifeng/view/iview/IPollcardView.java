/*
 * Receives a ResponseErrorCard of PaperContentBean to display, or a message string through
 * showUnAuthorize.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.PaperContentBean;
import cn.lorbemex.ifeng.net.ResponseErrorCard;

public interface IPollcardView extends IBaseView {
    void showPaperInfo(ResponseErrorCard<PaperContentBean> card);

    void showUnAuthorize(String msg);
}
