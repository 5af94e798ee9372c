// Stand-in for LinkedME (com.microquation.linkedme.android.LinkedME): the deep-link service's client. Its
// service can't be reached here, so no deep link arrives through it; it keeps the settings the app gives it.
package com.microquation.linkedme.android;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    private boolean privacyAgreed;
    private boolean immediate;

    private LinkedME() {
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
}
