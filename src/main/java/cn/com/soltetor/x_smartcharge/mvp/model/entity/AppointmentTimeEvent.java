/*
 * Plain holder of start, end and time strings plus a long longExpend.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class AppointmentTimeEvent {
    public String startTime;
    public String endTime;
    public String time;
    public long longExpend;
}
