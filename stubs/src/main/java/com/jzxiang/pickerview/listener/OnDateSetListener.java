package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Stand-in for OnDateSetListener of the time-picker library (com.jzxiang.pickerview), written from the app's
 * callers: told the picked date as milliseconds (local time, start of the day; day 1 without a day column).
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
