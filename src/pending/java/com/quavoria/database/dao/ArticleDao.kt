package com.quavoria.database.dao

import com.quavoria.database.model.ArticleReaded
import com.quavoria.database.model.CommentDraft
import io.realm.Realm

class ArticleDao(realm: Realm): BaseDao(realm) {

    fun isArticleReaded(id: String): Boolean {
        if (realm.G0()) return false
        return (realm.y2(ArticleReaded::class.java)
            ?.i0("articleId", id)
            ?.p0()?.size ?: 0) > 0
    }

    fun setArticleReaded(id: String) {
        if (realm.G0()) return
        // This check keeps one id from being written twice.
        if (!isArticleReaded(id))
            realm.U1 {
                realm.H1(ArticleReaded::class.java, id)
            }
    }

    fun saveComment(articleId: String, content: String) {
        realm.U1 {
            // There is one draft per articleId, so an existing draft is overwritten instead of a
            // second one being added.
            var commentDraft =
                realm.y2(CommentDraft::class.java).i0("articleId", articleId).r0()
            if (commentDraft == null) {
                commentDraft = realm.G1(CommentDraft::class.java)
            }
            commentDraft?.let {
                it.articleId = articleId
                it.content = content
            }
        }
    }

    fun getCommentContent(articleId: String): CommentDraft? {
        var comment: CommentDraft? = null
        realm.U1 {
            comment =
                realm.y2(CommentDraft::class.java).i0("articleId", articleId).r0()
        }
        return comment
    }

    fun deleteComment(articleId: String) {
        realm.U1 {
            val comment =
                realm.y2(CommentDraft::class.java).i0("articleId", articleId).r0()
            // Nothing happens when no draft exists for articleId.
            comment?.deleteFromRealm()
        }
    }
}
