/*
 * Tallies device counts: faulted, offline and online counts, a Bluetooth count and a count of
 * listed online devices. setOnLineDeviceInfo copies the first four from a BizBean. blueToothCount
 * changes only through its own setter or clear(), so filling from a BizBean never touches it, and
 * clear() zeroes all five.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class DeviceCountBean {
    public int faultedCount;
    public int offlineCount;
    public int onlineCount;
    public int blueToothCount;
    public int onlineDeviceCount;

    /**
     * Does nothing for a null bean. Otherwise it copies the three counts, and it sets
     * onlineDeviceCount to the list size only when deviceList is non-null, so a null list keeps
     * the previous value.
     */
    public void setOnLineDeviceInfo(BizBean bizBean) {
        if (bizBean != null) {
            faultedCount = bizBean.faultedCount;
            onlineCount = bizBean.onlineCount;
            offlineCount = bizBean.offlineCount;
            if (bizBean.deviceList != null) {
                onlineDeviceCount = bizBean.deviceList.size();
            }
        }
    }

    public int getFaultedCount() {
        return faultedCount;
    }

    public void setFaultedCount(int faultedCount) {
        this.faultedCount = faultedCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getBlueToothCount() {
        return blueToothCount;
    }

    public void setBlueToothCount(int blueToothCount) {
        this.blueToothCount = blueToothCount;
    }

    public int getOnlineDeviceCount() {
        return onlineDeviceCount;
    }

    public void setOnlineDeviceCount(int onlineDeviceCount) {
        this.onlineDeviceCount = onlineDeviceCount;
    }

    public void clear() {
        faultedCount = 0;
        offlineCount = 0;
        onlineCount = 0;
        blueToothCount = 0;
        onlineDeviceCount = 0;

    }
}
