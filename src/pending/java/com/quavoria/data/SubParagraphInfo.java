package com.quavoria.data;

import y4.e_2;

/**
 * number reads 0 until set, so 0 is also the default.
 */
public final class SubParagraphInfo {
    private int number;
    @e_2
    private String text;

    public final int getNumber() {
        return number;
    }

    @e_2
    public final String getText() {
        return text;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final void setText(@e_2 String text) {
        this.text = text;
    }
}
