/*
 * Loads the student's study list and the student's last report, reporting each through the study
 * view. Both methods rebuild result from the stored studentid and token, wrap it as a UTF-8 JSON
 * body, run the request on an IO thread and deliver the reply on the main thread. They differ in
 * endpoint, in the id key (loginId or studentId) and in observer: loadingData uses the shared
 * observer field, and loadLastReportData creates its own. Unlike the other presenters, this one
 * also handles STATUS_ERROR by showing the server message.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.StudyBean;
import cn.lorbemex.ifeng.model.StudylastReport;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IStudyPresenter;
import cn.lorbemex.ifeng.view.iview.IStudyView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyPresenter extends BasePresenter<IStudyView> implements
        IStudyPresenter {
    private static final String TAG = "StudyPresenter";
    RequestBody requestBody;
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;
    private int start = 0;


    @Override
    protected void onDestroy() {
        unsubscribe();
    }

    /**
     * Shared observer for loadingData.
     */
    private Observer<StudyBean> observer = new Observer<StudyBean>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Only this observer logs the Throwable under TAG before calling showError.
            Log.e(TAG, "onError: ", e);
            mView.showError();
        }

        @Override
        public void onNext(StudyBean studyBean) {
            // Trace: success with 3 items calls showComplete, and success with 0 items calls
            // showEmpty. STATUS_FAIL also calls showEmpty rather than showing a message, and only
            // STATUS_ERROR shows getMsg().
            if (studyBean.getState().equals(Constant.STATUS_SUCCESS)) {
                if (studyBean.getData().size() > 0) {
                    mView.showComplete((ArrayList) studyBean.getData());
                } else {
                    mView.showEmpty();
                }
            } else if (studyBean.getState().equals(Constant.STATUS_FAIL)) {
                mView.showEmpty();
            } else if (studyBean.getState().equals(Constant.STATUS_A)) {
                mView.exitLogin();
            }  else if (studyBean.getState().equals(Constant.STATUS_ERROR)) {
                mView.showMsgFail(studyBean.getMsg());
            }
        }
    };

    @Override
    public void loadingData() {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        // A fresh object each call keeps studentId from loadLastReportData out of this body.
        result = new JSONObject();
        try {
            // The id goes under loginId here but under studentId in loadLastReportData.
            result.put("loginId", studentid);
            result.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());


            subscription = NetWork.getFengApi().getStudyListData(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);


    }

    @Override
    public void loadLastReportData() {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        result = new JSONObject();
        try {
            result.put("studentId", studentid);
            result.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This local variable shadows the field, so the field keeps the body from the last
        // loadingData call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());


        // Assigning subscription replaces whatever loadingData stored, so after back-to-back calls
        // the field holds only this request.
        subscription = NetWork.getFengApi().getStudylastReportData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StudylastReport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(StudylastReport studylastReport) {
                        // Success and failure both pass the whole report object to
                        // showCompleteLastInfo, leaving the view to read its contents. Only
                        // STATUS_ERROR shows a message.
                        if (studylastReport.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showCompleteLastInfo(studylastReport);
                        } else if (studylastReport.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showCompleteLastInfo(studylastReport);
                        } else if (studylastReport.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }  else if (studylastReport.getState().equals(Constant.STATUS_ERROR)) {
                            mView.showMsgFail(studylastReport.getMsg());
                        }

                    }
                });
    }
}
