// Stand-in for GrowingIO analytics (com.growingio.android.sdk.agent.VdsAgent): records a click for analytics;
// no analytics are collected here.
package com.growingio.android.sdk.agent;

import android.view.View;

public class VdsAgent {
    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }
}
