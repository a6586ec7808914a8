/*
 * Holds two boolean flags and a string maximum current under capitalised field names.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class CpConfigBody {

    public boolean StopTransactionOnEVSideDisconnect;

    public String VendorMaxWorkCurrent;

    public boolean VendorDirectWorkMode;

}
