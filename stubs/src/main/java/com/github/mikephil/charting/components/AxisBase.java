package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for AxisBase of the chart library (com.github.mikephil.charting), written from the app's callers: an
 * axis of a chart. Setters carry the chart library's names.
 */
public abstract class AxisBase extends ComponentBase {
    public Float axisMinimum;
    public float granularity = 1f;
    public int axisLineColor = 0xFF808080;
    public boolean drawAxisLine = true, drawLabels = true, drawGridLines = true;
    private ValueFormatter valueFormatter;

    /** Lowest value on the axis. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Step between labels. */
    public void setGranularity(float step) {
        granularity = step;
    }

    /** Colour of the axis line. */
    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** Whether the axis line is drawn. */
    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    /** Whether the labels are drawn. */
    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    /** Whether grid lines are drawn across the chart. */
    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
