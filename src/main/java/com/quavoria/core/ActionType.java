/*
 * String action tags for read, favorite and publish. They are plain strings rather than an enum,
 * so compare them with equals.
 */
package com.quavoria.core;

import androidx.annotation.NonNull;

public final class ActionType {
    @NonNull
    public static final String ACTION_READ = "read";

    @NonNull
    public static final String ACTION_FAVORITE = "favorite";

    @NonNull
    public static final String ACTION_PUBLISH = "publish";

    private ActionType() {
    }

    @NonNull
    public static final ActionType INSTANCE = new ActionType();
}
