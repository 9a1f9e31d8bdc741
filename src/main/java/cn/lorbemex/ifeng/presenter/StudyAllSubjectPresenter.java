/*
 * Fetches the list of all study subjects for the logged-in student and routes the reply to the
 * view as a list, an empty state, a failure message or a logout. loadingData builds a JSON body
 * from the stored studentid, sent as loginId, and the token. It runs the request on an IO thread
 * and delivers the reply on the main thread to a single observer held in a field.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.StudyAllSubject;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IStudyAllSubjectPresenter;
import cn.lorbemex.ifeng.view.iview.IStudyAllSubjectView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyAllSubjectPresenter extends BasePresenter<IStudyAllSubjectView> implements
        IStudyAllSubjectPresenter {
    private static final String TAG = "StudyAllSubjectPresenter";
    RequestBody requestBody;
    /**
     * This object is kept across calls rather than rebuilt. The same two keys are overwritten each
     * time, so the body does not grow.
     */
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;
    private int start = 0;


    @Override
    protected void onDestroy() {
        unsubscribe();
    }

    /**
     * A single observer instance is reused for every request.
     */
    private Observer<StudyAllSubject> observer = new Observer<StudyAllSubject>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Any network or parse failure only triggers showError, and the Throwable is dropped.
            mView.showError();
        }

        @Override
        public void onNext(StudyAllSubject studyAllSubject) {
            // A success with items calls showComplete, while a success with zero items calls
            // showEmpty. The raw ArrayList cast needs getData() to return an ArrayList at runtime,
            // or a ClassCastException follows.
            if (studyAllSubject.getState().equals(Constant.STATUS_SUCCESS)) {
                if (studyAllSubject.getData().size() > 0) {
                    mView.showComplete((ArrayList) studyAllSubject.getData());
                } else {
                    mView.showEmpty();
                }
            } else if (studyAllSubject.getState().equals(Constant.STATUS_FAIL)) {
                // A failure shows the server's message. A state outside the three codes makes no
                // view call.
                mView.showMsgFail(studyAllSubject.getMsg());
            } else if (studyAllSubject.getState().equals(Constant.STATUS_A)) {
                mView.exitLogin();
            }
        }
    };

    @Override
    public void loadingData() {
        mView.showLoading();
        // Missing preferences become "", so the request is still sent without a stored login.
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        try {
            result.put("loginId", studentid);
            result.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

            subscription = NetWork.getFengApi().getStudyAllSubjectData(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

    }
}
