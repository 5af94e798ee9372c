package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.e4_2;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

/**
 * Draft text tied to an articleId. The fields are used only through realmGet$/realmSet$, which a
 * managed proxy overrides; touching them directly would bypass the stored row.
 */
public class CommentDraft extends RealmObject implements e4_2 {

    @Nullable
    private String articleId;

    @Nullable
    private String content;

    /**
     * There are no defaults: articleId and content both start as null.
     */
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

    @Override
    public String realmGet$articleId() {
        return this.articleId;
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public void realmSet$articleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }
}
