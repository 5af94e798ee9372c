/*
 * Carries one system message as an id, its content and a publish date, all nullable strings stored
 * as given.
 */
package com.quavoria.data;

import androidx.annotation.Nullable;

public final class SystemMessageInfo {
    @Nullable
    private String content;
    @Nullable
    private String id;
    /**
     * Kept as a raw string, so no date parsing or format check happens here; callers that parse it
     * must handle null and malformed text.
     */
    @Nullable
    private String publishDate;

    @Nullable
    public final String getContent() {
        return content;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getPublishDate() {
        return publishDate;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setPublishDate(@Nullable String publishDate) {
        this.publishDate = publishDate;
    }
}
