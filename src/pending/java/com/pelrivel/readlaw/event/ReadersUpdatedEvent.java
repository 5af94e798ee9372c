package com.pelrivel.readlaw.event;

import com.pelrivel.readlaw.data.UserInfo;

import java.util.List;

/**
 * The friends who read an article arrived.
 */
public class ReadersUpdatedEvent {
    private final String articleId;
    private final List<UserInfo> readers;

    public ReadersUpdatedEvent(String articleId, List<UserInfo> readers) {
        this.articleId = articleId;
        this.readers = readers;
    }

    public String getArticleId() {
        return articleId;
    }

    public List<UserInfo> getReaders() {
        return readers;
    }
}
