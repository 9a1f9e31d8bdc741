/*
 * Drives an answer-card screen for one paper. loadingData fetches the paper content for a paperId,
 * and loadSubmitData posts a list of question ids. Both read studentid and token from the private
 * "config" preferences, build a new JSON object in result, post it as UTF-8 JSON through the
 * FengApi on an IO thread, and route the response to the view on the main thread. A fail state on
 * load is shown as unauthorized, while on submit it is a plain failure message. In both methods,
 * state A calls exitLogin.
 */
package cn.lorbemex.ifeng.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.PaperContentBean;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.net.Response;
import cn.lorbemex.ifeng.net.ResponseErrorCard;
import cn.lorbemex.ifeng.presenter.ipresenter.IPollcardPresenter;
import cn.lorbemex.ifeng.view.iview.IPollcardView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PollcardPresenter extends BasePresenter<IPollcardView> implements IPollcardPresenter {
    private static final String TAG = "PollcardPresenter";
    private int start = 0;
    RequestBody requestBody;
    SharedPreferences sharedPre;
    JSONObject result = new JSONObject();

    @Override
    public void loadingData(String paperId) {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid =sharedPre.getString("studentid", "");
        String token =sharedPre.getString("token", "");
        // A fresh result keeps the questionInfo array from an earlier submit out of this load
        // request.
        result = new JSONObject();
        try {
            result.put("studentId",studentid);
            result.put("paperId",paperId);
            result.put("token",token);
        } catch (Exception e) {
            e.printStackTrace();
        }



        requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), result.toString());
        subscription = NetWork.getFengApi().getPollCardData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseErrorCard<PaperContentBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(ResponseErrorCard<PaperContentBean> card) {
                        // Non-empty content fills the list first and then passes the whole card to
                        // showPaperInfo. With empty content only showEmpty runs, so the card
                        // details are not shown.
                        if(card.getState().equals(Constant.STATUS_SUCCESS)) {
                            if(card.getPaperContent().size() > 0) {
                               mView.showComplete((ArrayList) card.getPaperContent());
                               mView.showPaperInfo(card);
                            }else {
                                mView.showEmpty();
                            }
                        }else  if(card.getState().equals(Constant.STATUS_FAIL)) {
                            // A fail state here goes to showUnAuthorize with the server's msg, not
                            // to a generic failure message.
                            mView.showUnAuthorize(card.getMsg());
                        }else if (card.getState().equals(Constant.STATUS_A)){
                            mView.exitLogin();
                        }
                    }
                });
    }

    /**
     * Each id becomes one object in questionInfo. For example, ids ["q1","q2"] produce
     * [{"questionId":"q1"},{"questionId":"q2"}], and an empty list sends an empty array. Ids are
     * sent in list order, and duplicates are kept.
     */
    @Override
    public void loadSubmitData(String paperId, List<String> questionInfo) {
        mView.showLoading();
        sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid =sharedPre.getString("studentid", "");
        String token =sharedPre.getString("token", "");
        JSONArray jsonArray = new JSONArray();
        result = new JSONObject();
        try {
            // A null questionInfo throws NullPointerException, which the catch below logs, so the
            // request is still sent, with an empty body.
            for (int i=0;i<questionInfo.size();i++){
                JSONObject tmpObj = new JSONObject();
                tmpObj.put("questionId",questionInfo.get(i));
                jsonArray.put(tmpObj);
            }
            // These puts run after the loop, so an exception inside the loop means none of these
            // keys are added either.
            result.put("studentId",studentid);
            result.put("paperId",paperId);
            result.put("token",token);
            result.put("questionInfo",jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), result.toString());
        subscription = NetWork.getFengApi().getPollCardSubmitData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        // Submit results carry only a message. Success and fail show msg, A logs
                        // out, and any other state makes no view call.
                        if(response.getState().equals(Constant.STATUS_SUCCESS)) {
                            mView.showMsgSuccess(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_FAIL)) {
                            mView.showMsgFail(response.getMsg());
                        }else if (response.getState().equals(Constant.STATUS_A)) {
                            mView.exitLogin();
                        }
                    }
                });
    }

    /**
     * Each load reassigns subscription, so only the latest request is reachable through the field
     * released here.
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
