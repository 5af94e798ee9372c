/*
 * Pairs an id with a text string, both nullable and stored exactly as passed to the setters.
 */
package com.quavoria.data;

import androidx.annotation.Nullable;

public final class RevisedVersionsBean {
    /**
     * Null until set; no format is checked.
     */
    @Nullable
    private String id;
    @Nullable
    private String text;

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }
}
