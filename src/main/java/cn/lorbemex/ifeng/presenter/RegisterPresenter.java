/*
 * Sends request bodies built by the caller to the Feng API, one for registration and one for an
 * existence check, and turns each reply's state into a call on the register view. Both methods
 * follow the same steps: show loading, run the request on an IO thread, deliver the reply on the
 * Android main thread, then compare the state string with the Constant codes. The latest request
 * is held in the inherited subscription field, and onDestroy hands it to unsubscribe().
 */
package cn.lorbemex.ifeng.presenter;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.IRegisterPresenter;
import cn.lorbemex.ifeng.view.iview.IRegisterView;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<IRegisterView> implements
        IRegisterPresenter {
    private static final String TAG = "RegisterPresenter";
    private int start = 0;

    /**
     * Teardown of the stored subscription goes to the inherited unsubscribe(), so whoever owns
     * this presenter must call it when the view goes away.
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }

    @Override
    public void loadingData(RequestBody requestBody) {
        mView.showLoading();
        subscription = NetWork.getFengApi().getRegisterData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures both end here, and the view gets
                        // showError with no detail from the Throwable.
                        mView.showError();
                    }

                    @Override
                    public void onNext(Response response) {

                        // States are compared with equals. A state that matches none of the three
                        // codes makes no view call after showLoading.
                        if (response.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showMsgSuccess(response.getMsg());
                        } else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)) {
                            // The STATUS_A state makes the view end the login session instead of
                            // showing a message.
                            mView.exitLogin();
                        }

                    }
                });
    }

    @Override
    public void loadisExistData(RequestBody requestBody) {
        mView.showLoading();
        subscription = NetWork.getFengApi().getIsExistData(requestBody)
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
                        if (response.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showExistMsgSuccess(response.getMsg());
                        } else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showExistMsgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }

                    }
                });
    }
}
