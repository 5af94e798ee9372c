/*
 * Records in Realm whether an article, keyed by its String id, has been read; because articleId is
 * the primary key there is at most one row per id. Access goes through the realmGet$/realmSet$
 * accessors, which Realm's proxy overrides once the object is managed.
 */
package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.Nullable;

public class ArticleReaded extends RealmObject {

    @PrimaryKey
    @Nullable
    private String articleId;

    private boolean readed;

    public ArticleReaded() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
        // New objects default to read, so call setReaded(false) to store an unread row; going
        // through realmSet$ lets a proxy intercept the default.
        realmSet$readed(true);
    }

    @Nullable
    public String getArticleId() {
        return realmGet$articleId();
    }

    public boolean getReaded() {
        return realmGet$readed();
    }

    public void setArticleId(@Nullable String articleId) {
        realmSet$articleId(articleId);
    }

    public void setReaded(boolean readed) {
        realmSet$readed(readed);
    }

    public String realmGet$articleId() {
        return this.articleId;
    }

    public boolean realmGet$readed() {
        return this.readed;
    }

    public void realmSet$articleId(String articleId) {
        this.articleId = articleId;
    }

    public void realmSet$readed(boolean readed) {
        this.readed = readed;
    }
}
