/*
 * Pairs an int number with a text string; the number defaults to 0 and the text to null until set.
 */
package com.quavoria.data;

import androidx.annotation.Nullable;

public final class SubParagraphInfo {
    private int number;
    @Nullable
    private String text;

    public final int getNumber() {
        return number;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }
}
