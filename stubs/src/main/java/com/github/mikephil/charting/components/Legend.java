package com.github.mikephil.charting.components;

/**
 * Stand-in for Legend of the chart library (com.github.mikephil.charting), written from the app's callers: the
 * chart's legend, which the app switches off.
 */
public class Legend extends ComponentBase {
}
