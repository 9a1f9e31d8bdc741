/*
 * Submits a discount ticket code for the logged-in student and shows the ticket's money value and
 * the server message when the reply succeeds. loadingData adds studentId, the code and the token
 * to a result object kept across calls. It posts that object as UTF-8 JSON to the message-list
 * endpoint on an IO thread and handles the MessageInfo reply on the main thread. Failure shows the
 * message, and STATUS_A logs out.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.MessageInfo;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.ITicketPresenter;
import cn.lorbemex.ifeng.view.iview.ITicketView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketPresenter extends BasePresenter<ITicketView> implements
        ITicketPresenter {
    private static final String TAG = "TicketPresenter";
    RequestBody requestBody;
    /**
     * Kept across calls. The same three keys are overwritten each time, so earlier codes do not
     * build up.
     */
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;

    @Override
    protected void onDestroy() {
        unsubscribe();
    }


    @Override
    public void loadingData(String ticketcode) {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        try {
            result.put("studentId", studentid);
            // A null ticketcode removes the key under org.json rules, so the body then carries no
            // code.
            result.put("discountTicketCode", ticketcode);
            result.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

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
                        if (messageInfo.getState().equals(Constant.STATUS_SUCCESS)) {
                            // The amount is joined with the "元" suffix, so a money value of 20 is
                            // shown as "20元". The ticket is shown before the success message.
                            mView.showTicket(messageInfo.getMoney() + "元");
                            mView.showMsgSuccess(messageInfo.getMsg());
                        } else if (messageInfo.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(messageInfo.getMsg());
                        } else if (messageInfo.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }

                    }
                });
    }
}
