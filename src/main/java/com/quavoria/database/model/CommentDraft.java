/*
 * Stores a nullable comment text in Realm next to the nullable id of the article it belongs to.
 * There is no primary key, so several drafts can share one articleId. If one draft per article is
 * wanted, the code that saves a draft must remove or update the earlier one itself.
 */
package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

public class CommentDraft extends RealmObject {

    @Nullable
    private String articleId;

    /**
     * Null and empty are distinct stored values; nothing here turns one into the other.
     */
    @Nullable
    private String content;

    public CommentDraft() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
    }

    @Nullable
    public String getArticleId() {
        return realmGet$articleId();
    }

    @Nullable
    public String getContent() {
        return realmGet$content();
    }

    public void setArticleId(@Nullable String articleId) {
        realmSet$articleId(articleId);
    }

    public void setContent(@Nullable String content) {
        realmSet$content(content);
    }

    public String realmGet$articleId() {
        return this.articleId;
    }

    public String realmGet$content() {
        return this.content;
    }

    public void realmSet$articleId(String articleId) {
        this.articleId = articleId;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }
}
