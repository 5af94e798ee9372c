package com.pelrivel.readlaw.database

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
        // True once at least one ArticleReaded row matches the id.
        return results!= null && results.size > 0
    }

    /**
     * 设置文章为已读状态
     */
    fun setArticleReaded(id: String) {
        // Writes only when no row exists, so repeated calls for the same id leave a single read
        // record.
        if (!isArticleReaded(id)) {
            realm.executeTransaction {
                realm.createObject(ArticleReaded::class.java, id)
            }
        }
    }

}
