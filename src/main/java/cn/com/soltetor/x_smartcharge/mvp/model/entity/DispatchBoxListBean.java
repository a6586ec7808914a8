/*
 * Serializable list row holding an id, an int isDispatch, a pile name, a serial number, a url and
 * a selected flag.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;

public class DispatchBoxListBean implements Serializable {
    public String id;
    public int isDispatch;
    public String pileName;
    public boolean selected;
    public String url;
    public String chargePointSerialNumber;
}
