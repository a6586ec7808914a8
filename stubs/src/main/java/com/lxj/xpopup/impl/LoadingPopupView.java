/*
 * STAND-IN for XPopup (com.lxj.xpopup), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** A spinner with a line of text. */
public class LoadingPopupView extends CenterPopupView {

    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View createContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextColor(Color.BLACK);
        box.addView(text);
        return box;
    }
}
