/*
 * Retrofit interface: each method names one endpoint path and the Gson-parsed reply type, and
 * returns an RxJava 1 Observable that makes the HTTP call only when subscribed. NetWork.getFengApi
 * builds the implementation. The presenters here build a JSON RequestBody, subscribe on the io
 * scheduler and observe on the main thread. Replies extend Response, so callers branch on
 * getState(), except for VersionInfo.
 */
package cn.lorbemex.ifeng.net;

import cn.lorbemex.ifeng.model.ClassinfoBean;
import cn.lorbemex.ifeng.model.ErrorCatalog;
import cn.lorbemex.ifeng.model.ErrorExport;
import cn.lorbemex.ifeng.model.ErrorList;
import cn.lorbemex.ifeng.model.ErrorType;
import cn.lorbemex.ifeng.model.MessageInfo;
import cn.lorbemex.ifeng.model.OrderRecord;
import cn.lorbemex.ifeng.model.PaperContentBean;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.StudentVipCenter;
import cn.lorbemex.ifeng.model.StudentVipMenu;
import cn.lorbemex.ifeng.model.StudyAllSubject;
import cn.lorbemex.ifeng.model.StudyBean;
import cn.lorbemex.ifeng.model.StudySingleQue;
import cn.lorbemex.ifeng.model.StudylastReport;
import cn.lorbemex.ifeng.model.VersionInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calls made to Constant.API_SERVER. Every call posts a JSON body to the path named like the
 * method; only getVersionData is a GET without a body.
 */
public interface FengApi {

    //登录
    @POST("getPaswordLoginData")
    Observable<ResponseLogin<StudentInfo>> getPaswordLoginData(@Body RequestBody body);

    /**
     * Same ResponseLogin<StudentInfo> reply as password login, so both logins parse into the same
     * list of students.
     */
    @POST("getMessageLoginData")
    Observable<ResponseLogin<StudentInfo>> getMessageLoginData(@Body RequestBody body);

    /**
     * A bare Response: the only result is state and msg.
     */
    @POST("getSMSCodeLoginData")
    Observable<Response> getSMSCodeLoginData(@Body RequestBody body);

    @POST("getFindPswordData")
    Observable<Response> getFindPswordData(@Body RequestBody body);

    /**
     * No body and a plain VersionInfo rather than a Response subclass, so this reply has no state
     * or msg to check; UpdatePresenter only tests it for null.
     */
    @GET("getVersionData")
    Observable<VersionInfo> getVersionData();

    @POST("getRegisterData")
    Observable<Response> getRegisterData(@Body RequestBody body);

    @POST("getIsExistData")
    Observable<Response> getIsExistData(@Body RequestBody body);

    @POST("getIsCheckSmsCodeData")
    Observable<Response> getIsCheckSmsCodeData(@Body RequestBody body);

    @POST("getUpDatePswordData")
    Observable<Response> getUpDatePswordData(@Body RequestBody body);

    //学情
    @POST("getStudyAllSubjectData")
    Observable<StudyAllSubject> getStudyAllSubjectData(@Body RequestBody body);

    /**
     * Parses into StudySingleQue, whose entries hold only name and examination_id.
     */
    @POST("getStudySingleListData")
    Observable<StudySingleQue> getStudySingleListData(@Body RequestBody body);

    @POST("getStudyListData")
    Observable<StudyBean> getStudyListData(@Body RequestBody body);

    @POST("getStudylastReportData")
    Observable<StudylastReport> getStudylastReportData(@Body RequestBody body);

    //错题
    @POST("getErrorListData")
    Observable<ErrorList> getErrorListData(@Body RequestBody body);

    /**
     * Wrapped in ResponseErrorI, whose catalog list holds ErrorCatalog entries.
     */
    @POST("getErrorCatalogListData")
    Observable<ResponseErrorI<ErrorCatalog>> getErrorCatalogListData(@Body RequestBody body);

    /**
     * Supplies the four filter lists of ErrorType.
     */
    @POST("getErrorTypeListData")
    Observable<ErrorType> getErrorTypeListData(@Body RequestBody body);

    /**
     * AnimePresenter posts the subject plus the filter keys sm, jm, zm, pc, sj and tx, a type and
     * an email here.
     */
    @POST("getErrorExportListData")
    Observable<ErrorExport> getErrorExportListData(@Body RequestBody body);

    @POST("getItData")
    Observable<Response> getItData(@Body RequestBody body);

    /**
     * Answer-card reply: paperContent holds one PaperContentBean per question type.
     */
    @POST("getPollCardData")
    Observable<ResponseErrorCard<PaperContentBean>> getPollCardData(@Body RequestBody body);

    @POST("getPollCardSubmitData")
    Observable<Response> getPollCardSubmitData(@Body RequestBody body);

    //个人中心
    @POST("getClassInfoData")
    Observable<ClassinfoBean> getClassInfoData(@Body RequestBody body);

    /**
     * MessageInfo carries the message list and a money field in the same reply.
     */
    @POST("getMessageListData")
    Observable<MessageInfo> getMessageListData(@Body RequestBody body);

    @POST("getFeedbackListData")
    Observable<Response> getFeedbackListData(@Body RequestBody body);

    /**
     * StudentVipCenter's entries reuse the login reply's membership bean.
     */
    @POST("getMemberCenterData")
    Observable<StudentVipCenter> getMemberCenterData(@Body RequestBody body);

    @POST("getMemberVipMenuData")
    Observable<StudentVipMenu> getMemberVipMenuData(@Body RequestBody body);

    /**
     * One reply type serves both placing and listing orders; which fields are filled depends on
     * what the reply sends.
     */
    @POST("getOrderRecordListData")
    Observable<OrderRecord> getOrderRecordListData(@Body RequestBody body);

    @POST("getBindWxQqData")
    Observable<Response> getBindWxQqData(@Body RequestBody body);

    @POST("getModifyPwdData")
    Observable<Response> getModifyPwdData(@Body RequestBody body);

    /**
     * ResponsePhoto adds the stored image address, headImage, to state and msg.
     */
    @POST("getModifyHeadPicData")
    Observable<ResponsePhoto> getModifyHeadPicData(@Body RequestBody body);
}
