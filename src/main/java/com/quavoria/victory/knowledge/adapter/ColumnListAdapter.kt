/*
 * Shows a list of columns, each with its cover, title, description and a preview of its first
 * article. Tapping the column area opens ColumnArticlesActivity with the column's title and id,
 * tapping the preview opens the article detail screen, and each tag label opens the tag search.
 * The tag row is rebuilt on every bind and cut down by trimTagsToWidth against availableWidth,
 * which is computed once when the adapter is built. replaceList swaps in new data and redraws all
 * rows.
 */
package com.quavoria.victory.knowledge.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.data.ColumnInfo
import com.quavoria.util.DensityUtil
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import com.quavoria.victory.article.search.ArticleListByTagActivity
import com.quavoria.victory.knowledge.column.ColumnArticlesActivity

import extension.DateUtils
import extension.KeyboardUtils

class ColumnListAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data for getItemCount and onBindViewHolder; change it through replaceList so the
     * adapter is notified.
     */
    var list = arrayListOf<ColumnInfo>()
    private var availableWidth: Int

    /**
     * On screens narrower than 350dp the value is negative, so trimTagsToWidth removes every tag.
     */
    init {
        // Screen width left over for the tag row after the reserved 350dp
        availableWidth = (KeyboardUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 350f))
    }

    // Drops tags from the end until their estimated width fits into availableWidth
    private fun trimTagsToWidth(tags: ArrayList<String>): List<String> {
        // The estimate is the character count times 12sp in pixels. At 3 pixels per sp, 12sp is
        // 36px, so "law" and "contract" give 11 × 36 = 396px; with availableWidth 390, "contract"
        // is dropped and 108px remains.
        var sumTagNameLength = 0
        for (tag in tags) {
            sumTagNameLength += tag.length
        }
        var sumWidth = sumTagNameLength * DensityUtil.sp2px(context, 12f)
        if (sumWidth > availableWidth && tags.size > 0) {
            // Removes from the list passed in, which at the call site is the article's own tags,
            // so the shortened list stays in the model for later binds; the recursive call trims
            // that same list, so its return value is not needed.
            tags.removeAt(tags.size - 1)
            trimTagsToWidth(tags)
        }
        return tags
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is ColumnListViewHolder) {
            // Every bind reloads the images and resets each view, since a recycled holder still
            // shows the previous item.
            Glide.with(context).load(item.coverPictureUrl).placeholder(R.drawable.default_1).into(holder.imgAvatar)

            holder.txtTitle.text = item.title
            holder.txtDescription.text = item.description

            holder.articlesLayout.setOnClickListener {
                val intent = Intent(context, ColumnArticlesActivity::class.java)
                intent.putExtra("title", item.title)
                intent.putExtra("columnId", item.columnId)
                context.startActivity(intent)
            }

            // Only the first article is previewed. With no articles, the article views are cleared
            // and their click listener is removed.
            holder.tagLayout.removeAllViews()
            if (!item.articles.isEmpty()) {

                var article = item.articles[0]

                val title = article.title
                holder.txtArticleTitle.text = title
                val author = article.author
                holder.txtAuthor.text = author

                Glide.with(context).load(article.smallImageUrl).placeholder(R.drawable.default_1).into(holder.imgSmall)
                val publishDate = article.publishDate

                holder.txtDate.text = DateUtils.formatByStyle(-1, publishDate)
                var tagList = article.tags;

                if (tagList != null && tagList.size > 0) {
                    // The cast requires article.tags to be an ArrayList at runtime; otherwise it
                    // throws ClassCastException.
                    var trimList = trimTagsToWidth(article.tags as ArrayList<String>)
                    for (tag in trimList) {
                        // With a null parent the label root's layout_ attributes are not applied,
                        // so the label takes the tag row's default layout params when it is added.
                        val labelView = LayoutInflater.from(context)
                            .inflate(R.layout.item_articles_label, null, false)
                        val textView = labelView.findViewById<TextView>(R.id.txt_label)
                        textView.text = tag
                        labelView.setOnClickListener {
                            ArticleListByTagActivity.start(context, tag)
                        }
                        holder.tagLayout.run {
                            addView(labelView)
                        }
                    }
                }

                holder.articleInfoLayout.setOnClickListener {
                    ReadArticleDetailActivity.start(context, article.articleId)
                }
            } else {
                // Clearing the texts, loading default_1 as the image and removing the listener
                // keep a recycled row from showing or opening the previous column's article.
                holder.txtArticleTitle.text = ""
                holder.txtAuthor.text = ""
                holder.txtDate.text = ""
                Glide.with(context).load(R.drawable.default_1).into(holder.imgSmall)
                holder.articleInfoLayout.setOnClickListener(null)
            }
        }
    }


    /**
     * There is only one view type, so every holder is a ColumnListViewHolder and the type check in
     * onBindViewHolder always succeeds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_all_column, parent, false)
        return ColumnListViewHolder(itemView)
    }


    class ColumnListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgAvatar = itemView.findViewById<ImageView>(R.id.image_avatar)
        var txtTitle = itemView.findViewById<TextView>(R.id.txt_title)
        var txtDescription = itemView.findViewById<TextView>(R.id.txt_description)
        var articlesLayout = itemView.findViewById<LinearLayout>(R.id.allArticles)
        var articleInfoLayout = itemView.findViewById<LinearLayout>(R.id.articleInfo)
        var txtArticleTitle = itemView.findViewById<TextView>(R.id.tv_article_title)

        var txtDate: TextView = itemView.findViewById(R.id.tv_article_date)
        var txtAuthor: TextView = itemView.findViewById(R.id.tv_article_author)
        var imgSmall: ImageView = itemView.findViewById(R.id.niv_small_image)
        var tagLayout = itemView.findViewById<LinearLayout>(R.id.ly_tag)

    }

    fun replaceList(list: List<ColumnInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
