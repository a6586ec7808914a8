/*
 * Declares the Retrofit endpoints for the current user: profile, electricity rates, the policy
 * link, help-and-feedback devices, feedback with images and avatar upload. Each method sends the
 * session in a "token" header and returns a BaseResult-wrapped payload through an RxJava
 * Observable that issues the request on subscription.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.api;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.CommonBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RateBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    /**
     * 获取用户信息
     * @return
     */
    @GET("cpAm2/users/current")
    Observable<BaseResult<UserBean>> getUserInfo(@Header("token")String token);

    /**
     * 电费单价
     */
    @GET("cpAm2/users/getRates")
    Observable<BaseResult<RateBean>> getRateInfo(@Header("token")String token);
    /**
     * 电费单价
     */
    @POST("cpAm2/users/setRates")
    Observable<BaseResult<Object>> setRateInfo(@Header("token")String token, @Body Map<String, Object> map);

    /**
     * 反馈问题(图片反馈)
     */

    @Multipart
    @POST("cpAm2/helpAndFeedback/{cpId}")
    Observable<BaseResult<String>> postFeedBackQuestion(@Header("token")String token, @Path("cpId") String cpId, @Query("description") String content, @Part List<MultipartBody.Part> parts);


    /**
     * 获取链接
     */

    @GET("cpAm2//helpAndFeedback/policy")
    Observable<BaseResult<CommonBean>> getPolicy(@Header("token")String token);

    /**
     * 获取帮助与反馈的设备
     */

    @GET("cpAm2/helpAndFeedback")
    Observable<BaseResult<List<PileBean>>> getHelpAndFeedbackDevice(@Header("token")String token);

    /**
     * 获取帮助与反馈的设备列表
     */

    @GET("cpAm2/helpAndFeedback/deviceList/v2")
    Observable<BaseResult<List<PileBean>>> getHelpAndFeedbackDeviceList(@Header("token")String token,@Query("language") int language,@Query("vendor") int code);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("cpAm2/users?uploadHeadImgUrl")
    Observable<BaseResult<String>> uploadHeadImg(@Header("token")String token, @Part MultipartBody.Part requestBody);
}
