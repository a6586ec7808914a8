/*
 * Three float readings, L1 to L3; -1 marks unset, and clear() restores it.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class BluetoothDispatchBoxBean {
    public float L1Vaule = -1;
    public float L2Vaule = -1;
    public float L3Vaule = -1;

    public void clear() {
        L1Vaule = -1;
        L2Vaule = -1;
        L3Vaule = -1;
    }
}
