/*
 * Groups a list of SubParagraphInfo under an int type and a text label. The list is kept by
 * reference and may be null, and nothing checks that type and typeText agree.
 */
package com.quavoria.data;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ParagraphInfo {
    @Nullable
    private List<SubParagraphInfo> subParagraphs;

    /**
     * Stays 0 until setType is called.
     */
    private int type;

    @Nullable
    private String typeText;

    @Nullable
    public final List<SubParagraphInfo> getSubParagraphs() {
        return subParagraphs;
    }

    public final int getType() {
        return type;
    }

    @Nullable
    public final String getTypeText() {
        return typeText;
    }

    public final void setSubParagraphs(@Nullable List<SubParagraphInfo> subParagraphs) {
        this.subParagraphs = subParagraphs;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeText(@Nullable String typeText) {
        this.typeText = typeText;
    }
}
