/*
 * Posts a body built by the caller to the study-detail endpoint of the H5 API, which is reached
 * through getFengH5Api rather than getFengApi. It shows loading, runs the request on an IO thread
 * and handles the reply on the main thread. Success and failure pass the server message to the
 * view. Errors in transport or parsing call showError.
 */
package cn.lorbemex.ifeng.presenter;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.IWebViewPresenter;
import cn.lorbemex.ifeng.view.iview.IWebView;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebviewPresenter extends BasePresenter<IWebView> implements
        IWebViewPresenter {
    private static final String TAG = "WebviewPresenter";

    @Override
    protected void onDestroy() {
        unsubscribe();
    }

    @Override
    public void loadingData(RequestBody requestBody) {
        mView.showLoading();
        // Assigning subscription replaces any earlier request held there, and onDestroy releases
        // only that one through the inherited unsubscribe().
        subscription = NetWork.getFengH5Api().getStudyDetailData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        // This presenter has no STATUS_A branch, so STATUS_A, STATUS_ERROR and
                        // unknown states make no view call after showLoading.
                        if (response.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showMsgSuccess(response.getMsg());
                        } else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(response.getMsg());
                        } else if (response.getState().equals(Constant.STATUS_ERROR)) {

                        }

                    }
                });
    }
}
