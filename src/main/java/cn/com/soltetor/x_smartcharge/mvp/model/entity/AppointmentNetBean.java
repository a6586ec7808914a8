/*
 * Carries a charge point's scheduled-charging settings as public fields, with the start and end
 * times held both as strings and as long values.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class AppointmentNetBean {
    public String id;
    //     * 充电中心ID
    public String cpId;
    //     * 预约充电开始时间
    public String startTime;
    //     * 预约充电结束时间
    public String endTime;
    //    * 是否开启预约
    public boolean enable;
    //     * 最大随机延迟
    public String maxRandomDelay;

    //    * 预约充电开始时间
    public long startTimeInt;

    public long endTimeInt;
}
