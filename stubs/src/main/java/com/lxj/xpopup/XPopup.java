/*
 * STAND-IN for XPopup (com.lxj.xpopup), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public final class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A popup here is always removed from the screen on dismiss. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, title);
        }
    }
}
