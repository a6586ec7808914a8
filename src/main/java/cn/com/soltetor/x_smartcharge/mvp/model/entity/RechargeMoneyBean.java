package cn.com.soltetor.x_smartcharge.mvp.model.entity;

/**
 * One top-up or deduction of a card's or a shared user's balance.
 */
public class RechargeMoneyBean {

    /**
     * Amount added (positive) or taken (negative); 65535 means no limit.
     */
    private double increase;
    /**
     * Seconds since the epoch, like the other cpAm2 timestamps.
     */
    private long createTime;

    public double getIncrease() {
        return increase;
    }

    public long getCreateTime() {
        return createTime;
    }
}
