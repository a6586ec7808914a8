/*
 * STAND-IN for MNProgressHUD's MProgressDialog (com.maning.mndialoglibrary), which no registry serves:
 * a modal spinner made of the platform Dialog and ProgressBar. Only the members the app calls.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class MProgressDialog {

    private final Dialog dialog;

    public MProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Safe to call when not showing, and twice. */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
