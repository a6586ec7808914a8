/*
 * Serializable pair of a serial number string and an int isLockOpen.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;

public class DevicesShallBean implements Serializable {
    public String chargePointSerialNumber;
    public int isLockOpen;
}
