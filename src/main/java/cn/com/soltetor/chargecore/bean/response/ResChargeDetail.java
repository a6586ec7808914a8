package cn.com.soltetor.chargecore.bean.response;

/**
 * A reply type RetrofitService names; nothing reads its content.
 */
public class ResChargeDetail {
}
