/*
 * Presenter contract with one call that takes an OkHttp request body.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

import okhttp3.RequestBody;

public interface ILoginFristPwdPresenter {

    void loadUpDatePswordData(RequestBody body);

}
