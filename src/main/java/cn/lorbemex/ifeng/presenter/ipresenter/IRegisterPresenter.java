/*
 * Presenter contract with two calls, each taking an OkHttp request body.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

import okhttp3.RequestBody;

public interface IRegisterPresenter {
    void loadingData(RequestBody body);
    void loadisExistData(RequestBody body);
}
