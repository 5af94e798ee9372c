/*
 * Groups cards for Realm under a nullable title, holding them in a RealmList of the card model.
 * Accessors forward to realmGet$/realmSet$ pairs, which Realm's proxy overrides once the object is
 * managed.
 */
package com.quavoria.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

public class SubjectMultiCardMessage extends RealmObject {

    /**
     * May be null on an unmanaged object until setCards is called.
     */
    @Nullable
    private RealmList<SubjectCardMessage> cards;

    @Nullable
    private String title;

    public SubjectMultiCardMessage() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
    }

    @Nullable
    public RealmList<SubjectCardMessage> getCards() {
        return realmGet$cards();
    }

    @Nullable
    public String getTitle() {
        return realmGet$title();
    }

    public void setCards(@Nullable RealmList<SubjectCardMessage> cards) {
        realmSet$cards(cards);
    }

    public void setTitle(@Nullable String title) {
        realmSet$title(title);
    }

    /**
     * Uses the raw RealmList type, so getCards converts it unchecked and only SubjectCardMessage
     * elements should go into the list.
     */
    public RealmList realmGet$cards() {
        return this.cards;
    }

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$cards(RealmList cards) {
        this.cards = cards;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
