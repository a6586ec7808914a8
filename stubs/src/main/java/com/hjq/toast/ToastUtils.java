/*
 * STAND-IN for Toaster (com.hjq.toast), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

/** Short toasts from any thread, on the app's context; needs no init call. */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** A null or empty text shows nothing. */
    public static void show(CharSequence text) {
        Application application = AppManager.getAppManager().getApplication();
        if (text == null || text.length() == 0 || application == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int stringId) {
        Application application = AppManager.getAppManager().getApplication();
        if (application != null) {
            show(application.getString(stringId));
        }
    }
}
