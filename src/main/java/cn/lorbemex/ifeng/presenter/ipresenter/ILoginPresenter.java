/*
 * Presenter contract: one load with no arguments, plus four calls that each take an OkHttp request
 * body.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

import okhttp3.RequestBody;

public interface ILoginPresenter {
    void loadingData();

    void loadMgData(RequestBody body);

    void loadPswordData(RequestBody body);

    void loadSmsCodeData(RequestBody body);

    void loadFindPswordData(RequestBody body);
}
