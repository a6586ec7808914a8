package cn.com.soltetor.chargecore.utils;

import android.util.Log;

import cn.com.soltetor.chargecore.global.Constant;

public class LogUtils {

    /**
     * Logs at error level while Constant.DEBUG is on.
     */
    public static void e(String tag, String msg) {
        if (Constant.DEBUG) {
            Log.e(tag, msg);
        }
    }
}
