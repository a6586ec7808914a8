/*
 * STAND-IN for XPopup (com.lxj.xpopup), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup in the middle of the screen. */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
