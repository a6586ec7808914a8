/*
 * STAND-IN for RxErrorHandler (me.jessyan.rxerrorhandler), an outside library no registry serves: only
 * the members this app calls, written from its callers.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** The app-wide error listener: shows a failed request's message as a toast. */
public class RxErrorHandler {

    private final Context context;

    public RxErrorHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void handleError(Throwable t) {
        String text = t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
