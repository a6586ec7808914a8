/*
 * Declares the Retrofit endpoints for charge points, load-balancing groups, distribution boxes,
 * schedules, charge records, off-peak and solar settings and firmware upgrades. Each method maps
 * to one HTTP request and returns an RxJava Observable that sends it on subscription, with the
 * session in a "token" header. Request data travels as path segments, query parameters, a
 * converter-serialized body or multipart parts. The interface holds no state, so any ordering
 * between calls is left to callers.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.api;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.AppointmentNetBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BalanceGroupPost;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BizBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.CommonBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesShallBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxDetailBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxListBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxStatisticsBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareGradeStatusBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareUpdateBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.LimitBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PeakChargingBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeBatteryCollectBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.ScheduleTimeBody;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.SolarModeBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.UTCRequestBody;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.ChargePile;

import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Parameter order differs between methods, often with a cpId path before the token header; both
 * are Strings, so swapping them still compiles and sends the token as the path segment.
 * getBalanceCpList shares getBalance's path and differs only by the valueless balanceCpList query
 * key written into its annotation.
 */
public interface DevicesService {

    /**
     * 添加或编辑一个负荷均衡组
     *
     * @param token
     * @param balanceGroupPost
     * @return
     */
    @POST("cpAm2/balance")
    Observable<BaseResult<String>> addOrUpdateBalanceGroup(@Header("token") String token, @Body BalanceGroupPost balanceGroupPost);

    /**
     * 设置充电桩UTC时间
     *
     * @param token
     * @param cpId
     * @param map
     * @return
     */
    @POST("cpAm2/cp/changeCpConfig/{cpId}")
    Observable<BaseResult<Object>> setUTC(@Path("cpId") String cpId, @Header("token") String token, @Body UTCRequestBody map);

    /**
     * 开始充电
     */
    @POST("cpAm2/cp/startCharge/{cpId}")
    Observable<BaseResult<Object>> startCharge(@Header("token") String token, @Path("cpId") String cpId);


    /**
     * 停止充电
     */
    @GET("cpAm2/cp/stopCharge/{cpId}")
    Observable<BaseResult<Object>> stopCharge(@Header("token") String token, @Path("cpId") String cpId);


    /**
     * 获取配电箱列表
     *
     * @param token
     * @return
     */
    @GET("cpAm2/box")
    Observable<BaseResult<List<DevicesBoxBean>>> getDevicesBoxList(@Header("token") String token);

    /**
     * 获取配电箱设备列表
     *
     * @param token
     * @return
     */
    @GET("cpAm2/box/boxCpList")
    Observable<BaseResult<List<DispatchBoxListBean>>> getDevicesBoxDeviceList(@Header("token") String token);


    /**
     * Like getDevicesBoxDeviceList but scoped to one box, whose id is URL-encoded into the path.
     */
    @GET("cpAm2/box/isDispatchBoxCpList/{boxId}")
    Observable<BaseResult<List<DispatchBoxListBean>>> getDevicesBoxDeviceisDispatchBoxCpListList(@Header("token") String token, @Path("boxId") String boxId);

    /**
     * 获取充电桩配置
     *
     * @param token
     * @param cpId
     * @return
     */
    @GET("cpAm2/cp/getCpConfig/{deviceId}")
    Observable<BaseResult<PileBean>> getPileSetting(@Header("token") String token, @Path("deviceId") String cpId);

    /**
     * 获取负荷均衡组
     *
     * @param token
     * @return
     */
    @GET("cpAm2/balance")
    Observable<BaseResult<List<PileBean>>> getBalance(@Header("token") String token);

    /**
     * 获取负荷均衡组充电桩列表
     *
     * @param token
     * @return
     */
    @GET("cpAm2/balance?balanceCpList")
    Observable<BaseResult<List<PileBean>>> getBalanceCpList(@Header("token") String token);

    /**
     * 获取负荷均衡组充电桩ID列表
     *
     * @param token
     * @return
     */
    @GET("cpAm2/balance/{balanceId}")
    Observable<BaseResult<List<PileBean>>> getBalanceIdList(@Header("token") String token, @Path("balanceId") String balanceId);


    /**
     * 设置预约充电时间
     *
     * @param token
     * @return
     */
    @POST("cpAm2/cp/setCpSchedule")
    Observable<BaseResult<Object>> setScheduleTime(@Header("token") String token, @Body ScheduleTimeBody scheduleTimeBody);

    /**
     * 设置预约充电时间
     *
     * @param token
     * @return
     */
    @POST("cpAm2/cp/setCpScheduleNew")
    Observable<BaseResult<Object>> setScheduleTimeNew(@Header("token") String token, @Body ScheduleTimeBody scheduleTimeBody);

