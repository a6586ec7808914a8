package cn.com.soltetor.x_smartcharge.mvp.model.eventbus;

/**
 * A Bluetooth connection event passed to BlueToothOperaListener.onConnectStatus (type only: nothing in the app
 * builds or reads one yet).
 */
public class BlueToothAction {
}
