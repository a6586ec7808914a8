/*
 * Request body for starting a charge, filled only through setters and with no getters.
 * settingValue is an int, so when it is never set it stays 0, while every string field that is
 * never set stays null.
 */
package cn.com.soltetor.chargecore.bean.request;

/**
 * Body of charging/start; the field names are the JSON keys.
 */
public class StartBean {

    private String customerId;
    private String connectorIdPk;
    private String paymentValue;
    private String payment;
    private int settingValue;
    private String setting;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setConnectorIdPk(String connectorIdPk) {
        this.connectorIdPk = connectorIdPk;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setSettingValue(int settingValue) {
        this.settingValue = settingValue;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }
}
