/*
 * Records a visitor as several separate user id strings, a profile id, a real name, a small avatar
 * URL and a visit date, all nullable. Nothing ties the ids together, so one may be set while
 * others are null, and the date is not parsed here.
 */
package com.quavoria.data;

import androidx.annotation.Nullable;

public final class VisitorInfo {
    /**
     * One of three separate user id fields; none is guaranteed to be filled, so readers should not
     * assume any one is present.
     */
    @Nullable
    private String hanukkahUserId;
    @Nullable
    private String profileId;
    @Nullable
    private String realName;
    @Nullable
    private String smallAvatarUrl;
    @Nullable
    private String victoryUserId;
    /**
     * Stored as text; comparing or sorting visits by date needs parsing outside this class.
     */
    @Nullable
    private String visitDate;
    @Nullable
    private String quavoriaUserId;

    @Nullable
    public final String getHanukkahUserId() {
        return hanukkahUserId;
    }

    @Nullable
    public final String getProfileId() {
        return profileId;
    }

    @Nullable
    public final String getRealName() {
        return realName;
    }

    @Nullable
    public final String getSmallAvatarUrl() {
        return smallAvatarUrl;
    }

    @Nullable
    public final String getVictoryUserId() {
        return victoryUserId;
    }

    @Nullable
    public final String getVisitDate() {
        return visitDate;
    }

    @Nullable
    public final String getQuavoriaUserId() {
        return quavoriaUserId;
    }

    public final void setHanukkahUserId(@Nullable String hanukkahUserId) {
        this.hanukkahUserId = hanukkahUserId;
    }

    public final void setProfileId(@Nullable String profileId) {
        this.profileId = profileId;
    }

    public final void setRealName(@Nullable String realName) {
        this.realName = realName;
    }

    public final void setSmallAvatarUrl(@Nullable String smallAvatarUrl) {
        this.smallAvatarUrl = smallAvatarUrl;
    }

    public final void setVictoryUserId(@Nullable String victoryUserId) {
        this.victoryUserId = victoryUserId;
    }

    public final void setVisitDate(@Nullable String visitDate) {
        this.visitDate = visitDate;
    }

    public final void setQuavoriaUserId(@Nullable String quavoriaUserId) {
        this.quavoriaUserId = quavoriaUserId;
    }
}
