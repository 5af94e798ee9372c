/*
 * String tags marking content as an article or a course; compare them by value with equals.
 */
package com.quavoria.core;

import androidx.annotation.NonNull;

public final class ContentType {
    @NonNull
    public static final String TYPE_ARTICLE = "article";

    @NonNull
    public static final String TYPE_COURSE = "course";

    private ContentType() {
    }

    @NonNull
    public static final ContentType INSTANCE = new ContentType();
}
