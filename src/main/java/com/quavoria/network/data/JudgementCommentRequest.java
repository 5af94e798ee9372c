/*
 * Carries comment content along with a judgement id and an experience id, all optional strings.
 * The class does not require either id, and it does not check that only one is set, so a caller
 * may send both, one or neither.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class JudgementCommentRequest {
    @Nullable
    private String judgementId;
    @Nullable
    private String experienceId;
    @Nullable
    private String content;

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getExperienceId() {
        return this.experienceId;
    }

    @Nullable
    public final String getJudgementId() {
        return this.judgementId;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setExperienceId(@Nullable String experienceId) {
        this.experienceId = experienceId;
    }

    public final void setJudgementId(@Nullable String judgementId) {
        this.judgementId = judgementId;
    }
}
