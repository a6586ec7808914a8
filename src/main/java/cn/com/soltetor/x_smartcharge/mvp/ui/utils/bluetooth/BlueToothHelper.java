/*
 * An empty class; BlueToothServer keeps one instance of it per name.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.utils.bluetooth;

public class BlueToothHelper {
}
