/*
 * Declares the Retrofit endpoints for sharing charge points with other users: listing shareable
 * and shared piles, sharing or dispatching piles through map bodies, removing a share, reading
 * energy and money recharge histories and recharging a shared user. Each method runs one request
 * when its RxJava Observable is subscribed, with the session in a "token" header and results
 * wrapped in BaseResult.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.api;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeBatteryCollectBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeMoneyBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.SharePilesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * associatedPileToUser and shareToUser take untyped Map<String, Object> bodies, so key names and
 * value types are checked only by the server. delSharePile removes a share through a GET, and
 * rechargeBattery is a bodiless POST with rechargeEnergy in the query.
 */
public interface ShareService {
    /**
     * 获取正在共享的充电桩列表
     */
    @GET("cpAm2/share/sharePilesList/{userId}")
    Observable<BaseResult<List<DevicesBean>>> getAssociatedPileList(@Path("userId") String phone, @Header("token")String token);

    /**
     * 关联充电桩
     */
    @POST("cpAm2/share/dispatchPile")
    Observable<BaseResult<String>> associatedPileToUser(@Header("token")String token, @Body Map<String, Object> memberList);

    /**
     * 解除关联充电桩
     */
    @GET("cpAm2/share/delCpShare/{id}")
    Observable<BaseResult<Object>> delSharePile(@Path("id") String id, @Header("token")String token);


    /**
     * 可共享的充电桩列表
     */
    @GET("cpAm2/share/masterSharePilesList")
    Observable<BaseResult<List<DevicesBean>>> getShareAblePileList(@Header("token")String token);


    /**
     * 共享给用户
     */
    @POST("cpAm2/share")
    Observable<BaseResult<String>> shareToUser(@Header("token")String token, @Body Map<String,Object> map);

    /**
     * 共享列表
     */
    @GET("cpAm2/share")
    Observable<BaseResult<List<SharePilesBean>>> getShareList(@Header("token")String token);

    /**
     * 电量充值 历史
     */
    @GET("cpAm2/share/chargeRecordList/{id}")
    Observable<BaseResult<RechargeBatteryCollectBean>> getBatteryList(@Path("id") String shareId, @Header("token")String token, @Query("language")String language, @Query("showType") String showType);

    /**
     * 金额充值 历史
     */
    @GET("cpAm2/share/rechargeList/{userId}")
    Observable<BaseResult<List<RechargeMoneyBean>>> getShareChargeMoneyHistoryList(@Path("userId") String shareId, @Header("token")String token, @Query("language") String language);

    /**
     * 共享用户充值电量
     */
    @POST("cpAm2/share/recharge/{userId}")
    Observable<BaseResult<Object>> rechargeBattery(@Path("userId") String shareId, @Header("token")String token, @Query("rechargeEnergy") String rechargeEnergy);
}
