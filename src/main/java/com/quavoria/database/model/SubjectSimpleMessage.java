/*
 * Keeps a simple message in Realm: nullable content, goUrl, imageUrl and title strings plus an int
 * from that starts at 1. Each public accessor forwards to a realmGet$/realmSet$ pair. On an
 * unmanaged instance that pair reads or writes the field, and Realm's proxy overrides it to use
 * the stored row.
 */
package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

public class SubjectSimpleMessage extends RealmObject {

    @Nullable
    private String content;

    /**
     * A primitive int is never null, and unlike the other int fields in these models this one does
     * not start at 0.
     */
    private int from;

    @Nullable
    private String goUrl;

    @Nullable
    private String imageUrl;

    @Nullable
    private String title;

    public SubjectSimpleMessage() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
        // Defaults from to 1 after context injection, so an object built without setFrom reports
        // 1, not 0.
        realmSet$from(1);
    }

    @Nullable
    public String getContent() {
        return realmGet$content();
    }

    public int getFrom() {
        return realmGet$from();
    }

    @Nullable
    public String getGoUrl() {
        return realmGet$goUrl();
    }

    @Nullable
    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    @Nullable
    public String getTitle() {
        return realmGet$title();
    }

    public void setContent(@Nullable String content) {
        realmSet$content(content);
    }

    /**
     * Any int is accepted; nothing here checks the value against a known set.
     */
    public void setFrom(int from) {
        realmSet$from(from);
    }

    public void setGoUrl(@Nullable String goUrl) {
        realmSet$goUrl(goUrl);
    }

    public void setImageUrl(@Nullable String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public void setTitle(@Nullable String title) {
        realmSet$title(title);
    }

    public String realmGet$content() {
        return this.content;
    }

    public int realmGet$from() {
        return this.from;
    }

    public String realmGet$goUrl() {
        return this.goUrl;
    }

    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    public void realmSet$from(int from) {
        this.from = from;
    }

    public void realmSet$goUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
