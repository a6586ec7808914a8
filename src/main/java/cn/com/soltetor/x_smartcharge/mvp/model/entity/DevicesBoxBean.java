/*
 * Serializable holder of a url, an id and a group name.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;

public  class DevicesBoxBean implements Serializable {
    public String url;
    public String id;
    public String groupName;
}
