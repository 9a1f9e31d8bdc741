/*
 * Drives the error-book subject screen. loadingData posts the stored student id and token to
 * getErrorListData and maps the reply to list, empty, error, message or logout on the view.
 * loadingErrorExportData posts the same credentials plus the subject, empty filters, a delivery
 * type and an email to getErrorExportListData and reports through dialog callbacks. Both read the
 * private "config" preferences and share the result, requestBody and subscription fields. Each
 * runs its call on the io scheduler and delivers on the main thread, and onDestroy unsubscribes.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.ErrorExport;
import cn.lorbemex.ifeng.model.ErrorList;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IAnimePresenter;
import cn.lorbemex.ifeng.view.iview.IAnimeView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the error-book subject list and the export of a whole subject.
 */
public class AnimePresenter extends BasePresenter<IAnimeView> implements IAnimePresenter {

    private static final String TAG = "AnimePresenter";
    RequestBody requestBody;
    /**
     * One JSONObject serves both methods. Each put replaces the key's earlier value, so studentId
     * and token are fresh on every call.
     */
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;

    @Override
    public void loadingData(boolean isCleanCache) {
        mView.showLoading();
        // Preferences are read on each call, so the id and token saved most recently are sent.
        sharedPre = context.getSharedPreferences("config", context.MODE_PRIVATE);
        // A missing key yields "", which is still posted.
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        // For a non-null key and String values, JSONObject.put does not throw, so this catch only
        // guards the checked JSONException.
        try {
            result.put("studentId", studentid);
            result.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread) lets
        // the callbacks touch the view. The Subscription is stored for onDestroy.
        subscription = NetWork.getFengApi().getErrorListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ErrorList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure ends the stream here with no onNext, so the
                        // view shows its error state.
                        mView.showError();
                    }

                    @Override
                    public void onNext(ErrorList errorList) {
                        // Three states are handled: success, fail and STATUS_A. A state matching
                        // none of them leads to no view call.
                        if (errorList.getState().equals(Constant.STATUS_SUCCESS)) {
                            // A null or empty list shows the empty state instead of an empty list.
                            // The raw ArrayList cast relies on Gson creating an ArrayList for List
                            // fields.
                            if (errorList.getErrorList() != null && errorList.getErrorList().size() > 0)
                                mView.showComplete((ArrayList) errorList.getErrorList());
                            else
                                mView.showEmpty();
                        } else if (errorList.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(errorList.getMsg());
                        } else if (errorList.getState().equals(Constant.STATUS_A)) {
                            // STATUS_A asks the view to log the user out.
                            mView.exitLogin();
                        }
                    }
                });
    }

    /**
     * Exports every unexported question of one subject; type "1" mails it to the given address,
     * type "0" returns a file to download.
     */
    @Override
    public void loadingErrorExportData(String subjectId, String subjectName, String type, String email) {
        // No showLoading call here; progress is reported only through the dialog callbacks below.
        sharedPre = context.getSharedPreferences("config", context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        String token = sharedPre.getString("token", "");
        try {
            result.put("studentId", studentid);
            result.put("token", token);
            result.put("subjectId", subjectId);
            result.put("subjectName", subjectName);
            // No filter: the whole subject is exported.
            result.put("sm", "");
            result.put("jm", "");
            result.put("zm", "");
            result.put("pc", "");
            result.put("sj", "");
            result.put("tx", "");
            // type selects mail or download, as described above; email is sent in both cases and
            // may be empty for a download.
            result.put("type", type);
            result.put("email", email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        subscription = NetWork.getFengApi().getErrorExportListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ErrorExport>() {
                    @Override
                    public void onCompleted() {

                    }

                    // The fragment's loading dialog closes only through the dialog callbacks.
                    @Override
                    public void onError(Throwable e) {
                        // A fixed message is shown, because the Throwable's text is not passed on.
                        mView.showMsgDialogFail("网络错误，导出失败");
                    }

                    @Override
                    public void onNext(ErrorExport exportResponse) {
                        // Unlike loadingData, every state other than success or STATUS_A,
                        // STATUS_FAIL included, goes to the fail dialog with the server's msg.
                        if (exportResponse.getState().equals(Constant.STATUS_SUCCESS)) {
                            // The whole reply goes to the view, which reads the export result from
                            // it.
                            mView.showgetExportSuccess(exportResponse);
                        } else if (exportResponse.getState().equals(Constant.STATUS_A)) {
                            mView.exitDialogLogin();
                        } else {
                            mView.showMsgDialogFail(exportResponse.getMsg());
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
