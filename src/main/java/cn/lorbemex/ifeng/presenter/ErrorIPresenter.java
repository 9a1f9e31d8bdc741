/*
 * Builds JSON POST bodies for three error requests (catalog, type lists and export) and routes
 * each reply to an IErrorIView. Each body combines the stored student id and token with the
 * caller's arguments, and the request is sent through NetWork.getFengApi(). Every load method
 * follows the same order: it calls showLoading, rebuilds the shared result object, serializes it
 * into requestBody, and subscribes. It keeps the returned subscription in the inherited
 * subscription field. The reply's state string then picks one view call: success fills the view,
 * fail shows the server message, and STATUS_A triggers a logout call.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.ErrorCatalog;
import cn.lorbemex.ifeng.model.ErrorExport;
import cn.lorbemex.ifeng.model.ErrorType;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.ResponseErrorI;
import cn.lorbemex.ifeng.presenter.ipresenter.IErrorIPresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.view.iview.IErrorIView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ErrorIPresenter extends BasePresenter<IErrorIView> implements IErrorIPresenter {


    private static final String TAG = "AnimePresenter";
    private int start=0;
    /**
     * These fields are scratch state shared by all three load methods. Each call replaces result
     * with a new JSONObject and then replaces requestBody with its serialized form.
     */
    RequestBody requestBody;
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;

    @Override
    public void loadingData(String subjectId) {
        mView.showLoading();
        // Credentials are read from the private "config" preferences. A missing studentid or token
        // falls back to the empty default, and that value is still sent.
        sharedPre  = context.getSharedPreferences("config", context.MODE_PRIVATE);
        String studentid=sharedPre.getString("studentid","");
        String token=sharedPre.getString("token","");
        // A fresh object per call keeps keys from an earlier request, such as the export filters,
        // out of this body.
        result = new JSONObject();

        try {
            result.put("studentId",studentid);
            result.put("token",token);
            result.put("subjectId",subjectId);
            // This "type" value is always "1" for the catalog request.
            result.put("type","1");


        } catch (Exception e) {
            // JSONObject.put declares a checked JSONException, which is only logged here. The
            // request is still sent with whichever keys were added before the failure.
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // The request runs on the io scheduler and the reply is observed on the main thread, so
        // every view callback runs on the UI thread.
        subscription = NetWork.getFengApi().getErrorCatalogListData(requestBody)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<ResponseErrorI<ErrorCatalog>>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                         // Any error raised by the request observable lands here instead of
                         // onNext, and it shows only the generic error, with no server message.
                         mView.showError();
                     }

                     @Override
                     public void onNext(ResponseErrorI<ErrorCatalog> catalogResponse) {
                         // If the state matches none of the three constants, the view gets no
                         // further call after showLoading.
                         if (catalogResponse.getState().equals(Constant.STATUS_SUCCESS)){
                             // An empty catalog shows the empty state instead of a list. The raw
                             // cast needs getCatalog to return an ArrayList at run time.
                             if (catalogResponse.getCatalog().size()>0)
                                 mView.showCatalogComplete((ArrayList) catalogResponse.getCatalog());
                             else
                                mView.showEmpty();
                         }else if (catalogResponse.getState().equals(Constant.STATUS_FAIL)){
                             mView.showMsgFail(catalogResponse.getMsg());
                         }else if (catalogResponse.getState().equals(Constant.STATUS_A)){
                             mView.exitLogin();
                         }

                     }
                 });
    }

    @Override
    public void loadingErrorTypeData(String subjectId) {
        mView.showLoading();
        sharedPre  = context.getSharedPreferences("config", context.MODE_PRIVATE);
        String studentid=sharedPre.getString("studentid","");
        String token=sharedPre.getString("token","");
        // The body is the same as the catalog request except that the "type" key is left out.
        result = new JSONObject();

        try {
            result.put("studentId",studentid);
            result.put("token",token);
            result.put("subjectId",subjectId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // The reply is a single ErrorType object that carries the state, the message and four
        // separate lists.
        subscription = NetWork.getFengApi().getErrorTypeListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ErrorType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(ErrorType typeResponse) {
                        if (typeResponse.getState().equals(Constant.STATUS_SUCCESS)){
                           // The four lists are checked independently, so one reply can fill some
                           // lists and report empty for others. For example, a base list of 2
                           // items with three empty lists gives one showBaseTypeComplete call and
                           // three showEmpty calls.
                           if (typeResponse.getBaseList().size()>0)
                                mView.showBaseTypeComplete((ArrayList) typeResponse.getBaseList());
                             else
                                 mView.showEmpty();
                           if (typeResponse.getNdList().size()>0)
                                mView.showNdTypeComplete((ArrayList) typeResponse.getNdList());
                             else
                                 mView.showEmpty();
                           if (typeResponse.getTxList().size()>0)
                                mView.showTxTypeComplete((ArrayList) typeResponse.getTxList());
                             else
                                 mView.showEmpty();
                           if (typeResponse.getPcList().size()>0)
                                mView.showPcTypeComplete((ArrayList) typeResponse.getPcList());
                            else
                                 mView.showEmpty();
                        }else if (typeResponse.getState().equals(Constant.STATUS_FAIL)){
                                mView.showMsgFail(typeResponse.getMsg());
                        }else if (typeResponse.getState().equals(Constant.STATUS_A)){
                                mView.exitLogin();
                        }

                    }
                });
    }

    /**
     * Builds an export request. The optional filters sm, jm, zm, type, pc, sj and tx are added
     * only when CommonUtils.isEmpty finds them not empty. The subject id, subject name and email
     * are always sent, even when empty.
     */
    @Override
    public void loadingErrorExportData(String subjectId, String subjectName, String sm, String jm, String zm, String type,
                                       String pc, String sj, String tx, String email) {
        mView.showLoading();
        sharedPre  = context.getSharedPreferences("config", context.MODE_PRIVATE);
        String studentid=sharedPre.getString("studentid","");
        String token=sharedPre.getString("token","");
        result = new JSONObject();

        try {
            result.put("studentId",studentid);
            result.put("token",token);
            result.put("subjectId",subjectId);
            result.put("subjectName",subjectName);
            // Example: with sm set to "3", jm judged empty by isEmpty, and the other filters set,
            // the body holds every key except jm.
            if (!CommonUtils.isEmpty(sm))
                 result.put("sm",sm);
            if (!CommonUtils.isEmpty(jm))
              result.put("jm",jm);
            if (!CommonUtils.isEmpty(zm))
              result.put("zm",zm);
            if (!CommonUtils.isEmpty(type))
              result.put("type",type);
            if (!CommonUtils.isEmpty(pc))
              result.put("pc",pc);
            if (!CommonUtils.isEmpty(sj))
              result.put("sj",sj);
            if (!CommonUtils.isEmpty(tx))
              result.put("tx",tx);
            result.put("email",email);



        } catch (Exception e) {
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // The subscription replaces the one from any earlier load method, because all three write
        // the same inherited field.
        subscription = NetWork.getFengApi().getErrorExportListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ErrorExport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(ErrorExport exportResponse) {
                        // Export outcomes go to the dialog variants, showMsgDialogFail and
                        // exitDialogLogin, unlike the other two loaders. STATUS_ERROR is handled
                        // as well, and it shows its message the same way as STATUS_FAIL.
                        if (exportResponse.getState().equals(Constant.STATUS_SUCCESS)){
                            if (exportResponse!=null)
                                mView.getCatalogSuccess(exportResponse);
                            else
                                mView.showEmpty();
                        }else if (exportResponse.getState().equals(Constant.STATUS_FAIL)){
                            mView.showMsgDialogFail(exportResponse.getMsg());
                        }else if (exportResponse.getState().equals(Constant.STATUS_A)){
                            mView.exitDialogLogin();
                        }else if(exportResponse.getState().equals(Constant.STATUS_ERROR)){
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
