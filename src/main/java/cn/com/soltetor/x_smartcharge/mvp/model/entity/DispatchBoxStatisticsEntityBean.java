package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;

public class DispatchBoxStatisticsEntityBean implements Serializable {
    public String cpType;
    /**
     * The day's energy in kWh; the chart adds it to its Float series as it is.
     */
    public float totalPowerEnergy;
}
