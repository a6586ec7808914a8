/*
 * One charging record filled by Gson, holding duration text, start and stop timestamps, serial
 * number, cost, email and energy. arrayRechargeBatteryBeanFromData turns a JSON array string into
 * a list of such records. duration is stored as given and is never derived from the two
 * timestamps.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RechargeBatteryBean {


    /**
     * duration : 02:07:02
     * timestampStop : 1534210958
     * chargePointSerialNumber : CP0516
     * timestampStart : 1534203851
     * energy : 0.294
     */

    private String duration;
    /**
     * Timestamps are read straight from JSON as longs; no unit conversion happens here.
     */
    private long timestampStop;
    private String chargePointSerialNumber;
    private long timestampStart;
    /**
     * cost is kept as a string, so its format and any currency text come through unchanged.
     */
    private String cost;
    private String email;
    /**
     * A primitive double, so a missing or null energy becomes 0.0, unlike the boxed Double in
     * ChartListEntity, which stays null.
     */
    private double energy;

    /**
     * Parses a JSON array of records; an empty array gives an empty list and a null string gives
     * null.
     */
    public static List<RechargeBatteryBean> arrayRechargeBatteryBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RechargeBatteryBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getTimestampStop() {
        return timestampStop;
    }

    public void setTimestampStop(long timestampStop) {
        this.timestampStop = timestampStop;
    }

    public long getTimestampStart() {
        return timestampStart;
    }

    public void setTimestampStart(long timestampStart) {
        this.timestampStart = timestampStart;
    }

    public double getEnergy() {
        return energy;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setEnergy(double energy) {
        this.energy = energy;
    }


    public String getChargePointSerialNumber() {
        return chargePointSerialNumber;
    }

    public void setChargePointSerialNumber(String chargePointSerialNumber) {
        this.chargePointSerialNumber = chargePointSerialNumber;
    }
}
