package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for ComponentBase of the chart library (com.github.mikephil.charting), written from the app's callers:
 * a part of a chart that can be switched off and has a text colour.
 */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Text colour. */
    public void setTextColor(int color) {
        textColor = color;
    }
}
