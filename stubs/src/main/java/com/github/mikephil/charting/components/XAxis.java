package com.github.mikephil.charting.components;

/**
 * Stand-in for XAxis of the chart library (com.github.mikephil.charting), written from the app's callers: the
 * horizontal axis, with its labels above or below the chart.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
