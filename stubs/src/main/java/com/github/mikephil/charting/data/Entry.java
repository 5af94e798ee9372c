package com.github.mikephil.charting.data;

/**
 * Stand-in for Entry of the chart library (com.github.mikephil.charting), written from the app's callers: one
 * point of a data set.
 */
public class Entry {
    public final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
