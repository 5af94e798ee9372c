package com.quavoria.data;

import y4.e_2;

/**
 * Keeps three separate user ids plus a profile id. They are independent, and any of them may be
 * null.
 */
public final class VisitorInfo {
    @e_2
    private String hanukkahUserId;
    @e_2
    private String profileId;
    @e_2
    private String realName;
    @e_2
    private String smallAvatarUrl;
    @e_2
    private String victoryUserId;
    /**
     * visitDate is a raw string; nothing here parses or orders it.
     */
    @e_2
    private String visitDate;
    @e_2
    private String quavoriaUserId;

    @e_2
    public final String getHanukkahUserId() {
        return hanukkahUserId;
    }

    @e_2
    public final String getProfileId() {
        return profileId;
    }

    @e_2
    public final String getRealName() {
        return realName;
    }

    @e_2
    public final String getSmallAvatarUrl() {
        return smallAvatarUrl;
    }

    @e_2
    public final String getVictoryUserId() {
        return victoryUserId;
    }

    @e_2
    public final String getVisitDate() {
        return visitDate;
    }

    @e_2
    public final String getQuavoriaUserId() {
        return quavoriaUserId;
    }

    public final void setHanukkahUserId(@e_2 String hanukkahUserId) {
        this.hanukkahUserId = hanukkahUserId;
    }

    public final void setProfileId(@e_2 String profileId) {
        this.profileId = profileId;
    }

    public final void setRealName(@e_2 String realName) {
        this.realName = realName;
    }

    public final void setSmallAvatarUrl(@e_2 String smallAvatarUrl) {
        this.smallAvatarUrl = smallAvatarUrl;
    }

    public final void setVictoryUserId(@e_2 String victoryUserId) {
        this.victoryUserId = victoryUserId;
    }

    public final void setVisitDate(@e_2 String visitDate) {
        this.visitDate = visitDate;
    }

    public final void setQuavoriaUserId(@e_2 String quavoriaUserId) {
        this.quavoriaUserId = quavoriaUserId;
    }
}
