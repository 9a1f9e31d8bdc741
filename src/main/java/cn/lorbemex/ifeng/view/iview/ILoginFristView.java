/*
 * Extends IBaseView with one callback that carries a success message string.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;

public interface ILoginFristView extends IBaseView {
    void showNextMsgSuccess(String msg);
}
