package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's time listener (not served by a registry): told which date was
 * picked.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
