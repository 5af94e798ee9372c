package com.quavoria.data;

import y4.e_2;

/**
 * Pairs an id with its display text; both are null until set.
 */
public final class RevisedVersionsBean {
    @e_2
    private String id;
    @e_2
    private String text;

    @e_2
    public final String getId() {
        return id;
    }

    @e_2
    public final String getText() {
        return text;
    }

    public final void setId(@e_2 String id) {
        this.id = id;
    }

    public final void setText(@e_2 String text) {
        this.text = text;
    }
}
