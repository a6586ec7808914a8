/*
 * STAND-IN for CustomPopwindow (com.example.zhouwei.library), an outside library no registry serves:
 * only the members this app calls, written from its callers.
 */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A PopupWindow shown under an anchor; while it shows, the activity's window can be dimmed. */
public class CustomPopWindow {

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private boolean mEnableBackgroundDark;
    private float mBackgroundDarkAlpha = 1f;
    private int mAnimationStyle = -1;
    private boolean mFocusable = true;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mEnableBackgroundDark) {
            setWindowAlpha(mBackgroundDarkAlpha);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mFocusable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setOnDismissListener(() -> {
            if (mEnableBackgroundDark) {
                setWindowAlpha(1f);
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            mCustomPopWindow.mEnableBackgroundDark = enable;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mCustomPopWindow.mBackgroundDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
