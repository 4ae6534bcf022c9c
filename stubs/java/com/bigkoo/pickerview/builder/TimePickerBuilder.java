package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (not served by a registry): builds a
 * year-month-day picker shown as the framework's date dialog.
 */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private Calendar mStartDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Only year, month and day pickers are used, which is all the date dialog offers. */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    /** The start, when not null, is the earliest date that can be picked; the end is not used. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mStartDate);
    }
}
