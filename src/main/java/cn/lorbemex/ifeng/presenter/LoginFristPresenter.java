/*
 * Runs two steps of first login: requesting an SMS code and checking it. Both methods call
 * showLoading, subscribe on io, observe on the main thread, and store the subscription in the
 * inherited field. They differ only in the endpoint and in the success callback: showMsgSuccess
 * after a code is sent, showNextMsgSuccess after a passed check. Both write the same subscription
 * field, so a later call replaces the reference to the earlier one.
 */
package cn.lorbemex.ifeng.presenter;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.ILoginFristPresenter;
import cn.lorbemex.ifeng.view.iview.ILoginFristView;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the SMS step of first login. It takes a request body the caller has already built
 * and reads no preferences.
 */
public class LoginFristPresenter extends BasePresenter<ILoginFristView> implements ILoginFristPresenter {


    private  static final String TAG="LoginFristPresenter";
    private int start=0;


    @Override
    public void loadSmsCodeData(RequestBody requestBody) {

        mView.showLoading();
        subscription = NetWork.getFengApi().getSMSCodeLoginData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the generic error without any server message.
                        mView.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        // Only STATUS_SUCCESS, STATUS_FAIL and STATUS_A are handled. Any other
                        // state leaves the view without a call after showLoading.
                        if (response.getState().equals(Constant.STATUS_SUCCESS)){
                            mView.showMsgSuccess(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_FAIL)){
                            mView.showMsgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)){
                            mView.exitLogin();
                        }

                    }
                });
    }

    @Override
    public void loadCheckCodeData(RequestBody requestBody) {

        mView.showLoading();
        subscription = NetWork.getFengApi().getIsCheckSmsCodeData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handles transport and stream errors only; a server-side rejection
                        // arrives through onNext as STATUS_FAIL.
                        mView.showError();
                    }

                    @Override
                    public void onNext(Response response) {

                        // On success, the flow moves on through showNextMsgSuccess instead of
                        // showMsgSuccess. Fail and STATUS_A are handled exactly as in
                        // loadSmsCodeData.
                        if (response.getState().equals(Constant.STATUS_SUCCESS)){
                            mView.showNextMsgSuccess(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_FAIL)){
                            mView.showMsgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)){
                            mView.exitLogin();
                        }

                    }
                });
    }


    /**
     * 解除订阅
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
