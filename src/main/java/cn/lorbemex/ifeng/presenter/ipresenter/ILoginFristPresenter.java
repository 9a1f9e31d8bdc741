/*
 * Presenter contract with two calls, each sending an OkHttp request body.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

import okhttp3.RequestBody;

public interface ILoginFristPresenter {

    void loadSmsCodeData(RequestBody body);

    void loadCheckCodeData(RequestBody body);

}
