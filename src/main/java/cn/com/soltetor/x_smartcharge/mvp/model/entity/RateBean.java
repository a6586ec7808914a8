/*
 * Holds an id, a currency and a rates value, all as strings.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class RateBean {
    public String id;
    public String currency;
    public String rates;

}
