package com.github.mikephil.charting.components;

/**
 * Stand-in for Description of the chart library (com.github.mikephil.charting), written from the app's callers:
 * the chart's description text, which the app switches off.
 */
public class Description extends ComponentBase {
}
