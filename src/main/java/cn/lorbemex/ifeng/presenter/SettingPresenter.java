/*
 * Sends account-setting requests: binding an account of a given type, changing the password, and
 * uploading a head image. Each method reads studentid and token from the private "config"
 * SharedPreferences, puts them into a fresh JSONObject with its own fields, and wraps the JSON
 * text as a UTF-8 JSON RequestBody. It then subscribes on an IO thread and observes on the main
 * thread. Replies map state codes to view calls. Only the head image upload shows loading first,
 * and only it parses its reply as ResponsePhoto.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.ResponsePhoto;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.ISettingPresenter;
import cn.lorbemex.ifeng.view.iview.ISettingView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<ISettingView> implements
        ISettingPresenter {
    private static final String TAG = "SettingPresenter";
    /**
     * Holds the last request body built. Each method replaces it before subscribing, so it only
     * reflects the most recent call.
     */
    RequestBody requestBody;
    /** The body of the latest request; each method starts it afresh. */
    JSONObject result = new JSONObject();
    /**
     * Fetched again from context on every call rather than cached, so a token saved between calls
     * is picked up.
     */
    SharedPreferences sharedPre;

    @Override
    protected void onDestroy() {
        unsubscribe();
    }

    @Override
    public void loadWxQqData(String content,String type) {
        // Missing keys fall back to "", so with no stored login the request is still sent with
        // empty studentId and token values.
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        // A fresh object keeps fields of an earlier request, such as oldPwd or headImage, out of
        // this body.
        result = new JSONObject();
        try {
            result.put("studentId", studentid);
            result.put("token", token);
            result.put("type", type);
            result.put("account", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is sent as-is under a JSON content type, so the server receives studentId,
        // token, type and account as strings.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

                subscription = NetWork.getFengApi().getBindWxQqData(requestBody)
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
                        // Success sends both the server message and the bound type to the view.
                        // Failure shows only the message, and STATUS_A logs out.
                        if (response.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showMsgSuccess(response.getMsg());
                            mView.showQqBindData(type);
                        } else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }

                    }
                });
    }


    @Override
    public void loadChangPsdData(String oldpsd,String newpsd) {
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        result = new JSONObject();
        try {
            result.put("studentId", studentid);
            result.put("token", token);
            result.put("oldPwd", oldpsd);
            result.put("newPwd", newpsd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        subscription = NetWork.getFengApi().getModifyPwdData(requestBody)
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
                        }else if (response.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }

                    }
                });
    }


    @Override
    public void loadHeadImgData(String bytes) {
        // This is the only settings call that shows loading before its request.
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        result = new JSONObject();
        try {
            result.put("studentId", studentid);
            result.put("token", token);
            result.put("headImage", bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // Replies are parsed as ResponsePhoto, which carries the new head image on success.
        subscription = NetWork.getFengApi().getModifyHeadPicData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponsePhoto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(ResponsePhoto response) {
                        // Success passes the returned head image, not the message, to the view.
                        // Failure uses showHeadImgFail, which is separate from the other methods'
                        // showMsgFail.
                        if (response.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showHeadImgSetData(response.getHeadImage());
                        } else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showHeadImgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }

                    }
                });
    }
}
