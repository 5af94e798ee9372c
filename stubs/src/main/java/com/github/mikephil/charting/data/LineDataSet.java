package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LineDataSet of the chart library (com.github.mikephil.charting), written from the app's callers: the
 * points of one line and how it is drawn. Setters carry the chart library's names.
 */
public class LineDataSet {
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    public final List<Entry> entries;
    public final String label;
    public int lineColor = 0xFF8CEAFF, circleColor = 0xFF8CEAFF, circleHoleColor = Color.WHITE,
            valueTextColor = Color.BLACK;
    public float lineWidthDp = 1f, circleRadiusPx = 8f, circleHoleRadiusPx = 4f, valueTextSizeDp = 9f;
    public float formLineWidth = 1f, formSize = 8f;
    public boolean drawCircleHole = true, drawFilled;
    private Drawable fillDrawable;
    private Mode mode = Mode.LINEAR;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    /** Colour of the point circles. */
    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Colour of the hole inside each point circle. */
    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    /** Radius of the point circles, in pixels. */
    public void setCircleRadius(float px) {
        circleRadiusPx = px;
    }

    /** Colour of the line. */
    public void setColor(int color) {
        lineColor = color;
    }

    /** Radius of the hole inside each point circle, in pixels. */
    public void setCircleHoleRadius(float px) {
        circleHoleRadiusPx = px;
    }

    /** Whether point circles have a hole. */
    public void setDrawCircleHole(boolean draw) {
        drawCircleHole = draw;
    }

    /** Colour of the value labels. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** Width of the line, in dp (the app passes pixel counts, which are drawn as given). */
    public void setLineWidth(float width) {
        lineWidthDp = width;
    }

    /** Size of the value labels, in dp. */
    public void setValueTextSize(float size) {
        valueTextSizeDp = size;
    }

    /** Whether the area under the line is filled (with the fill drawable). */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** Line width of the legend form. */
    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    /** Size of the legend form. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
