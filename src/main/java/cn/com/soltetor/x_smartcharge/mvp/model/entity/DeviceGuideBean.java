package cn.com.soltetor.x_smartcharge.mvp.model.entity;

/**
 * Has no fields or methods, so an instance carries no data.
 */
public class DeviceGuideBean {
}
