/*
 * Serializable record pairing a recordDate string with a list of per-type entity records.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class DispatchBoxStatisticsBean implements Serializable {
    public String recordDate;
    public List<DispatchBoxStatisticsEntityBean> recordEntity;
}
