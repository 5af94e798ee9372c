/*
 * Handles a fetched batch of articles for HomeArticleListActivity, treating an empty cursor as a
 * fresh load and anything else as a further page. A fresh load stops the refresh spinner and may
 * gather each column's first article into one entry. It then replaces the adapter data. A further
 * page shows the end-of-list footer and appends.
 */
package com.quavoria.home.article

import android.text.TextUtils
import android.view.View
import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo

internal class ArticleListCallback(
    private val cursor: String?,
    private val activity: HomeArticleListActivity,
    private val columns: List<ColumnInfo>?
) : (List<ArticleInfo>) -> Unit {
    override fun invoke(articles: List<ArticleInfo>) {
        if (TextUtils.isEmpty(cursor)) {
            activity.binding.swipeRefreshLayout.isRefreshing = false
            if (columns != null && !columns.isEmpty()) {
                activity.articleList.clear()
                // Needs more than four articles. For example, with showIndex 2, articles[2]
                // becomes a type-1 item holding the column heads.
                if (articles.size > 4 && columns.size > 0) {
                    for (column in columns) {
                        if (column.articles.size > 0) {
                            activity.articleList.add(column.articles[0])
                        }
                    }
                    val index = columns[0].showIndex
                    // This is the activity's own list rather than a copy, so the next fresh load's
                    // clear() also empties it.
                    articles[index].columnArticleList = activity.articleList
                    articles[index].itemType = 1
                }
            }
            activity.adapter.updateData(articles)
        } else {
            activity.binding.moreData.visibility = View.VISIBLE
            activity.binding.moreData.text = "───── 没有更多了 ─────"
            activity.adapter.appendData(articles)
        }
    }
}
