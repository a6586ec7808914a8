/*
 * An empty class with no fields or methods, so it holds nothing.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class ScheduleTimeBody {
}
