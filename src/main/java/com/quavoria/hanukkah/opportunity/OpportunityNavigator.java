/*
 * Declares a final class with one private static helper taking an Intent, a page name and
 * JsParams.
 */
package com.quavoria.hanukkah.opportunity;

import android.content.Intent;

import com.quavoria.util.JsParams;

public final class OpportunityNavigator {

    private static final void startWithParams(Intent intent, String pageName, JsParams jsParams) {
    }
}
