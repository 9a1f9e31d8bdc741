/*
 * Loads three member-center views: the VIP center data, the VIP menu list and an order record.
 * Each method reads studentid and token from the private "config" SharedPreferences and builds a
 * fresh JSON body in the shared result field with those two keys plus any extra fields. It then
 * posts the body as UTF-8 JSON through the FengApi on an IO thread and reports back on the main
 * thread. Each response is split on its state string: success fills the view, fail shows msg, and
 * A calls exitLogin. The latest Subscription is kept in subscription and released in onDestroy.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.OrderRecord;
import cn.lorbemex.ifeng.model.StudentVipCenter;
import cn.lorbemex.ifeng.model.StudentVipMenu;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IMemberCenterPresenter;
import cn.lorbemex.ifeng.view.iview.IMemberCenterView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberCenterPresenter extends BasePresenter<IMemberCenterView> implements IMemberCenterPresenter {
    private static final String TAG = "MemberCenterPresenter";
    /**
     * Reassigned from context on every load, so the stored id and token are read fresh for each
     * request. The inherited context must be non-null by the time any load runs.
     */
    private SharedPreferences sharedPre;
    /** The body of the latest request; each method starts it afresh. */
    JSONObject result = new JSONObject();

    /**
     * Sends only studentId and token; the response's list goes to showComplete.
     */
    @Override
    public void loadingData() {
        mView.showLoading();
        // A missing studentid or token is sent as an empty string.
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid =sharedPre.getString("studentid", "");
        String token =sharedPre.getString("token", "");
        // Replacing result instead of reusing it keeps keys from an earlier call, such as the
        // order fields added by loadOrderData, out of this body.
        result = new JSONObject();
        // Any exception from put is printed and swallowed, so the request still goes out with
        // whatever keys were added before it.
        try {
            result.put("studentId",studentid);
            result.put("token",token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), result.toString());
        subscription = NetWork.getFengApi().getMemberCenterData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StudentVipCenter>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(StudentVipCenter studentVipCenter) {
                        // On success, getStudentVip() must be non-null. Its size picks the path:
                        // for example, 3 entries call showComplete and 0 entries call showEmpty.
                        if (studentVipCenter.getState().equals(Constant.STATUS_SUCCESS)) {
                            if(studentVipCenter.getStudentVip().size()>0) {
                                mView.showComplete((ArrayList) studentVipCenter.getStudentVip());
                            }else {
                                mView.showEmpty();
                            }
                        } else if (studentVipCenter.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(studentVipCenter.getMsg());
                        } else if (studentVipCenter.getState().equals(Constant.STATUS_A)) {
                           mView.exitLogin();
                        }
                    }
                });
    }

    /**
     * Builds the same studentId and token body as loadingData and sends it to the VIP menu
     * endpoint. A non-empty list goes to showMenVipList.
     */
    @Override
    public void loadMenuVipData() {

        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid =sharedPre.getString("studentid", "");
        String token =sharedPre.getString("token", "");
        result = new JSONObject();
        try {
            result.put("studentId",studentid);
            result.put("token",token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), result.toString());
        subscription = NetWork.getFengApi().getMemberVipMenuData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StudentVipMenu>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(StudentVipMenu studentVipMenu) {
                        // An unmatched state makes no view call after showLoading, just as in
                        // loadingData.
                        if(studentVipMenu.getState().equals(Constant.STATUS_SUCCESS)) {
                            if(studentVipMenu.getList().size()>0) {
                                mView.showMenVipList((ArrayList) studentVipMenu.getList());
                            }else {
                                mView.showEmpty();
                            }
                        }else if (studentVipMenu.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(studentVipMenu.getMsg());
                        }else if (studentVipMenu.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }
                    }
                });

    }

    /**
     * The order fields are added on top of studentId and token.
     */
    @Override
    public void loadOrderData(String goodId, String subjectId, String subjectName) {
        // The arguments are not checked. With Android's org.json, putting a null value removes
        // that key, so a null goodId, subjectId or subjectName is simply absent from the body.
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid =sharedPre.getString("studentid", "");
        String token =sharedPre.getString("token", "");
        result = new JSONObject();
        try {
            result.put("studentId",studentid);
            result.put("token",token);
            result.put("goodId",goodId);
            result.put("subjectId",subjectId);
            result.put("subjectName",subjectName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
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
                        // On success the whole OrderRecord goes to showOrderInfo, and its contents
                        // are not inspected here.
                        if(orderRecord.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showOrderInfo(orderRecord);
                        }else if (orderRecord.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(orderRecord.getMsg());
                        }else if (orderRecord.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }
                    }
                });
    }


    /**
     * Only the subscription stored by the most recent load is reachable through the field used
     * here.
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
