/*
 * List item for a multi-type adapter that wraps either a BlueDevicesBean or a DevicesBean. The
 * constructor chosen fixes the value getItemType reports: 0 for the BlueDevicesBean form and 1 for
 * the DevicesBean form. The setters swap the wrapped objects but never change the type.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeAdapterBean implements MultiItemEntity {
    public String message;
    private BlueDevicesBean scanResult;
    private DevicesBean devicesBean;
    private int type = 0;

    public HomeAdapterBean(BlueDevicesBean scanResult) {
        type = 0;
        this.scanResult = scanResult;
    }

    public HomeAdapterBean(DevicesBean chargePoint) {
        type = 1;
        this.devicesBean = chargePoint;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public DevicesBean getDevicesBean() {
        return devicesBean;
    }

    public void setDevicesBean(DevicesBean devicesBean) {
        this.devicesBean = devicesBean;
    }

    public BlueDevicesBean getScanResult() {
        return scanResult;
    }

    public void setScanResult(BlueDevicesBean scanResult) {
        this.scanResult = scanResult;
    }
}
