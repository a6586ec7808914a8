/*
 * STAND-IN for XPopup (com.lxj.xpopup), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup drawn over the activity's content on a dimmed background. Its layout (getImplLayoutId) is
 * inflated and onCreate runs once, at the first show().
 */
public abstract class BasePopupView extends FrameLayout {

    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        setClickable(true);
    }

    protected abstract int getImplLayoutId();

    /** Where the popup's content sits over the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** The popup's content when it has no layout of its own. */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            View content = createContent();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams() == null
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : content.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity());
            content.setClickable(true);
            addView(content, params);
            created = true;
            onCreate();
        }
        if (!showing) {
            ViewGroup root = ((Activity) getContext()).findViewById(android.R.id.content);
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (showing && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
    }
}
