/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** Shows the message briefly on the current screen (a toast: no material library here). */
    public static void snackbarText(String text) {
        ToastUtils.show(text);
    }

    /** Starts from the top activity, or from the application in a new task. */
    public static void startActivity(Intent intent) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getAppManager().getApplication().startActivity(intent);
        }
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static Drawable getDrawablebyResource(Context context, int drawableId) {
        return context.getDrawable(drawableId);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
