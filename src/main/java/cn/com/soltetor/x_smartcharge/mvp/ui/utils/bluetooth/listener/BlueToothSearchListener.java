/*
 * Callbacks for a BLE device search: the ScanResult list found so far, and the search closing with
 * a MAC address.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.utils.bluetooth.listener;

import android.bluetooth.le.ScanResult;

import java.util.List;

public interface BlueToothSearchListener {
    void onSearchClose(boolean isCanReConnect, String macAddress);

    void searchAbleDevice(List<ScanResult> list, boolean searchAll);
}
