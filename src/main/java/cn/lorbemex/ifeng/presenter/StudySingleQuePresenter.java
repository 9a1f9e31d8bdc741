/*
 * Fetches the study items for one subject chosen by the caller and routes the reply to the view as
 * a list, an empty state, a failure message or a logout. loadingData adds the stored studentid (as
 * loginId), the given subjectId and the token to a result object kept across calls. It posts that
 * object as JSON on an IO thread and hands the reply to a single observer field on the main
 * thread.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.StudySingleQue;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IStudySingleQuePresenter;
import cn.lorbemex.ifeng.view.iview.IStudySingleQueView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudySingleQuePresenter extends BasePresenter<IStudySingleQueView> implements
        IStudySingleQuePresenter {
    private static final String TAG = "StudySingleQuePresenter";
    RequestBody requestBody;
    /**
     * Kept across calls, with all three keys rewritten each time. Calling with subject "A" and
     * then "B" therefore sends only subjectId "B" the second time.
     */
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;
    private int start = 0;


    @Override
    protected void onDestroy() {
        unsubscribe();
    }

    /**
     * Reused across loadingData calls.
     */
    private Observer<StudySingleQue> observer = new Observer<StudySingleQue>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Failures only trigger showError, and the Throwable is not logged.
            mView.showError();
        }

        @Override
        public void onNext(StudySingleQue studySingleQue) {
            // A success with items calls showComplete, and a success with zero items calls
            // showEmpty. The raw cast needs getData() to return an ArrayList at runtime.
            if (studySingleQue.getState().equals(Constant.STATUS_SUCCESS)) {
                if (studySingleQue.getData().size() > 0) {
                    mView.showComplete((ArrayList) studySingleQue.getData());
                } else {
                    mView.showEmpty();
                }
            } else if (studySingleQue.getState().equals(Constant.STATUS_FAIL)) {
                // A failure shows the server message. An unknown state makes no view call.
                mView.showMsgFail(studySingleQue.getMsg());
            } else if (studySingleQue.getState().equals(Constant.STATUS_A)) {
                mView.exitLogin();
            }
        }
    };

    @Override
    public void loadingData(String subjectId) {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        try {
            result.put("loginId", studentid);
            // org.json removes the mapping when a value is null. Because result is reused, a null
            // subjectId drops the key instead of keeping the earlier one.
            result.put("subjectId", subjectId);
            result.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

            subscription = NetWork.getFengApi().getStudySingleListData(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

    }
}
