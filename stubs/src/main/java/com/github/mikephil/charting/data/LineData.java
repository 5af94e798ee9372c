package com.github.mikephil.charting.data;

/**
 * Stand-in for LineData of the chart library (com.github.mikephil.charting), written from the app's callers: the
 * data a line chart draws (one data set).
 */
public class LineData {
    final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
