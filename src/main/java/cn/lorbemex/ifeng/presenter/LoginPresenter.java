/*
 * Runs the login screen's network calls. Each load method first calls showLoading, then sends the
 * caller's request body through the FengApi on an IO thread and maps the decoded response to view
 * calls on the Android main thread. Password login and message login return student info. The
 * SMS-code and find-password calls return a plain Response whose msg is shown. loadingData fetches
 * version info with no body and no loading indicator. Every call stores its Subscription in the
 * inherited subscription field, replacing the previous one, and onDestroy hands that field to
 * unsubscribe.
 */
package cn.lorbemex.ifeng.presenter;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.VersionInfo;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.ResponseLogin;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.ILoginPresenter;
import cn.lorbemex.ifeng.view.iview.ILoginView;

import java.util.ArrayList;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter {
    private static final String TAG = "LoginPresenter";
    private int start = 0;

    /**
     * The caller builds the request body and this method sends it unchanged. showLoading runs
     * synchronously on the calling thread, before the request is subscribed.
     */
    @Override
    public void loadPswordData(RequestBody requestBody) {
        mView.showLoading();
        // subscribeOn moves the network call to the IO scheduler and observeOn delivers onNext and
        // onError on the main thread, so view methods run only on the UI thread.
        subscription = NetWork.getFengApi().getPaswordLoginData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseLogin<StudentInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network and decoding failures end here. Because subscribe wraps the Observer
                    // in RxJava 1's SafeSubscriber, an exception thrown inside onNext is routed to
                    // this method too.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(ResponseLogin<StudentInfo> studentInfoBeanResponse) {
                        // States are tested in the order success, fail, C, A. A state matching
                        // none of them makes no view call after showLoading. getState() must be
                        // non-null, since equals is called on it.
                        if (studentInfoBeanResponse.getState().equals(Constant.STATUS_SUCCESS)) {
                            // A success with null student info counts as empty. The raw cast to
                            // ArrayList means the info must be an ArrayList at runtime; otherwise
                            // a ClassCastException reaches onError.
                            if (studentInfoBeanResponse.getStudentInfo() == null) {
                                mView.showEmpty();
                            } else {
                                mView.showComplete((ArrayList) studentInfoBeanResponse.getStudentInfo());
                            }
                        } else if (studentInfoBeanResponse.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showLoginMsgFail(studentInfoBeanResponse.getMsg());
                        } else if (studentInfoBeanResponse.getState().equals(Constant.STATUS_C)) {
                            mView.showLoginFindPsd(studentInfoBeanResponse.getMsg());
                        }else if (studentInfoBeanResponse.getState().equals(Constant.STATUS_A)) {
                           mView.exitLogin();
                        }
                    }
                });
    }

    /**
     * Same flow as password login, against the message-login endpoint. State C has no branch here,
     * so a C response makes no view call.
     */
    @Override
    public void loadMgData(RequestBody requestBody) {
        mView.showLoading();
        subscription = NetWork.getFengApi().getMessageLoginData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseLogin<StudentInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(ResponseLogin<StudentInfo> studentInfoBeanResponse) {
                        if (studentInfoBeanResponse.getState().equals(Constant.STATUS_SUCCESS)) {
                            if (studentInfoBeanResponse.getStudentInfo() == null) {
                                mView.showEmpty();
                            } else {
                                mView.showComplete((ArrayList) studentInfoBeanResponse.getStudentInfo());
                            }
                        } else if (studentInfoBeanResponse.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showLoginMsgFail(studentInfoBeanResponse.getMsg());
                        }else if (studentInfoBeanResponse.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }
                    }
                });
    }

    /**
     * Requests an SMS code. Success and fail both pass the server's msg to the view, and no
     * student data is read.
     */
    @Override
    public void loadSmsCodeData(RequestBody requestBody) {
        mView.showLoading();
        subscription = NetWork.getFengApi().getSMSCodeLoginData(requestBody)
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
                            mView.showMsgSuccess(response.getMsg());
                        } else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(response.getMsg());
                        } else if(response.getState().equals(Constant.STATUS_A)) {

                        }
                    }
                });
    }

    /**
     * Same handling as the SMS-code request, against the find-password endpoint.
     */
    @Override
    public void loadFindPswordData(RequestBody requestBody) {
        mView.showLoading();
        subscription = NetWork.getFengApi().getFindPswordData(requestBody)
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
                            mView.showMsgSuccess(response.getMsg());
                        } else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(response.getMsg());
                        } else if(response.getState().equals(Constant.STATUS_A)) {

                        }
                    }
                });
    }

    /**
     * Unlike the other loads, this shows no loading indicator and reports nothing on failure,
     * because onError is empty.
     */
    @Override
    public void loadingData() {
        subscription = NetWork.getFengApi().getVersionData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // A null item is skipped, so getVersionSuccess is called only with a
                        // non-null VersionInfo.
                        if(null!=versionInfo) {
                            mView.getVersionSuccess(versionInfo);
                        }
                    }
                });

    }

    /**
     * Each load reassigns subscription, so only the most recent request is reachable through the
     * field passed on here.
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
