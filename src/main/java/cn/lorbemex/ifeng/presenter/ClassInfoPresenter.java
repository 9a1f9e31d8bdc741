/*
 * Loads the class list of the student whose id and token are stored in the private "config"
 * preferences. It posts them as JSON to getClassInfoData on the io scheduler and, on the main
 * thread, maps the reply to list, empty state, error, fail message or logout on the view. The
 * Subscription is kept so that onDestroy can unsubscribe.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.ClassinfoBean;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IClassInfoPresenter;
import cn.lorbemex.ifeng.view.iview.IClassInfoView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the class list of the stored student (student registration card).
 */
public class ClassInfoPresenter extends BasePresenter<IClassInfoView> implements IClassInfoPresenter {

    private static final String TAG = "ClassInfoPresenter";
    RequestBody requestBody;
    /**
     * Reused across calls; put overwrites studentId and token each time.
     */
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;

    @Override
    public void loadingData() {
        // showLoading comes first; each handled outcome below then calls a different view method.
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", context.MODE_PRIVATE);
        // A missing key gives "", which is sent as it is.
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        try {
            result.put("studentId", studentid);
            result.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // The request runs off the main thread, and the callbacks return to the main thread so the
        // view can be updated.
        subscription = NetWork.getFengApi().getClassInfoData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassinfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures reach only this callback.
                        mView.showError();
                    }

                    @Override
                    public void onNext(ClassinfoBean classinfoBean) {
                        // Only the success, fail and STATUS_A states lead to a view call.
                        if (classinfoBean.getState().equals(Constant.STATUS_SUCCESS)) {
                            // A null or empty classInfo shows the empty state. The raw ArrayList
                            // cast relies on Gson creating an ArrayList for List fields.
                            if (classinfoBean.getClassInfo() != null && classinfoBean.getClassInfo().size() > 0)
                                mView.showComplete((ArrayList) classinfoBean.getClassInfo());
                            else
                                mView.showEmpty();
                        } else if (classinfoBean.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(classinfoBean.getMsg());
                        } else if (classinfoBean.getState().equals(Constant.STATUS_A)) {
                            // STATUS_A makes the view log out.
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
