/*
 * Marks a judgement id as read in Realm. Unlike the article read model, judgementId is not a
 * primary key, so saving the same id twice yields two rows and lookups must tolerate duplicates.
 */
package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

public class JudgementReaded extends RealmObject {

    @Nullable
    private String judgementId;

    private boolean readed;

    public JudgementReaded() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
        // Defaults the flag to true after context injection, so a newly created object already
        // counts as read unless the caller clears it.
        realmSet$readed(true);
    }

    @Nullable
    public String getJudgementId() {
        return realmGet$judgementId();
    }

    public boolean getReaded() {
        return realmGet$readed();
    }

    public void setJudgementId(@Nullable String judgementId) {
        realmSet$judgementId(judgementId);
    }

    public void setReaded(boolean readed) {
        realmSet$readed(readed);
    }

    public String realmGet$judgementId() {
        return this.judgementId;
    }

    public boolean realmGet$readed() {
        return this.readed;
    }

    public void realmSet$judgementId(String judgementId) {
        this.judgementId = judgementId;
    }

    public void realmSet$readed(boolean readed) {
        this.readed = readed;
    }
}
