package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Stand-in for TimePickerDialog of the time-picker library (com.jzxiang.pickerview), written from the app's
 * callers: a dialog with year, month (and day) wheels between a minimum and a maximum date; its confirm button
 * reports the picked date to the listener.
 */
public class TimePickerDialog extends DialogFragment {
    private Type type = Type.YEAR_MONTH_DAY;
    private String title = "";
    private long minMillis = 0L, maxMillis = 4102444800000L, currentMillis = System.currentTimeMillis();
    private int themeColor, itemTextColor, itemTextSize;
    private OnDateSetListener callBack;
    private NumberPicker year, month, day;

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMinMillis(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        public Builder setMaxMillis(long millis) {
            dialog.maxMillis = millis;
            return this;
        }

        /** The date the wheels start at. */
        public Builder setCurrentMillis(long millis) {
            dialog.currentMillis = millis;
            return this;
        }

        /** Colour of the title and the buttons. */
        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setItemTextColor(int color) {
            dialog.itemTextColor = color;
            return this;
        }

        /** Text size of the wheel items, in sp. */
        public Builder setItemTextSize(int sp) {
            dialog.itemTextSize = sp;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar min = calendar(minMillis), max = calendar(maxMillis);
        Calendar current = calendar(Math.max(minMillis, Math.min(maxMillis, currentMillis)));
        LinearLayout row = new LinearLayout(requireContext());
        row.setGravity(Gravity.CENTER);
        year = wheel(row, min.get(Calendar.YEAR), max.get(Calendar.YEAR), current.get(Calendar.YEAR));
        month = wheel(row, 1, 12, current.get(Calendar.MONTH) + 1);
        if (type == Type.YEAR_MONTH_DAY) {
            day = wheel(row, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> {
                Calendar c = calendar(0);
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            };
            year.setOnValueChangedListener(fitDays);
            month.setOnValueChangedListener(fitDays);
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (callBack != null) callBack.onDateSet(this, pickedMillis());
                })
                .create();
        dialog.setOnShowListener(d -> {
            if (themeColor != 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColor);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColor);
            }
        });
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        return dialog;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(max, value)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (itemTextColor != 0) picker.setTextColor(itemTextColor);
            if (itemTextSize > 0) picker.setTextSize(itemTextSize * getResources().getDisplayMetrics().scaledDensity);
        }
        row.addView(picker);
        return picker;
    }

    private long pickedMillis() {
        Calendar c = calendar(0);
        c.set(year.getValue(), month.getValue() - 1, day != null ? day.getValue() : 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
