// Stand-in for LinkedME (com.microquation.linkedme.android.LinkedME): the deep-link service's client. Its
// service can't be reached here, so no deep link arrives through it; it keeps the settings the app gives it.
package com.microquation.linkedme.android;

import android.content.Context;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    private boolean privacyAgreed;
    private boolean immediate;
    private String handleActivity;

    private LinkedME() {
    }

    /** Starts the client for the app (once); the service it would reach is not here. */
    public static LinkedME getInstance(Context context) {
        return INSTANCE;
    }

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    /** Whether the user agreed to the privacy policy, which the service needs before it may run. */
    public void setPrivacyStatus(boolean agreed) {
        privacyAgreed = agreed;
    }

    /** Whether a deep link opens its screen at once. */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    /** The activity a deep link opens, with its LinkProperties in the "lmLinkProperties" extra. */
    public void setHandleActivity(String activityClassName) {
        handleActivity = activityClassName;
    }
}
