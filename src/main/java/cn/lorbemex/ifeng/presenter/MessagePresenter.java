/*
 * Fetches a message list for the current student. loadingData reads studentid and token from the
 * private "config" preferences, adds a fixed messageCount and the given id, and posts the JSON
 * through the FengApi on an IO thread. The result is mapped onto the view on the main thread.
 * Unlike most of the other presenters, this one keeps a single result object for its lifetime and
 * puts into it on each call, overwriting keys in place rather than rebuilding the body.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.MessageInfo;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IMessagePresenter;
import cn.lorbemex.ifeng.view.iview.IMessageView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<IMessageView> implements IMessagePresenter {
    private static final String TAG = "MessagePresenter";
    RequestBody requestBody;
    SharedPreferences sharedPre;
    /**
     * Shared across calls. The same four keys are written each time, so each put replaces the
     * previous value. A null id removes the "id" key under Android's org.json put semantics.
     */
    JSONObject result = new JSONObject();

    @Override
    public void loadingData(String id) {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid =sharedPre.getString("studentid", "");
        String token =sharedPre.getString("token", "");
        try {
            result.put("studentId",studentid);
            result.put("token",token);
            // The count is sent as the string "10", not as a JSON number.
            result.put("messageCount", "10");
            result.put("id",id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is serialized at this point, so later changes to result do not affect a request
        // already built.
        requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), result.toString());
        subscription = NetWork.getFengApi().getMessageListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(MessageInfo messageInfo) {
                        // A non-empty list goes to showComplete and an empty one to showEmpty.
                        // STATUS_ERROR is handled like STATUS_FAIL: both show the server's msg.
                        if(messageInfo.getState().equals(Constant.STATUS_SUCCESS)) {
                            if(messageInfo.getMessageList().size() > 0) {
                               mView.showComplete((ArrayList) messageInfo.getMessageList());
                            }else {
                                mView.showEmpty();
                            }
                        }else if (messageInfo.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(messageInfo.getMsg());
                        } else if (messageInfo.getState().equals(Constant.STATUS_ERROR)) {
                            mView.showMsgFail(messageInfo.getMsg());
                        } else if (messageInfo.getState().equals(Constant.STATUS_A)) {
                           mView.exitLogin();
                        }
                    }
                });
    }



    /**
     * Hands the stored subscription from the latest loadingData call to the base class's
     * unsubscribe.
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
