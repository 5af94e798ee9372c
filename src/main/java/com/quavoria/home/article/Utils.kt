package com.quavoria.home.article

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo

/**
 * Mixes the special columns into the recommended articles of HomeArticleListActivity, by the rule
 * ArticleListCallback follows: with more than four articles, the first article of each non-empty
 * column goes into one column row, the article at the first column's showIndex (itemType 1).
 */
class Utils private constructor() {

    fun getMixRecommendArticle(articles: List<ArticleInfo>, columns: List<ColumnInfo>): List<ArticleInfo> {
        if (articles.size > 4 && columns.isNotEmpty()) {
            val index = columns[0].showIndex
            articles[index].columnArticleList = columns.filter { it.articles.isNotEmpty() }.map { it.articles[0] }
            articles[index].itemType = 1
        }
        return articles
    }

    companion object {
        private val instance = Utils()

        fun getInstance(): Utils = instance
    }
}
