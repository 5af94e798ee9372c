/*
 * Holds one paragraph of regulation text with an int type code and a hit flag; implementing
 * Serializable lets instances be written with standard Java serialization.
 */
package com.quavoria.data;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class RegulationParagraph implements Serializable {
    /**
     * Defaults to false until setHit is called.
     */
    private boolean isHit;
    @Nullable
    private String text;
    private int type;

    @Nullable
    public final String getText() {
        return text;
    }

    public final int getType() {
        return type;
    }

    public final boolean isHit() {
        return isHit;
    }

    public final void setHit(boolean isHit) {
        this.isHit = isHit;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
