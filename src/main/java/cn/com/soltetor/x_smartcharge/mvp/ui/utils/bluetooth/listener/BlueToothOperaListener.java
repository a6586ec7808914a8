/*
 * Callbacks that a Bluetooth component reports through: connection-status actions, parsed
 * BluetoothOption messages, the security-negotiation outcome, BluFi Wi-Fi scan results, and
 * separate success signals for 4G and Wi-Fi. Two methods take a single boolean flag.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.utils.bluetooth.listener;

import blufi.espressif.response.BlufiScanResult;

import cn.com.soltetor.x_smartcharge.mvp.model.eventbus.BlueToothAction;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BluetoothOption;

import java.util.List;

public interface BlueToothOperaListener {
    void onConnectStatus(BlueToothAction action);

    void handleMessage(BluetoothOption.Message bluetoothMessage);

    void setConfigureStatus(boolean isBle4g);

    void onConnectNegotiateSecurityStatus(boolean sucess);

    void showScanWifiResult(List<BlufiScanResult> scanResults);

    void setScanAbleStatus(boolean isBle4g);

    void connect4gSuccess();

    void connectWiFiSuccess();
}
