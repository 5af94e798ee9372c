/*
 * Describes one card for Realm storage as six nullable strings: button text, description, image
 * URL, subtitle, title and url. It has no primary key and is the element type of the cards list in
 * the multi-card model, so a card is reached through that list. Getters and setters forward to
 * realmGet$/realmSet$ pairs, which Realm's proxy overrides when the object is managed.
 */
package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

public class SubjectCardMessage extends RealmObject {

    @Nullable
    private String buttonTxt;

    @Nullable
    private String description;

    @Nullable
    private String imageUrl;

    @Nullable
    private String subtitle;

    @Nullable
    private String title;

    @Nullable
    private String url;

    public SubjectCardMessage() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
    }

    /**
     * Nothing assigns defaults, so each getter returns null for a field that was never set, and
     * display code must handle a card with any subset of fields missing.
     */
    @Nullable
    public String getButtonTxt() {
        return realmGet$buttonTxt();
    }

    @Nullable
    public String getDescription() {
        return realmGet$description();
    }

    @Nullable
    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    @Nullable
    public String getSubtitle() {
        return realmGet$subtitle();
    }

    @Nullable
    public String getTitle() {
        return realmGet$title();
    }

    @Nullable
    public String getUrl() {
        return realmGet$url();
    }

    public void setButtonTxt(@Nullable String buttonTxt) {
        realmSet$buttonTxt(buttonTxt);
    }

    public void setDescription(@Nullable String description) {
        realmSet$description(description);
    }

    public void setImageUrl(@Nullable String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public void setSubtitle(@Nullable String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setTitle(@Nullable String title) {
        realmSet$title(title);
    }

    public void setUrl(@Nullable String url) {
        realmSet$url(url);
    }

    /**
     * Raw field accessors: on an unmanaged card they read the Java fields, while a managed proxy
     * replaces them to read the stored columns.
     */
    public String realmGet$buttonTxt() {
        return this.buttonTxt;
    }

    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    public String realmGet$subtitle() {
        return this.subtitle;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$url() {
        return this.url;
    }

    /**
     * Writing through a managed proxy needs an open write transaction, as with any Realm object;
     * on an unmanaged card these only assign the field.
     */
    public void realmSet$buttonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }
}