    /**
     * 获取预约充电时间
     *
     * @param token
     * @return
     */
    @GET("cpAm2/cp/getScheduleTime/{cpId}")
    Observable<BaseResult<CommonBean>> getScheduleTime(@Header("token") String token, @Path("cpId") String cpId);


    /**
     * Reads the newer schedule endpoint into AppointmentNetBean; the deviceId argument fills the
     * cpId placeholder because only the annotation name is matched.
     */
    @GET("cpAm2/cp/getCpScheduleNew/{cpId}")
    Observable<BaseResult<AppointmentNetBean>> getNetAppointmentTime(@Path("cpId") String deviceId, @Header("token") String token);


    /**
     * Returns one BizBean rather than a list; only the token is sent.
     */
    @GET("cpAm2/cp/deviceList")
    Observable<BaseResult<BizBean>> getDevicesList(@Header("token") String token);


    /**
     * language and vendor are ints, so both query parameters are always sent as decimal text and
     * cannot be omitted the way a null String would be.
     */
    @GET("cpAm2/cp/deviceRelation/v2")
    Observable<BaseResult<List<PileBean>>> getChargingPile(@Header("token") String token, @Query("language") int language, @Query("vendor") int vendor);


    @GET("cpAm2/cp/deviceDetail/{cpId}")
    Observable<BaseResult<DevicesBean>> getDeviceDetail(@Header("token") String token, @Path("cpId") String cpId);


    /**
     * The raw Map is serialized by the configured converter, so its keys become the body's field
     * names with no compile-time check.
     */
    @POST("cpAm2/box")
    Observable<BaseResult<Object>> postDevicesBox(@Header("token") String token, @Body Map map);

    /**
     * A single box id is requested, yet the result is typed as a list of DispatchBoxDetailBean.
     */
    @GET("cpAm2/box/{id}")
    Observable<BaseResult<List<DispatchBoxDetailBean>>> detailBox(@Header("token") String token, @Path("id") String id);

    /**
     * A POST with no body; Retrofit sends an empty body, so the path id is the whole payload.
     */
    @POST("cpAm2/box/del/{id}")
    Observable<BaseResult<Object>> deleteBox(@Header("token") String token, @Path("id") String id);


    /**
     * from and to are passed through as text; a null one drops that bound from the query.
     */
    @GET("cpAm2/tran/chargeRecordList/{cpId}")
    Observable<BaseResult<RechargeBatteryCollectBean>> chargeRecordList(@Path("cpId") String deviceId, @Header("token") String token, @Query("from") String from, @Query("to") String to);


    /**
     * Same parameters as chargeRecordList, but the raw ResponseBody is returned, so the caller
     * must read and close it.
     */
    @GET("cpAm2/tran/exportExcel/{cpId}")
    Observable<ResponseBody> getExportChargeHistoryExcel(@Path("cpId") String deviceId, @Header("token") String token, @Query("from") String from, @Query("to") String to);


    /**
     * Same path as chargeRecordList; the two differ only in sending language and showType instead
     * of from and to.
     */
    @GET("cpAm2/tran/chargeRecordList/{cpId}")
    Observable<BaseResult<RechargeBatteryCollectBean>> getSettingBatteryHistoryList(@Path("cpId") String deviceId, @Header("token") String token, @Query("language") String language, @Query("showType") String type);

    /**
     * Each element is one JSON object parsed into a Gson LinkedTreeMap, which keeps the server's
     * key order and holds values as Double.
     */
    @GET("cpAm2/tran/chargeRecordStat/{cpId}")
    Observable<BaseResult<List<LinkedTreeMap<String, Double>>>> chargeRecordStat(@Path("cpId") String deviceId, @Header("token") String token, @Query("from") String from, @Query("to") String to);


    /**
     * Map values are serialized according to their runtime types.
     */
    @POST("cpAm2/cp/setOverRule")
    Observable<BaseResult<Object>> setOverRuleCpConfig(@Header("token") String token, @Body Map<String, Object> map);

    @POST("cpAm2/balance/del/{balanceId}")
    Observable<BaseResult<Object>> delBalance(@Header("token") String token, @Path("balanceId") String balance);

    /**
     * Renaming uses GET; the new name goes in the cpName query and is percent-encoded, including
     * spaces and non-ASCII characters.
     */
    @GET("cpAm2/cp/renameDevice/{cpId}")
    Observable<BaseResult<Object>> namedPile(@Path("cpId") String cpId, @Header("token") String token, @Query("cpName") String cpName);


    /**
     * Overloads the next method on the same URL; vendorCode is an int, so it is always sent.
     */
    @POST("cpAm2/cp/deleteDevice/{cpId}")
    Observable<BaseResult<Object>> delDevice(@Path("cpId") String cpId, @Header("token") String token, @Query("vendorCode") int code);


