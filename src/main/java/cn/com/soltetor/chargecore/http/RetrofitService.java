/*
 * Declares the backend endpoints as Retrofit methods; Retrofit turns this interface into a proxy
 * whose calls return a Call that still has to be executed or enqueued, for example with a
 * RequestCallback. The paths have no leading slash, so Retrofit appends them to the base URL's
 * path rather than replacing it. POST methods send a ready-made okhttp3 RequestBody as is, leaving
 * its encoding to the caller, and GET methods send one query parameter. Headers such as
 * Authorization come from the RetrofitUtils client that created the proxy, not from here.
 */
package cn.com.soltetor.chargecore.http;

import cn.com.soltetor.chargecore.bean.response.ReqLogin;
import cn.com.soltetor.chargecore.bean.response.ResCard;
import cn.com.soltetor.chargecore.bean.response.ResChargeDetail;
import cn.com.soltetor.chargecore.bean.response.ResChargingList;
import cn.com.soltetor.chargecore.bean.response.ResCollect;
import cn.com.soltetor.chargecore.bean.response.ResComment;
import cn.com.soltetor.chargecore.bean.response.ResCommentReply;
import cn.com.soltetor.chargecore.bean.response.ResConnectorDetail;
import cn.com.soltetor.chargecore.bean.response.ResFeedback;
import cn.com.soltetor.chargecore.bean.response.ResOperator;
import cn.com.soltetor.chargecore.bean.response.ResRecoedDetail;
import cn.com.soltetor.chargecore.bean.response.ResRecord;
import cn.com.soltetor.chargecore.bean.response.ResStation;
import cn.com.soltetor.chargecore.bean.response.ResStationDetail;
import cn.com.soltetor.chargecore.bean.response.ResStats;
import cn.com.soltetor.chargecore.bean.response.ResStripeInfo;
import cn.com.soltetor.chargecore.bean.response.ResSystemMessage;
import cn.com.soltetor.chargecore.bean.response.ResUpload;
import cn.com.soltetor.chargecore.bean.response.ResUploadImage;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls returning Result, such as register, forgetPassword, changepwd, sendCode, addFeedback,
 * commentAdd, commentDelete, start, stop, collectionAdd and collectionDelete, give back only its
 * body, code and msg, while list and detail calls decode into their own response types. Some
 * parameter names differ from the query keys they fill: card sends its id argument as pageSize,
 * and chargingList sends a commentId key. login and loginRefresh share ReqLogin, and scan and
 * connectorDetail share ResConnectorDetail. Responses are decoded by the GsonConverterFactory
 * registered in RetrofitUtils.
 */
public interface RetrofitService {

    //注册
    @POST("login/register")
    Call<Result> register(@Body RequestBody params);

    //登录
    @POST("login/login")
    Call<ReqLogin> login(@Body RequestBody params);

    //refresh Token
    @POST("login/refresh")
    Call<ReqLogin> loginRefresh(@Body RequestBody params);

    //忘记密码
    @POST("login/forgetPassword")
    Call<Result> forgetPassword(@Body RequestBody params);

    //修改密码
    @POST("account/changePassword")
    Call<Result> changepwd(@Body RequestBody params);

    //取验证码
    @POST("login/code")
    Call<Result> sendCode(@Body RequestBody params);

    //消息通知
    @POST("account/listSystemMessage")
    Call<ResSystemMessage> listSystemMessage(@Body RequestBody params);

    //反馈
    @POST("account/listFeedback")
    Call<ResFeedback> listFeedback(@Body RequestBody params);

    //添加反馈
    @POST("account/addFeedback")
    Call<Result> addFeedback(@Body RequestBody params);

    //获取运营商列表
    @GET("station/operator/list")
    Call<ResOperator> operatorList(@Query("id") String id);

    //获取地图列表
    @POST("station/list")
    Call<ResStation> stationList(@Body RequestBody params);

    //获取地图详情
    @GET("station/detail")
    Call<ResStationDetail> stationDetail(@Query("stationId") String stationId);

    //评论列表
    @POST("comment/listByStation")
    Call<ResComment> listByStation(@Body RequestBody params);

    //评论列表
    @POST("comment/listByUser")
    Call<ResComment> listByUser(@Body RequestBody params);

    //添加评论
    @POST("comment/add")
    Call<Result> commentAdd(@Body RequestBody params);

    //删除评论
    @GET("comment/delete")
    Call<Result> commentDelete(@Query("commentId") String commentId);

    //跟帖列表
    @GET("comment/getReply")
    Call<ResCommentReply> getReply(@Query("commentId") String commentId);

    //图片上传
    @POST("common/upload")
    Call<ResUploadImage> commonUpload(@Body RequestBody params);

    //头像上传
    @POST("account/uploadAvatar")
    Call<ResUpload> uploadAvatar(@Body RequestBody params);

    //获取充电卡列表
    @GET("card/listByUser")
    Call<ResCard> card(@Query("pageSize") String id);

    //获取充电历史记录列表
    @POST("order/list")
    Call<ResRecord> orderList(@Body RequestBody params);

    //获取充电历史记详情
    @GET("order/detail")
    Call<ResRecoedDetail> orderDetail(@Query("orderId") String orderId);

    //获取充电当前设备目前的状态
    @GET("station/connectorDetail")
    Call<ResConnectorDetail> connectorDetail(@Query("connectorIdPk") String connectorIdPk);

    //扫二维码
    @POST("charging/scan")
    Call<ResConnectorDetail> scan(@Body RequestBody params);

    //开始充电
    @POST("charging/start")
    Call<Result> start(@Body RequestBody params);

    //停止充电
    @POST("charging/stop")
    Call<Result> stop(@Body RequestBody params);

    //充电中获取充电信息
    @GET("charging/detail")
    Call<ResChargeDetail> chargingDetail(@Query("orderId") String orderId);

    //充电中列表
    @GET("charging/list")
    Call<ResChargingList> chargingList(@Query("commentId") String commentId);

    //充电统计
    @POST("order/statistics")
    Call<ResStats> statistics(@Body RequestBody params);

    //收藏列表
    @POST("collection/list")
    Call<ResCollect> collectionList(@Body RequestBody params);

    //收藏
    @POST("collection/add")
    Call<Result> collectionAdd(@Body RequestBody params);

    //取消收藏
    @POST("collection/delete")
    Call<Result> collectionDelete(@Body RequestBody params);

    /**
     * stripe
     */
    //获取stripe状态信息
    @GET("charging/getStripeInfo")
    Call<ResStripeInfo> getStripeInfo(@Query("connectorIdPk") String connectorIdPk);
}
