/*
 * Holds cpId, fwId, id, an int status, and curFrag and totalFrag counters.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class FirmwareGradeStatusBean {
    public int cpId;
    public String fwId;
    public String id;
    public int status;
    public int curFrag;
    public int totalFrag;
}
