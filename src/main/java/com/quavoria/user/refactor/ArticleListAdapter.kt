/*
 * Shows articles as RecyclerView rows on top of BaseRecyclerAdapter, which owns the shared list
 * and handles any position or view type this class does not claim. In-range positions get view
 * type 2, for which an ArticleViewHolder is inflated and filled with title, description, date and
 * read count. updateData replaces the list and appendData extends it, each followed by a full
 * refresh.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.ArticleInfo
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import extension.formatDate
import extension.formatOneDecimal
import extension.parseDate

class ArticleListAdapter : BaseRecyclerAdapter<ArticleInfo>() {

    // View type used for every article row.
    private val viewType = 2

    private fun onItemClick(holder: RecyclerView.ViewHolder, info: ArticleInfo, view: View) {
        val context = holder.itemView.context
        ReadArticleDetailActivity.start(context, info.articleId)
    }

    /**
     * Adds to the end without clearing, so existing rows stay, but the whole list is redrawn
     * rather than just the new range.
     */
    fun appendData(articleList: List<ArticleInfo>) {
        list.addAll(articleList)
        notifyDataSetChanged()
    }

    /**
     * Only positions 0 until list.size map to article rows; any other position is left to the base
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < list.size && position >= 0) {
            viewType
        } else {
            super.getItemViewType(position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            val info = list[position]
            holder.titleView.text = info.title
            holder.titleView.paint.isFakeBoldText = true
            holder.descView.text = info.desc
            // Counts below 10000 are shown as is, exactly 10000 is hard-coded as 1.0W, and larger
            // counts are divided by 10000, so 25300 passes 2.53 to formatOneDecimal.
            val readCount = if (info.readCount < 10000)
                info.readCount.toString() + " 次阅读"
            else if (info.readCount == 10000)
                "1.0W 次阅读"
            else formatOneDecimal(info.readCount.toDouble() / 10000) + "W 次阅读"
            // A null publishDate skips parseDate and passes null straight to formatDate.
            val dateStr =
                formatDate(info.publishDate?.let {
                    parseDate(it, false)
                }, "yyyy-MM-dd")
            holder.dateCountView.text = "$dateStr $readCount"
            // The listener is set on every bind, so a recycled row opens the article it now shows
            // rather than an earlier one.
            holder.itemView.setOnClickListener { onItemClick(holder, info, it) }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == this.viewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_article_4_user_page, parent, false)
            return ArticleViewHolder(view)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    fun updateData(articleList: List<ArticleInfo>) {
        // Empty input clears the rows and sets showEmptyView; non-empty input leaves showEmptyView
        // as it was.
        if (articleList.isEmpty()) {
            list.clear()
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(articleList)
        }
        notifyDataSetChanged()
    }

    class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.latestNewsNoImgTitle)
        var descView: TextView = itemView.findViewById(R.id.articleDesNormal)
        var dateCountView: TextView = itemView.findViewById(R.id.dateAndCountNoImg)
    }
}
