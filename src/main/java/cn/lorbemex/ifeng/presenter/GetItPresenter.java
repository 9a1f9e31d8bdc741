/*
 * Posts one item id together with the stored student id and token, and maps the reply state onto
 * an IGetitView. Success and fail show the server message, and STATUS_A calls exitLogin. The
 * request runs on the io scheduler and the reply is handled on the main thread.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.presenter.ipresenter.IGetitPresenter;
import cn.lorbemex.ifeng.view.iview.IGetitView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetItPresenter extends BasePresenter<IGetitView> implements IGetitPresenter {


    private static final String TAG = "GetItPresenter";

    RequestBody requestBody;
    /**
     * This object is created once and shared by all calls. Each call rewrites studentId, id and
     * token in place.
     */
    JSONObject result = new JSONObject();
    SharedPreferences sharedPre;

    @Override
    public void loadingData(String id) {
        mView.showLoading();
        // Missing preferences fall back to empty strings, which are sent unchanged.
        sharedPre  = context.getSharedPreferences("config", context.MODE_PRIVATE);
        String studentid=sharedPre.getString("studentid","");
        String token=sharedPre.getString("token","");

        try {
            result.put("studentId",studentid);
            result.put("id",id);
            result.put("token",token);

        } catch (Exception e) {
            // The failure is only logged, and the request still goes out with the keys put so far.
            e.printStackTrace();
        }
        //使用okhttp post 方式
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        subscription = NetWork.getFengApi().getItData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request observable shows only the generic error, and
                        // no server message reaches the view.
                        mView.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        // If the state is none of the three handled constants, nothing is called
                        // on the view.
                        if (response.getState().equals(Constant.STATUS_SUCCESS)){
                            mView.showMsgSuccess(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_FAIL)){
                            mView.showMsgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)){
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
