/*
 * Pairs a LabelInfo with an int like count and a boolean like status, keyed by profileLabelId. All
 * four fields are mutable and unchecked.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class ProfileLabelInfo {
    @Nullable
    private LabelInfo label;

    /**
     * likeCount and likeStatus are separate fields, so flipping likeStatus does not change
     * likeCount. Code that toggles a like must update both.
     */
    private int likeCount;

    private boolean likeStatus;

    @Nullable
    private String profileLabelId;

    @Nullable
    public final LabelInfo getLabel() {
        return label;
    }

    public final int getLikeCount() {
        return likeCount;
    }

    public final boolean getLikeStatus() {
        return likeStatus;
    }

    @Nullable
    public final String getProfileLabelId() {
        return profileLabelId;
    }

    public final void setLabel(@Nullable LabelInfo label) {
        this.label = label;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public final void setProfileLabelId(@Nullable String profileLabelId) {
        this.profileLabelId = profileLabelId;
    }
}
