package com.pelrivel.readlaw.database;

import android.net.Uri;

/**
 * The tables ReadLawProvider serves. Each row keeps one record as JSON, found by its key (the
 * record's id) and, in the tables that relate records, by its owner (the topic or article it
 * belongs to); sort holds the record's date.
 */
public final class ReadLawContract {
    public static final Uri BASE_URI = Uri.parse("content://" + ReadLawProvider.AUTHORITY);

    /** The columns of every table. */
    public interface Columns {
        String KEY = "key";
        String OWNER = "owner";
        String SORT = "sort";
        String JSON = "json";
    }

    private ReadLawContract() {
    }

    public static final class Article implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "article");
    }

    public static final class RelatedArticle implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "relatedArticle");
    }

    public static final class FirstComment implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "firstComment");
    }

    public static final class UserInfo implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "userinfo");
    }

    public static final class SubComment implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "subComment");
    }

    public static final class FavArticle implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "favarticle");
    }

    public static final class TopicInfo implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "topicinfo");
    }

    public static final class TopicArticle implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "topic_article");
    }

    public static final class SalonArticle implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "salon_article");
    }

    public static final class Friend implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "friend");
    }

    public static final class ReadedArticle implements Columns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "readed_article");
    }
}
