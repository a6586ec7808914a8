/*
 * STAND-IN for StatusBarUtil (com.jaeger.library), an outside library no registry serves: only the
 * members this app calls, written from its callers.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Gives the status bar the solid colour. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
