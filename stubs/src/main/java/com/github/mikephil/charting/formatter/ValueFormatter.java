package com.github.mikephil.charting.formatter;

/**
 * Stand-in for ValueFormatter of the chart library (com.github.mikephil.charting), written from the app's callers:
 * turns a value (a point's y, or an x position on the axis) into its label.
 */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
