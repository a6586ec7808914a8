/*
 * An off-peak enable flag plus its list of from-to periods.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.util.List;

public class PeakChargingBean {
    public boolean offPeakEnable;
    public List<OffPeakChargingChildBean> periodList;

}