    /**
     * Same deletion endpoint with no vendorCode; chosen when called with two arguments.
     */
    @POST("cpAm2/cp/deleteDevice/{cpId}")
    Observable<BaseResult<Object>> delDevice(@Path("cpId") String cpId, @Header("token") String token);


    @GET("cpAm2/cp/getCurrentVal/{cpId}")
    Observable<BaseResult<List<LimitBean>>> getLimitData(@Header("token") String token, @Path("cpId") String cpId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * part of the base URL, unlike the relative paths elsewhere.
     */
    @GET("/cpAm2/cp/getOffPeak/{cpId}")
    Observable<BaseResult<PeakChargingBean>> requestPeakCharging(@Path("cpId") String deviceId, @Header("token") String token);

    /**
     * Posts the same PeakChargingBean type that requestPeakCharging returns, so a fetched value
     * can be edited and sent back whole.
     */
    @POST("cpAm2/cp/changeCpOffPeak/{cpId}")
    Observable<BaseResult<Object>> uploadPeakCharging(@Path("cpId") String deviceId, @Header("token") String token, @Body PeakChargingBean peakChargingBean);

    /**
     * Solar settings follow the off-peak pattern: read a SolarModeBean here and post one back with
     * uploadSolarModeInfo.
     */
    @GET("cpAm2/cp/getCpSolarConfig/{cpId}")
    Observable<BaseResult<SolarModeBean>> requestSolarModeInfo(@Path("cpId") String deviceId, @Header("token") String token);

    @POST("cpAm2/cp/setCpSolarConfig/{cpId}")
    Observable<BaseResult<Object>> uploadSolarModeInfo(@Path("cpId") String deviceId, @Header("token") String token, @Body SolarModeBean peakChargingBean);


    /**
     * Shares the changeCpConfig endpoint with setUTC but takes an untyped Map body and puts the
     * token before cpId, whereas setUTC takes cpId first.
     */
    @POST("cpAm2/cp/changeCpConfig/{cpId}")
    Observable<BaseResult<Object>> setCpConfig(@Header("token") String token, @Path("cpId") String cpId, @Body Map map);

    /**
     * Bodiless POST with all details in the query; longitude and latitude are Strings, so their
     * format is set by the caller, and a null one is omitted.
     */
    @POST("cpAm2/cp/setCpMaster/{cpId}")
    Observable<BaseResult<Object>> changePileOwn(@Path("cpId") String cpId, @Header("token") String token, @Query("deviceId") String deviceId, @Query("pileName") String deviceName, @Query("longitude") String longitude, @Query("latitude") String latitude);


    /**
     * The payload is untyped Object; curVersion, cpModel and type are each dropped from the query
     * if null.
     */
    @GET("cpAm2/upgrade/isNewFirmwareExist/{cpId}")
    Observable<BaseResult<Object>> getNewFirmwareVersion(@Path("cpId") String cpId, @Header("token") String token, @Query("curVersion") String curVersion, @Query("cpModel") String cpModel, @Query("type") String type);


    @POST("cpAm2/upgrade/getChargingPileFirmwares/{cpId}")
    Observable<BaseResult<FirmwareUpdateBean>> downLoadFirmware(@Path("cpId") String cpId, @Header("token") String token);


    /**
     * Each subscription sends one status request, so polling means subscribing repeatedly.
     */
    @GET("cpAm2/upgrade/upgradeStatus/{processId}")
    Observable<BaseResult<FirmwareGradeStatusBean>> upFirmwareGradeStatus(@Path("processId") String processId, @Header("token") String token);


    /**
     * fwId is an int and always sent; the payload is a plain String.
     */
    @POST("cpAm2/upgrade/{cpNo}")
    Observable<BaseResult<String>> firmwareStartUpDating(@Path("cpNo") String cpNo, @Header("token") String token, @Query("fwId") int fwId);

    @GET("cpAm2/cp/isBootSuccess/{cpNo}")
    Observable<BaseResult<ChargePile>> pollingPileStatus(@Path("cpNo") String cpNo, @Header("token") String token);

    @Multipart
    @POST("cpAm2/box/statisticalEnergy/{boxId}")
    Observable<BaseResult<List<DispatchBoxStatisticsBean>>> postDispatchBoxStatistics(@Header("token") String token, @Path("boxId") String boxId, @Part List<MultipartBody.Part> partList);

    /**
     * 获取开启门锁的配电箱列表
     *
     * @return
     */
    @GET("cpAm2/cp/lockStatus")
    Observable<BaseResult<List<DevicesShallBean>>> getOpenShall(@Header("token") String token);


}
