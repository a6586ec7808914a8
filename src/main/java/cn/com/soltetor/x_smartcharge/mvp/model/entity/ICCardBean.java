package cn.com.soltetor.x_smartcharge.mvp.model.entity;

/**
 * An IC card of the owner's chargers, as the cpAm2/iCard list returns it.
 */
public class ICCardBean {

    private String icName;
    private String idTag;
    /**
     * Energy left on the card in kWh, as text; 65535 means no limit.
     */
    private String energy;
    /**
     * Seconds since the epoch, like the other cpAm2 timestamps.
     */
    private long updateTime;
    /**
     * 0 when the card may be used.
     */
    private int authStatus;

    public String getIcName() {
        return icName;
    }

    public String getIdTag() {
        return idTag;
    }

    public String getEnergy() {
        return energy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getAuthStatus() {
        return authStatus;
    }
}
