/*
 * Carries one law regulation entry as flat, mutable fields: identifiers, title and article data,
 * publish and effective dates kept as strings, effective level and status fields, and hit and
 * reference counters. Each getter returns the field as stored, and each setter overwrites it
 * without validation. Unset object fields therefore read as null and unset ints as 0, except
 * sourceType, which starts at 3. Instances are grouped in LawRegulationGroupByEffectiveLevelInfo
 * lists.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationInfo {
    @Nullable
    private String announcementNumber;

    /**
     * Stays 0 until setArticleHitCount is called. Nothing here derives it from hitResult or
     * articleId.
     */
    private int articleHitCount;

    @Nullable
    private String articleId;

    @Nullable
    private String articleName;

    /**
     * Dates are held as raw strings, so no parsing or format check happens here. Comparing or
     * sorting them needs a conversion by the caller.
     */
    @Nullable
    private String effectiveDate;

    @Nullable
    private String effectiveLevel;

    @Nullable
    private String effectiveLevelName;

    /**
     * Status is split across three fields (color, text and the int effectiveStatusType) that are
     * set separately. A caller that changes one must change the others to keep them consistent.
     */
    @Nullable
    private String effectiveStatusColor;

    @Nullable
    private String effectiveStatusText;

    private int effectiveStatusType;

    @Nullable
    private String hitResult;

    /**
     * The two identifier fields, id and lawRegulationId, are stored independently. Nothing here
     * links them or requires either one.
     */
    @Nullable
    private String id;

    /**
     * Like articleHitCount, this stays 0 until its setter is called and is never computed here.
     */
    private int judgementReferenceCount;

    @Nullable
    private String lawRegulationId;

    @Nullable
    private String publishDate;

    @Nullable
    private String publishDepartment;

    @Nullable
    private String title;

    /**
     * Kept as a String, not a boolean, so callers compare its text instead of testing a flag, and
     * it can be null.
     */
    @Nullable
    private String watched;

    /**
     * Starts at 3 instead of the int default of 0, so an instance built without setSourceType
     * reports 3. setSourceType replaces it with any int, including 0.
     */
    private int sourceType = 3;

    @Nullable
    public final String getAnnouncementNumber() {
        return this.announcementNumber;
    }

    public final int getArticleHitCount() {
        return this.articleHitCount;
    }

    @Nullable
    public final String getArticleId() {
        return this.articleId;
    }

    @Nullable
    public final String getArticleName() {
        return this.articleName;
    }

    @Nullable
    public final String getEffectiveDate() {
        return this.effectiveDate;
    }

    @Nullable
    public final String getEffectiveLevel() {
        return this.effectiveLevel;
    }

    @Nullable
    public final String getEffectiveLevelName() {
        return this.effectiveLevelName;
    }

    @Nullable
    public final String getEffectiveStatusColor() {
        return this.effectiveStatusColor;
    }

    @Nullable
    public final String getEffectiveStatusText() {
        return this.effectiveStatusText;
    }

    public final int getEffectiveStatusType() {
        return this.effectiveStatusType;
    }

    @Nullable
    public final String getHitResult() {
        return this.hitResult;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final int getJudgementReferenceCount() {
        return this.judgementReferenceCount;
    }

    @Nullable
    public final String getLawRegulationId() {
        return this.lawRegulationId;
    }

    @Nullable
    public final String getPublishDate() {
        return this.publishDate;
    }

    @Nullable
    public final String getPublishDepartment() {
        return this.publishDepartment;
    }

    /**
     * Returns 3 for a fresh instance because of the field initializer.
     */
    public final int getSourceType() {
        return this.sourceType;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getWatched() {
        return this.watched;
    }

    public final void setAnnouncementNumber(@Nullable String announcementNumber) {
        this.announcementNumber = announcementNumber;
    }

    public final void setArticleHitCount(int articleHitCount) {
        this.articleHitCount = articleHitCount;
    }

    public final void setArticleId(@Nullable String articleId) {
        this.articleId = articleId;
    }

    public final void setArticleName(@Nullable String articleName) {
        this.articleName = articleName;
    }

    public final void setEffectiveDate(@Nullable String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public final void setEffectiveLevel(@Nullable String effectiveLevel) {
        this.effectiveLevel = effectiveLevel;
    }

    public final void setEffectiveLevelName(@Nullable String effectiveLevelName) {
        this.effectiveLevelName = effectiveLevelName;
    }

    public final void setEffectiveStatusColor(@Nullable String effectiveStatusColor) {
        this.effectiveStatusColor = effectiveStatusColor;
    }

    public final void setEffectiveStatusText(@Nullable String effectiveStatusText) {
        this.effectiveStatusText = effectiveStatusText;
    }

    public final void setEffectiveStatusType(int effectiveStatusType) {
        this.effectiveStatusType = effectiveStatusType;
    }

    public final void setHitResult(@Nullable String hitResult) {
        this.hitResult = hitResult;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setJudgementReferenceCount(int judgementReferenceCount) {
        this.judgementReferenceCount = judgementReferenceCount;
    }

    public final void setLawRegulationId(@Nullable String lawRegulationId) {
        this.lawRegulationId = lawRegulationId;
    }

    public final void setPublishDate(@Nullable String publishDate) {
        this.publishDate = publishDate;
    }

    public final void setPublishDepartment(@Nullable String publishDepartment) {
        this.publishDepartment = publishDepartment;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setWatched(@Nullable String watched) {
        this.watched = watched;
    }
}
