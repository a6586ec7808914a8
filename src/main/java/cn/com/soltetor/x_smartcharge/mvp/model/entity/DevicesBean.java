/*
 * Serializable snapshot of one charge point, holding identity, status, voltage, current and power
 * readings, energy, timing and owner fields. parseComResp builds a new instance from a
 * BluetoothOption.CommandResp. It scales timestamps and the transaction length by 1000 and copies
 * up to three phase readings. Fields it doesn't set, such as id or chargePointSerialNumber, stay
 * null or zero.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BluetoothOption;

import java.io.Serializable;

public class DevicesBean implements Serializable {
    public static final String TaiSonChargePointVendor = "TEISON";

    public String isDispatch;
    public String id;
    public int isOnline;//设备类型，这个0:离线 1: 在线 2:故障 3 升级中 4:校准中 5:电弧 6:温度过、欠压 7:位置异常 8:系统错误
    public int type;

    public String chargePointSerialNumber;
    public int connStatus;//枪头插拔状态
    public int errorCode;
    public String txStart;
    public long startTime;
    public long endTime;
    public long scheduleEnd;
    public long scheduleStart;
    public String chargePointVendor;

    public String idTagId;
    public String url;
    public boolean overRuleEnable;
    public float maxCurrent;
    public float voltage;
    public float voltage2;
    public float voltage3;
    public float current;
    public float current2;
    public float current3;

    public float temperature;

    public float power;
    public float energy;
    public String username;
    public String headImgUrl;
    public long spendTime;
    public float accEnergy;
    public String pileName;
    public float accEnergy2;
    public boolean directWorkMode;
    public String icardNum;
    public long updateTime;
    public String info;
    public String firmwareVersion;
    public String chargePointModel;
    public float maxVendorCurrent;
    public String owner;

    /**
     * Builds a new bean from a command response; any exception thrown by the response getters or
     * list lookups passes to the caller through the throws clause.
     */
    public static DevicesBean parseComResp(BluetoothOption.CommandResp resp) throws Exception {
        DevicesBean devicesBean = new DevicesBean();
        devicesBean.info = resp.getVendorInfo();
        devicesBean.connStatus = resp.getChargeStatus();
        // Energy is taken only when the response carries exactly one value; zero or several values
        // leave accEnergy at 0.
        if (resp.getAccEnergyCount() == 1) {
            devicesBean.accEnergy = resp.getAccEnergyList().get(0);
        } else {
            devicesBean.accEnergy = 0;
        }
        // The transaction length is multiplied by 1000, so 90 becomes 90000; the 1000L literal
        // makes the product a long.
        devicesBean.spendTime = resp.getTransactionLast() * 1000L;
        devicesBean.maxCurrent = resp.getMaxCurrent();
        devicesBean.power = resp.getPower();
        // Direct work mode is true only when the mode value equals exactly 1.
        devicesBean.directWorkMode = resp.getMode() == 1;

        // Copies one, two or three phase voltages in list order; a count of zero or above three
        // copies none and leaves all three at 0.
        int voltageCount = resp.getVoltageCount();
        if (voltageCount == 1) {
            devicesBean.voltage = resp.getVoltageList().get(0);
        } else if (voltageCount == 2) {
            devicesBean.voltage = resp.getVoltageList().get(0);
            devicesBean.voltage2 = resp.getVoltageList().get(1);
        } else if (voltageCount == 3) {
            devicesBean.voltage = resp.getVoltageList().get(0);
            devicesBean.voltage2 = resp.getVoltageList().get(1);
            devicesBean.voltage3 = resp.getVoltageList().get(2);
        }

        // Currents follow the same rule as voltages: one to three values are copied in order, and
        // any other count leaves all three at 0.
        int currentCount = resp.getCurrentCount();
        if (currentCount == 1) {
            devicesBean.current = resp.getCurrentList().get(0);
        } else if (currentCount == 2) {
            devicesBean.current = resp.getCurrentList().get(0);
            devicesBean.current2 = resp.getCurrentList().get(1);
        } else if (currentCount == 3) {
            devicesBean.current = resp.getCurrentList().get(0);
            devicesBean.current2 = resp.getCurrentList().get(1);
            devicesBean.current3 = resp.getCurrentList().get(2);
        }
        // Only the first temperature entry, index 0, is read.
        devicesBean.temperature = resp.getTemp(0);

        // Start and stop timestamps are multiplied by 1000 in the same way, so 1534203851 becomes
        // 1534203851000.
        devicesBean.startTime = resp.getStartTs() * 1000L;
        devicesBean.endTime = resp.getStopTs() * 1000L;

        devicesBean.idTagId = resp.getIdtag();

        devicesBean.owner = resp.getOwner();
        devicesBean.maxVendorCurrent = resp.getMaxVendorCurrent();
        return devicesBean;
    }


}
