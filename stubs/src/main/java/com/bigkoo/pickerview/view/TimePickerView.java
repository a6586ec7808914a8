/*
 * STAND-IN for Android-PickerView (com.bigkoo.pickerview), an outside library no registry serves: only
 * the members this app calls, written from its callers.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A date picker (the platform's date dialog): year, month and day; the fields not picked are zero.
 * It opens on the last picked day, at first today.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(type[0] ? year : 1970, type[1] ? month : 0, type[2] ? dayOfMonth : 1);
            selected.setTime(picked.getTime());
            listener.onTimeSelect(picked.getTime(), null);
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)).show();
    }
}
