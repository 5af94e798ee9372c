/*
 * Records which articles have been read and keeps one comment draft per article. Read markers are
 * ArticleReaded rows created with the article ID as their key. While the Realm is closed, the read
 * check reports false and marking becomes a no-op. Drafts are upserted by articleId, returned as
 * managed objects and deleted by ID.
 */
package com.quavoria.database.dao

import com.quavoria.database.model.ArticleReaded
import com.quavoria.database.model.CommentDraft
import io.realm.Realm

class ArticleDao(realm: Realm): BaseDao(realm) {

    fun isArticleReaded(id: String): Boolean {
        if (realm.isClosed) return false
        // Counts all matching rows and returns true when there is at least one.
        return (realm.where(ArticleReaded::class.java)
            ?.equalTo("articleId", id)
            ?.findAll()?.size ?: 0) > 0
    }

    fun setArticleReaded(id: String) {
        if (realm.isClosed) return
        // Checking first avoids creating a second row with the same key, which Realm would reject.
        if (!isArticleReaded(id))
            realm.executeTransaction {
                realm.createObject(ArticleReaded::class.java, id)
            }
    }

    fun saveComment(articleId: String, content: String) {
        realm.executeTransaction {
            var commentDraft =
                realm.where(CommentDraft::class.java).equalTo("articleId", articleId).findFirst()
            if (commentDraft == null) {
                // The new draft has no key at creation; both fields are filled in by the block
                // below.
                commentDraft = realm.createObject(CommentDraft::class.java)
            }
            commentDraft?.let {
                it.articleId = articleId
                it.content = content
            }
        }
    }

    fun getCommentContent(articleId: String): CommentDraft? {
        var comment: CommentDraft? = null
        realm.executeTransaction {
            comment =
                realm.where(CommentDraft::class.java).equalTo("articleId", articleId).findFirst()
        }
        return comment
    }

    fun deleteComment(articleId: String) {
        realm.executeTransaction {
            val comment =
                realm.where(CommentDraft::class.java).equalTo("articleId", articleId).findFirst()
            comment?.deleteFromRealm()
        }
    }
}
