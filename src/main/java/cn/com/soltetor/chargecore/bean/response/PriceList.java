package cn.com.soltetor.chargecore.bean.response;

/**
 * One price period of a connector: from startTime to endTime, price per kWh in the connector's
 * currency.
 */
public class PriceList {

    private String startTime;
    private String endTime;
    private String price;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPrice() {
        return price;
    }
}
