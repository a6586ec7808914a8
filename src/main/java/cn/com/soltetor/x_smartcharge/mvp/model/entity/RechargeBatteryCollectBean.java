/*
 * Bundles a charging-history response. dataList holds RechargeBatteryBean records, and chartList
 * holds ChartListEntity points, which add pileName and keep energy as a nullable Double. Both
 * classes have Gson helpers that parse a JSON array string into an ArrayList of their own type.
 * All fields are private and are filled by field name.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RechargeBatteryCollectBean {

    /**
     * Filled from the JSON key dataList by field name; the accessors getDateList and setDateList
     * do not affect that mapping.
     */
    private List<RechargeBatteryBean> dataList;
    private List<ChartListEntity> chartList;

    public static List<RechargeBatteryCollectBean> arrayRechargeBatteryCollectBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RechargeBatteryCollectBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public List<ChartListEntity> getChartList() {
        return chartList;
    }

    public void setChartList(List<ChartListEntity> chartList) {
        this.chartList = chartList;
    }

    public List<RechargeBatteryBean> getDateList() {
        return dataList;
    }

    public void setDateList(List<RechargeBatteryBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; unlike RechargeBatteryBean
     * it carries pileName.
     */
    public static class ChartListEntity {

        private String duration;
        private long timestampStop;
        private long timestampStart;
        private String pileName;
        private String email;
        /**
         * A boxed Double, so a missing or null energy stays null; unboxing it into a double
         * without a check throws NullPointerException.
         */
        private Double energy;
        private String chargePointSerialNumber;

        /**
         * Same Gson list helper, typed for chart points; a null string returns null.
         */
        public static List<ChartListEntity> arrayChartListEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<ChartListEntity>>() {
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

        public String getChargePointSerialNumber() {
            return chargePointSerialNumber;
        }

        public void setChargePointSerialNumber(String chargePointSerialNumber) {
            this.chargePointSerialNumber = chargePointSerialNumber;
        }

        public long getTimestampStart() {
            return timestampStart;
        }

        public void setTimestampStart(long timestampStart) {
            this.timestampStart = timestampStart;
        }

        public String getPileName() {
            return pileName;
        }

        public void setPileName(String pileName) {
            this.pileName = pileName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Double getEnergy() {
            return energy;
        }

        public void setEnergy(Double energy) {
            this.energy = energy;
        }
    }
}
