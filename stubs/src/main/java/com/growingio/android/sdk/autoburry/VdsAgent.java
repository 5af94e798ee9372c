// Stand-in for GrowingIO analytics (com.growingio.android.sdk.autoburry.VdsAgent): records a shown dialog for
// analytics; no analytics are collected here.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;

public class VdsAgent {
    private VdsAgent() {
    }

    public static void showDialog(Dialog dialog) {
    }
}
