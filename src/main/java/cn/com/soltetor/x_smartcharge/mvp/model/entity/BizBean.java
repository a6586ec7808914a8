/*
 * Holds offline, online and faulted counts alongside a list of DevicesBean entries.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.util.List;

public class BizBean {
    public int offlineCount;
    public int onlineCount;
    public int faultedCount;
    public List<DevicesBean> deviceList;

}
