/*
 * Presenter contract with one load call that takes an OkHttp request body.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

import okhttp3.RequestBody;

public interface IWebViewPresenter {

    void loadingData(RequestBody body);
}
