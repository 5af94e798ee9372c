package com.quavoria.core;

import y4.d_2;

public final class ContentType {
    /**
     * Content type names are lowercase strings, and String.equals matching on them is
     * case-sensitive.
     */
    @d_2
    public static final String TYPE_ARTICLE = "article";

    @d_2
    public static final String TYPE_COURSE = "course";

    private ContentType() {
    }

    @d_2
    public static final ContentType INSTANCE = new ContentType();
}
