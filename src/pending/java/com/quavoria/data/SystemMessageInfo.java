package com.quavoria.data;

import y4.e_2;

public final class SystemMessageInfo {
    @e_2
    private String content;
    @e_2
    private String id;
    /**
     * publishDate is kept as a string; nothing here parses it or checks its format.
     */
    @e_2
    private String publishDate;

    @e_2
    public final String getContent() {
        return content;
    }

    @e_2
    public final String getId() {
        return id;
    }

    @e_2
    public final String getPublishDate() {
        return publishDate;
    }

    public final void setContent(@e_2 String content) {
        this.content = content;
    }

    public final void setId(@e_2 String id) {
        this.id = id;
    }

    public final void setPublishDate(@e_2 String publishDate) {
        this.publishDate = publishDate;
    }
}
