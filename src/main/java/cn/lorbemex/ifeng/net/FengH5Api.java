package cn.lorbemex.ifeng.net;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calls made to the H5 server (Constant.API_SERVER_HTML).
 */
public interface FengH5Api {

    @POST("getStudyDetailData")
    Observable<Response> getStudyDetailData(@Body RequestBody body);
}
