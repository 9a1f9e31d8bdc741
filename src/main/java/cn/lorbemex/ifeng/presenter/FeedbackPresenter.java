/*
 * Sends a feedback text as a JSON POST, together with the stored login id and token. It reports
 * the server's state to an IFeedbackView: success and fail both show the server message, and
 * STATUS_A calls exitLogin.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.IFeedbackPresenter;
import cn.lorbemex.ifeng.view.iview.IFeedbackView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> implements IFeedbackPresenter {


    private static final String TAG = "FeedbackPresenter";
    private int start=0;
    RequestBody requestBody;
    /**
     * This object is created once and reused across calls, not recreated per request. A repeat
     * call overwrites the same four keys in place.
     */
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;

    @Override
    public void loadingData(String content) {
        mView.showLoading();
        // Credentials come from the private "config" preferences. Missing entries fall back to the
        // empty default and are sent as they are.
        sharedPre  = context.getSharedPreferences("config", context.MODE_PRIVATE);
        String studentid=sharedPre.getString("studentid","");
        String token=sharedPre.getString("token","");

        try {
            // The stored student id is sent under the key "loginId", and "usertype" is fixed to
            // "0" for every feedback.
            result.put("loginId",studentid);
            result.put("token",token);
            result.put("usertype","0");
            result.put("content",content);

        } catch (Exception e) {
            // Errors are only logged. The body is still built from whatever keys were set before
            // the failure.
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // The request runs on io and the reply is delivered on the main thread. A network error
        // reaches onError, which shows the view's error.
        subscription = NetWork.getFengApi().getFeedbackListData(requestBody)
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
                        // If the state matches none of the three constants, the view gets no call
                        // after showLoading.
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
