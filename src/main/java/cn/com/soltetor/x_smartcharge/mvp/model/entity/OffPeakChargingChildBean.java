/*
 * From and to time strings; the no-arg constructor keeps "00:00", the other overwrites both, nulls
 * included.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class OffPeakChargingChildBean {
    public String from = "00:00";
    public String to = "00:00";

    public OffPeakChargingChildBean(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public OffPeakChargingChildBean() {
    }
}
