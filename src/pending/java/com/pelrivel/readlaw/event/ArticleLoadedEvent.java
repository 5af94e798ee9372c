package com.pelrivel.readlaw.event;

import com.pelrivel.readlaw.data.ArticleInfo;

/**
 * An article's details arrived.
 */
public class ArticleLoadedEvent {
    public ArticleInfo article;

    public ArticleLoadedEvent(ArticleInfo article) {
        this.article = article;
    }
}
