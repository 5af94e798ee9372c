package com.github.mikephil.charting.components;

/**
 * Stand-in for YAxis of the chart library (com.github.mikephil.charting), written from the app's callers: a
 * vertical axis; its minimum bounds the chart's values from below.
 */
public class YAxis extends AxisBase {
}
