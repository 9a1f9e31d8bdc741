/*
 * Two message callbacks, showExistMsgSuccess and showExistMsgFail, for a presenter to call.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;

public interface IRegisterView extends IBaseView {
    void showExistMsgSuccess(String msg);

    void showExistMsgFail(String msg);
}
