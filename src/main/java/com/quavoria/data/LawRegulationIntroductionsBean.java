/*
 * Holds one piece of introduction text with an int alignment code. Both fields are set and read
 * directly: text may be null, and textAlign defaults to 0.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationIntroductionsBean {

    @Nullable
    private String text;

    private int textAlign;

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final int getTextAlign() {
        return this.textAlign;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }
}
