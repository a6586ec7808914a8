/*
 * STAND-IN for RxErrorHandler (me.jessyan.rxerrorhandler), an outside library no registry serves: only
 * the members this app calls, written from its callers.
 */
package me.jessyan.rxerrorhandler.core;

import com.hjq.toast.ToastUtils;

/** The app-wide error listener: shows a failed request's message as a toast. */
public class RxErrorHandler {

    public void handleError(Throwable t) {
        ToastUtils.show(t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName());
    }
}
