/*
 * Callbacks a presenter calls on the view: login failure text, a showLoginFindPsd message, and a
 * received VersionInfo.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.VersionInfo;

public interface ILoginView extends IBaseView {
    void showLoginMsgFail(String errMsg);

    void showLoginFindPsd(String msg);

    void getVersionSuccess(VersionInfo version);
}
