package com.pelrivel.readlaw.task;

import android.content.Context;

/**
 * The web addresses of an article: the same pages the current article screens open and share.
 */
public final class ArticleUrls {
    private ArticleUrls() {
    }

    public static String getContentUrl(Context context, String articleId) {
        return article(articleId).getContentUrl();
    }

    public static String getShareUrl(String articleId) {
        return article(articleId).getShareUrl();
    }

    private static com.quavoria.data.ArticleInfo article(String articleId) {
        com.quavoria.data.ArticleInfo info = new com.quavoria.data.ArticleInfo();
        info.setArticleId(articleId);
        return info;
    }
}
