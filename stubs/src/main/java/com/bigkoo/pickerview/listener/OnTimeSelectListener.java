/*
 * STAND-IN for Android-PickerView (com.bigkoo.pickerview), an outside library no registry serves: only
 * the members this app calls, written from its callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The picked time; the view is the one that opened the picker, null here. */
    void onTimeSelect(Date date, View v);
}
