/*
 * Keeps a per-regulation read flag in Realm, and the flag defaults to true. regulationId is
 * neither a primary key nor non-null, so duplicate or null ids can all be stored and any
 * uniqueness depends on callers.
 */
package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

public class RegulationReaded extends RealmObject {

    private boolean readed;

    @Nullable
    private String regulationId;

    public RegulationReaded() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
        // Set through realmSet$ rather than the field so that a managed proxy applies the default
        // through its own setter; this runs after injection.
        realmSet$readed(true);
    }

    public boolean getReaded() {
        return realmGet$readed();
    }

    @Nullable
    public String getRegulationId() {
        return realmGet$regulationId();
    }

    public void setReaded(boolean readed) {
        realmSet$readed(readed);
    }

    public void setRegulationId(@Nullable String regulationId) {
        realmSet$regulationId(regulationId);
    }

    public boolean realmGet$readed() {
        return this.readed;
    }

    public String realmGet$regulationId() {
        return this.regulationId;
    }

    public void realmSet$readed(boolean readed) {
        this.readed = readed;
    }

    public void realmSet$regulationId(String regulationId) {
        this.regulationId = regulationId;
    }
}
