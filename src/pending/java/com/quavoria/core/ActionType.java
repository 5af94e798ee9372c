package com.quavoria.core;

import y4.d_2;

public final class ActionType {
    /**
     * Action names are lowercase strings, and String.equals matching on them is case-sensitive.
     */
    @d_2
    public static final String ACTION_READ = "read";

    @d_2
    public static final String ACTION_FAVORITE = "favorite";

    @d_2
    public static final String ACTION_PUBLISH = "publish";

    private ActionType() {
    }

    @d_2
    public static final ActionType INSTANCE = new ActionType();
}
