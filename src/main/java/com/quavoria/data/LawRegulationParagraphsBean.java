/*
 * Represents one paragraph of a law regulation as an id, text, an int type and a reference count,
 * all set and read without checks.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationParagraphsBean {

    @Nullable
    private String id;

    /**
     * Stays 0 until setReferenceCount is called. No method here counts references, so the value
     * reflects only what the caller supplied.
     */
    private int referenceCount;

    @Nullable
    private String text;

    private int type;

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final int getReferenceCount() {
        return this.referenceCount;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final int getType() {
        return this.type;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setReferenceCount(int referenceCount) {
        this.referenceCount = referenceCount;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
