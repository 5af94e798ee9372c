/*
 * Tracks which articles have been read using Realm, and stores friend, topic-article and
 * related-article records as JSON rows through the app's content provider. The Realm part keys an
 * ArticleReaded object by article id, and marking an article first checks whether it is already
 * read. The companion methods go through ContentResolver with ReadLawContract URIs. Every row they
 * write is built by values(): a key, an owner, a sort value and the Gson JSON of the object.
 * toArticleInfo and cursorToUserInfo turn that JSON back into objects.
 */
package com.pelrivel.readlaw.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.google.gson.Gson
import com.pelrivel.readlaw.data.ArticleInfo
import com.pelrivel.readlaw.data.UserInfo
import com.quavoria.database.dao.BaseDao
import com.quavoria.database.model.ArticleReaded
import io.realm.Realm

/**
 * 用户已读数据
 */
class ArticleDao(realm: Realm) : BaseDao(realm) {
    /**
     * 判断文章是否已读
     */
    fun isArticleReaded(id: String) : Boolean {
        val query = realm.where(ArticleReaded::class.java)
        val results = query?.equalTo("articleId", id)?.findAll()
        // Any matching object counts as read; a null query or result counts as unread.
        return results!= null && results.size > 0
    }

    /**
     * 设置文章为已读状态
     */
    fun setArticleReaded(id: String) {
        // The check keeps a second object from being created under the same primary key, which
        // Realm rejects inside the transaction.
        if (!isArticleReaded(id)) {
            realm.executeTransaction {
                realm.createObject(ArticleReaded::class.java, id)
            }
        }
    }

    /**
     * The older screens' records, kept through ReadLawProvider: the friends of the signed-in user,
     * the articles of each topic and the articles related to an article.
     */
    companion object {
        private val gson = Gson()

        /** Creates the tables ahead of the first query. */
        @JvmStatic
        fun initialize(context: Context) {
            // The database is opened only for the side effect of opening it and is then closed
            // straight away.
            DatabaseHelper(context.applicationContext).writableDatabase.close()
        }

        /**
         * Only the key column is matched, and a null userId is looked up as the empty string,
         * which is the key saveFriend stores for a user with no id. A null cursor counts as not a
         * friend, and cursor.use closes the cursor after counting.
         */
        @JvmStatic
        fun isFriend(context: Context, userId: String?): Boolean {
            val cursor = context.contentResolver.query(ReadLawContract.Friend.CONTENT_URI, arrayOf(ReadLawContract.Columns.KEY),
                    ReadLawContract.Columns.KEY + "=?", arrayOf(userId ?: ""), null) ?: return false
            cursor.use { return it.count > 0 }
        }

        /**
         * Adding inserts a row keyed by userId with an empty owner, no sort value and the user's
         * JSON; removing deletes every row with that key.
         */
        @JvmStatic
        fun saveFriend(context: Context, user: UserInfo, friend: Boolean) {
            val resolver = context.contentResolver
            if (friend) {
                resolver.insert(ReadLawContract.Friend.CONTENT_URI, values(user.userId, "", null, gson.toJson(user)))
            } else {
                resolver.delete(ReadLawContract.Friend.CONTENT_URI, ReadLawContract.Columns.KEY + "=?", arrayOf(user.userId ?: ""))
            }
        }

        /** A topic's articles, newest first; read each row with toArticleInfo. */
        @JvmStatic
        fun queryByTopic(context: Context, topicId: String?): Cursor? =
                context.contentResolver.query(ReadLawContract.TopicArticle.CONTENT_URI, null,
                        ReadLawContract.Columns.OWNER + "=?", arrayOf(topicId ?: ""), ReadLawContract.Columns.SORT + " DESC")
                        ?.apply { setNotificationUri(context.contentResolver, ReadLawContract.TopicArticle.CONTENT_URI) }

        /** Keeps a page of a topic's articles; a first page replaces what the topic had. */
        @JvmStatic
        fun saveTopicArticles(context: Context, topicId: String?, articles: List<ArticleInfo>, firstPage: Boolean) {
            val resolver = context.contentResolver
            if (firstPage) {
                // Only a first page clears the topic's old rows, so later pages are added beside
                // them. A null topicId maps to the empty owner both here and in the rows inserted
                // below.
                resolver.delete(ReadLawContract.TopicArticle.CONTENT_URI, ReadLawContract.Columns.OWNER + "=?", arrayOf(topicId ?: ""))
            }
            // Each article's publishDate becomes the SORT value that queryByTopic orders by,
            // descending; an empty list inserts nothing.
            resolver.bulkInsert(ReadLawContract.TopicArticle.CONTENT_URI,
                    articles.map { values(it.articleId, topicId, it.publishDate, gson.toJson(it)) }.toTypedArray())
            // Cursors from queryByTopic registered this same URI, so they are told to reload.
            resolver.notifyChange(ReadLawContract.TopicArticle.CONTENT_URI, null)
        }

        /**
         * Decodes the current row's JSON column; this throws if the cursor lacks that column, such
         * as the key-only cursor in isFriend.
         */
        @JvmStatic
        fun toArticleInfo(cursor: Cursor): ArticleInfo =
                gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ReadLawContract.Columns.JSON)), ArticleInfo::class.java)

        @JvmStatic
        fun cursorToUserInfo(cursor: Cursor): UserInfo =
                gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ReadLawContract.Columns.JSON)), UserInfo::class.java)

        /**
         * Returns an empty list when the resolver gives no cursor; otherwise it returns every row
         * owned by the article, highest sort value first, and closes the cursor.
         */
        @JvmStatic
        fun getRelatedArticles(context: Context, articleId: String?): MutableList<ArticleInfo> {
            val articles = ArrayList<ArticleInfo>()
            val cursor = context.contentResolver.query(ReadLawContract.RelatedArticle.CONTENT_URI, null,
                    ReadLawContract.Columns.OWNER + "=?", arrayOf(articleId ?: ""), ReadLawContract.Columns.SORT + " DESC")
                    ?: return articles
            cursor.use { while (it.moveToNext()) articles.add(toArticleInfo(it)) }
            return articles
        }

        /**
         * Null key and owner are stored as empty strings so that lookups with an empty argument
         * find them; a missing sort value stays null.
         */
        private fun values(key: String?, owner: String?, sort: String?, json: String) = ContentValues().apply {
            put(ReadLawContract.Columns.KEY, key ?: "")
            put(ReadLawContract.Columns.OWNER, owner ?: "")
            put(ReadLawContract.Columns.SORT, sort)
            put(ReadLawContract.Columns.JSON, json)
        }
    }
}
