/*
 * Requests one order record and shows it. The four-argument loadingData reads studentid and token
 * from the private "config" preferences and puts them, with the order state, goods and subject
 * fields, into the reused result object. It posts that JSON through the FengApi on an IO thread
 * and, on the main thread, shows the order and its success message, shows the failure message, or
 * logs out on state A. The boolean overload has an empty body, so calling it sends nothing and
 * leaves the view untouched.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.OrderRecord;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IOrderRecordPresenter;
import cn.lorbemex.ifeng.view.iview.IOrderRecordView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderRecordPresenter extends BasePresenter<IOrderRecordView> implements IOrderRecordPresenter {
    private static final String TAG = "OrderRecordPresenter";
    private int start = 0;
    RequestBody requestBody;
    SharedPreferences sharedPre;
    JSONObject result = new JSONObject();

    @Override
    public void loadingData(boolean isCleanCache) {


    }

    @Override
    public void loadingData(String orderState, String goodId, String subjectId, String subjectName) {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid =sharedPre.getString("studentid", "");
        String token =sharedPre.getString("token", "");
        // result is not recreated, so values from a previous call stay until overwritten. A null
        // argument removes its key through put, which also drops the earlier call's value for that
        // key.
        try {
            result.put("studentId",studentid);
            result.put("token",token);
            result.put("orderState", orderState);
            result.put("goodId",goodId);
            result.put("subjectId",subjectId);
            result.put("subjectName",subjectName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is a snapshot of result at this moment, sent as UTF-8 JSON.
        requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), result.toString());
        subscription = NetWork.getFengApi().getOrderRecordListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderRecord>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(OrderRecord orderRecord) {
                        // On success the view gets the record first and then the success message,
                        // in that order.
                        if(orderRecord.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showOrderInfo(orderRecord);
                            mView.showMsgSuccess(orderRecord.getMsg());
                        }else if (orderRecord.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(orderRecord.getMsg());
                        }else if(orderRecord.getState().equals(Constant.STATUS_A)) {
                           mView.exitLogin();
                        }
                    }
                });
    }


    /**
     * Only the subscription from the most recent loadingData call is reachable through the field
     * released here.
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
