/*
 * STAND-IN for XPopup (com.lxj.xpopup), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup at the bottom of the screen; the content area shrinks for the keyboard, so it stays above it. */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
