/*
 * Declares the Retrofit endpoints for app version lookup, the message center, help and feedback
 * lists, instruction books and raw file download. Each method only describes an HTTP request; the
 * call is sent when the returned RxJava Observable is subscribed. Every endpoint takes the session
 * value in a "token" header, and all but the download wrap their payload in BaseResult.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.api;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.CommonBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommonService {

    /**
     * 获取App版本信息
     */
    @GET("cpAm2/app/version/{type}")
    Observable<BaseResult<CommonBean>> getAppVersion(@Header("token") String token,
                                                     @Path("type") String type);

    /**
     * 获取系统消息列表
     *
     * @param type
     * @return
     */
    @GET("cpAm2/msgCenter/{messageType}")
    Observable<BaseResult<List<CommonBean>>> getSystemMessageList(@Path("messageType") int type, @Header("token") String token, @Query("isRead") String isRead);

    /**
     * 设置信息为已读
     *
     * @param token
     * @param msgId
     * @return
     */
    @POST("cpAm2/msgCenter/{msgId}")
    Observable<BaseResult<Object>> setMessageRead(@Header("token") String token, @Path("msgId") String msgId);

    /**
     * 在线系统反馈列表
     *
     * @return
     */
    @GET("cpAm2/helpAndFeedback/list")
    Observable<BaseResult<List<CommonBean>>> getSystemFeedbackList(@Header("token") String token);

    /**
     * 获取设备的常见问题
     */
    @GET("cpAm2/helpAndFeedback/{deviceId}")
    Observable<BaseResult<List<CommonBean>>> getCommonQuestion(@Header("token") String token, @Path("deviceId") String deviceId);

    /**
     * 反馈消息的详情
     */
    @POST("cpAm2/helpAndFeedback/info")
    Observable<BaseResult<List<CommonBean>>> getMessageFeedbackDetail(@Header("token") String token, @Query("id") int id);

    /**
     * 反馈消息的详情
     */
    @GET("cpAm2/msgCenter/msgListDetail/{messageId}")
    Observable<BaseResult<List<CommonBean>>> getMessageFeedbackDetail1(@Header("token") String token, @Path("messageId") String messageId);

    /**
     * 获取用户使用手册
     */
    @GET("cpAm2/helpAndFeedback/instructionBook/{deviceId}")
    Observable<BaseResult<CommonBean>> getInstructionBook(@Header("token") String token, @Path("deviceId") String deviceId);

    /**
     * 从给定url下载File
     */
    @GET
    Observable<ResponseBody> downloadPdfFile(@Url String url, @Header("token") String token);

}
