package com.pelrivel.readlaw;

/**
 * The other name the older screens give the application and its session: it is AppContext.
 */
public final class AppSession {
    private AppSession() {
    }

    public static AppContext getInstance() {
        return AppContext.getInstance();
    }
}
