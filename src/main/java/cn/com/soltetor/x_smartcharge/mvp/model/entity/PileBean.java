/*
 * Serializable description of a charge pile or group, nesting further PileBean entries in child to
 * form a tree; smart and manual are string constants.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class PileBean implements Serializable {
    public static final String smart = "smart";
    public static final String manual = "manual";

    public String url;
    public String id;
    public String parentId;

    public String pileName;
    public String timezone;
    public String deviceName;
    public String groupName;
    public String ledStrength;
    public String chargePointSerialNumber;

    public int isDispatch;
    /**
     * Starts at -1 rather than 0, so an unset value can be told apart from a real zero.
     */
    public float directlyScheduleConstraintInfo = -1;

    public List<PileBean> child;


    public boolean directWorkMode;

    public boolean stopTranOnEVSideDiscon;

    public String maxRandomDelay;
    public String patten;
    public String maxCurrent;
    public String description;
}
