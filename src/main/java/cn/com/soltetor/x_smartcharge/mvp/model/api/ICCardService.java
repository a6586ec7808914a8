/*
 * Declares the Retrofit endpoints for IC cards: listing them, reading energy and money recharge
 * histories, recharging energy, deleting, renaming and enabling or disabling a card. Each method
 * sends one request when its RxJava Observable is subscribed, with the session in a "token" header
 * and, where one card is targeted, the card id as a path segment. Every response is wrapped in
 * BaseResult.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.api;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.ICCardBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeBatteryCollectBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeMoneyBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Write calls take cardId as an int while the history reads take a String, so callers convert
 * between them. enable is an int query value that is always sent; rechargeEnergy is sent as text.
 * All write calls are bodiless POSTs.
 */
public interface ICCardService {

    /**
     * Ic卡 列表
     */
    @GET("cpAm2/iCard")
    Observable<BaseResult<List<ICCardBean>>> getIcCardList(@Header("token") String token);

    /**
     * 电量充值 历史
     */
    @GET("cpAm2/iCard/chargeRecordList/{cardId}")
    Observable<BaseResult<RechargeBatteryCollectBean>> getBatteryRechargeHistoryList(@Path("cardId") String shareId, @Header("token") String token, @Query("language") String language, @Query("showType") String showType);

    /**
     * 金额充值 历史
     */
    @GET("cpAm2/iCard/rechargeList/{cardId}")
    Observable<BaseResult<List<RechargeMoneyBean>>> getIcCardRechargeMoneyHistoryList(@Path("cardId") String shareId, @Header("token") String token, @Query("language") String language);

    /**
     * IC卡充值电量
     */
    @POST("cpAm2/iCard/rechargeIcard/{cardId}")
    Observable<BaseResult<Object>> rechargeBattery(@Path("cardId") int cardId, @Header("token") String token, @Query("rechargeEnergy") String rechargeEnergy);

    /**
     * 删除IC卡
     */
    @POST("cpAm2/iCard/delICard/{cardId}")
    Observable<BaseResult<Object>> deleteIcCard(@Header("token") String token, @Path("cardId") int cardId);

    /**
     * 修改IC卡名称
     */
    @POST("cpAm2/iCard/renameIcard/{cardId}")
    Observable<BaseResult<Object>> changeIdCardName(@Header("token") String token, @Path("cardId") int cardId, @Query("name") String name);

    /**
     * 修改IC卡是否可用状态
     */
    @POST("cpAm2/iCard/enableIcard/{cardId}")
    Observable<BaseResult<Object>> changeIcCardAble(@Path("cardId") int cardId, @Header("token") String token, @Query("enable") int enable);


}
