package cn.com.soltetor.chargecore.utils;

import android.content.Context;

import com.maning.mndialoglibrary.MProgressDialog;

public class ProjectUtils {

    /**
     * Returns the given progress dialog, or a new one for the context when there is none yet.
     */
    public static MProgressDialog dialog(MProgressDialog mProgressDialog, Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog(context);
        }
        return mProgressDialog;
    }
}
