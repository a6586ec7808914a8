/*
 * Holds the state of one connector: a transaction id, a timestamp and a set of meter readings
 * (energy, current, voltage, frequency and temperature). The fields are filled one at a time
 * through the setters, or four at once from a vendor status request. No reading is derived from
 * another here. Apart from connectorId, which other classes in this package can read directly,
 * only the transaction id has a getter.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity.charge;

import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataVendorStatusReq;

/**
 * One connector of a charge pile (0 stands for the pile itself): its transaction and meter readings.
 */
public class Connector {
    /**
     * Package-private and final, so it is fixed at construction and other classes in this package
     * read it without a getter.
     */
    final int connectorId;
    /**
     * Stays 0 until setTransactionID is called, so getTransactionID returns 0 for a connector that
     * never had one set.
     */
    private int transactionID;
    private long timestamp;
    private double energyActiveStartTransactionValue;
    private double energyActiveEndTransactionValue;
    private double energyActiveImportRegister;
    private double energyActiveImportIntervalSample;
    private double energyActiveImportIntervalPeriodic;
    private double currentImport;
    private double currentOffered;
    private double voltage;
    private double frequency;
    private double temperature;

    /**
     * Only the id is set here; every reading and the transaction id start at 0 until a setter or
     * updateFromDataVendorStatusReq fills them.
     */
    public Connector(int connectorId) {
        this.connectorId = connectorId;
    }

    /**
     * Takes the readings of the vendor's own status report.
     */
    public void updateFromDataVendorStatusReq(DataVendorStatusReq req) {
        // The request's current goes to currentImport and its energy to
        // energyActiveImportRegister. A later setter call on those fields replaces the vendor
        // value, and the next vendor request replaces the setter value. The start and end values,
        // the interval samples, currentOffered and frequency are left as they were.
        voltage = req.getVoltage();
        currentImport = req.getCurrent();
        energyActiveImportRegister = req.getEnergy();
        temperature = req.getTemperature();
    }

    public int getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(int transactionID) {
        this.transactionID = transactionID;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEnergyActiveStartTransactionValue(double energyActiveStartTransactionValue) {
        this.energyActiveStartTransactionValue = energyActiveStartTransactionValue;
    }

    public void setEnergyActiveEndTransactionValue(double energyActiveEndTransactionValue) {
        this.energyActiveEndTransactionValue = energyActiveEndTransactionValue;
    }

    public void setEnergyActiveImportRegister(double energyActiveImportRegister) {
        this.energyActiveImportRegister = energyActiveImportRegister;
    }

    public void setEnergyActiveImportIntervalSample(double energyActiveImportIntervalSample) {
        this.energyActiveImportIntervalSample = energyActiveImportIntervalSample;
    }

    public void setEnergyActiveImportIntervalPeriodic(double energyActiveImportIntervalPeriodic) {
        this.energyActiveImportIntervalPeriodic = energyActiveImportIntervalPeriodic;
    }

    public void setCurrentImport(double currentImport) {
        this.currentImport = currentImport;
    }

    public void setCurrentOffered(double currentOffered) {
        this.currentOffered = currentOffered;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
