package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;

public class DispatchBoxStatisticsEntityBean implements Serializable {
    public String cpType;
    /**
     * The energy total is a string, so parse it before summing or charting.
     */
    public String totalPowerEnergy;
}
