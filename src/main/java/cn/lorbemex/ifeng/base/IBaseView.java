/*
 * Callbacks a presenter drives on a screen: loading, data, empty, error, messages, student info
 * and logout.
 */
package cn.lorbemex.ifeng.base;

import cn.lorbemex.ifeng.model.StudentInfo;

import java.util.ArrayList;

public interface IBaseView {
    /**
     * 显示loading
     */
    void showLoading();

    /**
     * Accepts a list of any element type.
     */
    void showComplete(ArrayList<?> list);

    /**
     * 显示没有数据
     */
    void showEmpty();

    /**
     * 显示出错
     */
    void showError();

    void showMsgSuccess(String msg);
    void showMsgFail(String msg);

    void showCompleteInfo(StudentInfo data);

    //退出登录
    void exitLogin();
}
