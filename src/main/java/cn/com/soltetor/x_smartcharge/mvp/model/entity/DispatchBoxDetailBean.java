/*
 * Serializable record of id, group and pile names, serial number and url, with the three current
 * readings held as strings.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;

public class DispatchBoxDetailBean implements Serializable {
    public String id;
    public String groupName;
    public String pileName;
    public String chargePointSerialNumber;
    public String url;
    public String current;
    public String current2;
    public String current3;
}
