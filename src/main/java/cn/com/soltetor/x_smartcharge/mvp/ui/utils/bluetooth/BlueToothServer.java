package cn.com.soltetor.x_smartcharge.mvp.ui.utils.bluetooth;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one BlueToothHelper per name, so every caller asking for the same name shares it.
 */
public class BlueToothServer {

    private static final Map<String, BlueToothHelper> HELPERS = new HashMap<>();

    public static synchronized BlueToothHelper getHelper(Activity activity, String name) {
        BlueToothHelper helper = HELPERS.get(name);
        if (helper == null) {
            helper = new BlueToothHelper();
            HELPERS.put(name, helper);
        }
        return helper;
    }
}
