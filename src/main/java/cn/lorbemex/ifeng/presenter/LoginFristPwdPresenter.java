/*
 * Sends a caller-built password update body and reports the reply to an ILoginFristPwdView. The
 * request runs on the io scheduler and the reply is handled on the main thread.
 */
package cn.lorbemex.ifeng.presenter;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.ILoginFristPwdPresenter;
import cn.lorbemex.ifeng.view.iview.ILoginFristPwdView;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFristPwdPresenter extends BasePresenter<ILoginFristPwdView> implements ILoginFristPwdPresenter {


    private  static final String TAG="LoginFristPresenter";
    private int start=0;

    @Override
    public void loadUpDatePswordData(RequestBody requestBody) {
        mView.showLoading();
        // The body is passed through unchanged and no stored credentials are added, so it must
        // already hold every field the request carries.
        subscription = NetWork.getFengApi().getUpDatePswordData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show only the generic error.
                        mView.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        // Success and fail each show the server message through their own
                        // callback, and STATUS_A calls exitLogin. Any other state calls nothing.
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
    /**
     * 解除订阅
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
