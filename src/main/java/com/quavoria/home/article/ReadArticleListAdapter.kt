/*
 * Adapter that shows a list of articles in a RecyclerView and picks one of three row layouts by
 * how many images each article has. Rows show the title, the publish date and the read count, plus
 * either one image, no image or a row of images, and a tap opens the article detail screen.
 * Callers fill the list with updateData, which replaces it, or appendData, which adds to it, and
 * both redraw the whole list. getItemViewType and onCreateViewHolder must map the same type
 * constants to the same holder, and anything they don't recognise goes to the base adapter.
 */
package com.quavoria.home.article

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.ArticleInfo
import com.quavoria.util.DensityUtil
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import extension.DateUtils2
import extension.formatOneDecimal

class ReadArticleListAdapter : BaseRecyclerAdapter<ArticleInfo>() {

    // View types chosen by the number of images an article has
    private val singleImageType = 2
    /**
     * These constants are compared in both getItemViewType and onCreateViewHolder, so their values
     * must stay distinct from each other.
     */
    private val noImageType = 3
    private val multiImageType = 4

    /**
     * Converted from 5dp to pixels once, when the adapter is built. Each image gets it on both
     * sides, so two neighbouring images sit two margins apart.
     */
    private val imageMargin = DensityUtil.dip2px(App.getContext(), 5f)

    // Counts of more than 10000 are shown in units of ten thousand ("W")
    private fun formatReadCount(count: Int): String {
        // Examples: 9999 gives "9999 次阅读", and 12345 becomes 1.2345 before formatOneDecimal
        // shortens it. Negative counts fall into the first branch and print unchanged.
        return when {
            count < 10000 -> {
                "$count 次阅读"
            }

            // Exactly 10000 gets its own branch, so it shows as "1W" instead of going through the
            // decimal formatting.
            count == 10000 -> {
                "1W 次阅读"
            }

            else -> {
                "${(count.toDouble() / 10000).formatOneDecimal()}W 次阅读"
            }
        }
    }

    /**
     * Every click handler ends here and passes only the article id. The detail screen is started
     * from the row view's own context.
     */
    private fun openArticleDetail(holder: RecyclerView.ViewHolder, info: ArticleInfo) {
        ReadArticleDetailActivity.start(holder.itemView.context, info.articleId)
    }

    private fun onNormalItemClick(info: ArticleInfo, holder: RecyclerView.ViewHolder, view: View) {
        openArticleDetail(holder, info)
    }

    private fun onNoImageItemClick(info: ArticleInfo, holder: RecyclerView.ViewHolder, view: View) {
        openArticleDetail(holder, info)
    }

    private fun onMultiImageItemClick(
        info: ArticleInfo,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        openArticleDetail(holder, info)
    }

    /**
     * Example: null or empty images give noImageType, one image gives singleImageType, and three
     * images give multiImageType. Positions outside the list are left to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < list.size && position >= 0) {
            if ((list[position].images?.size ?: 0) > 1) {
                multiImageType
            } else if ((list[position].images?.size ?: 0) == 1) {
                singleImageType
            } else {
                noImageType
            }
        } else {
            super.getItemViewType(position)
        }

    }

    /**
     * Adds the items without checking for duplicates, so an article passed twice appears twice.
     * The whole list is then redrawn.
     */
    fun appendData(articleList: List<ArticleInfo>) {
        list.addAll(articleList)
        notifyDataSetChanged()

    }

    /**
     * Returns the publish date of the last item. It gives an empty string when the list is empty
     * or that date is null.
     */
    fun getLatestPublishDate(): String {
        return if (list.isNotEmpty()) {
            list.last().publishDate.orEmpty()
        } else {
            ""
        }
    }

    /**
     * An empty input clears the list and sets the inherited showEmptyView flag. Any other input
     * replaces the current contents.
     */
    fun updateData(articleList: List<ArticleInfo>) {
        if (articleList.isEmpty()) {
            list.clear()
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(articleList)
        }
        notifyDataSetChanged()
    }

    /**
     * Gives an empty string when the input is null or when DateUtils2.parse returns null.
     */
    private fun formatDate(dateStr: String?) = dateStr?.let {
        DateUtils2.parse(it, false)?.let { date -> DateUtils2.format(date) } ?: ""
    } ?: ""

    /**
     * Picks the branch by the holder's class, which follows from the view type chosen in
     * getItemViewType.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleImageViewHolder) {
            val info = list[position]
            holder.titleView.text = info.title
            holder.titleView.paint.isFakeBoldText = true
            holder.descView.text = info.desc
            holder.dateView.text = "${formatDate(info.publishDate)} ${formatReadCount(info.readCount)}"

            // This holder is only created for articles with exactly one image, so index 0 is that
            // image.
            Glide.with(holder.itemView.context).load(info.images?.get(0))
                .placeholder(R.drawable.icon_home_default_article).into(holder.imageView)
            // The listener is set again on every bind, so a recycled row opens the article it now
            // shows.
            holder.itemView.setOnClickListener {
                onNormalItemClick(info, holder, it)
            }
        } else if (holder is NoImageViewHolder) {
            val info = list[position]
            holder.titleView.text = info.title
            holder.titleView.paint.isFakeBoldText = true
            holder.dateView.text = "${formatDate(info.publishDate)} ${formatReadCount(info.readCount)}"
            holder.itemView.setOnClickListener {
                onNoImageItemClick(info, holder, it)
            }
        } else if (holder is MultiImageViewHolder) {
            val info = list[position]
            holder.titleView.text = info.title
            holder.titleView.paint.isFakeBoldText = true
            holder.dateView.text = "${formatDate(info.publishDate)} ${formatReadCount(info.readCount)}"
            // Recycled rows still hold the image views of their previous article, and without this
            // call images would pile up on each bind.
            holder.imageLayout.removeAllViews()
            info.images?.forEach() { url ->
                val params = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // With width 0 and weight 1, the images share the row equally, so three images
                // each get a third of it.
                params.weight = 1F
                params.setMargins(imageMargin, 0, imageMargin, 0)
                val img = ImageView(holder.itemView.context)
                img.layoutParams = params
                // The corner radius of 10 is in pixels, not dp.
                Glide.with(holder.itemView.context).load(url)
                    .transform(RoundedCorners(10))
                    .into(img)
                holder.imageLayout.addView(img)
            }
            holder.itemView.setOnClickListener {
                onMultiImageItemClick(info, holder, it)
            }

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Must use the same constants that getItemViewType returns, and any other type goes to the
     * base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == singleImageType) {
            SingleImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_article_list_normal_4_catgory, parent, false)
            )
        } else if (viewType == noImageType) {
            NoImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_article_list_no_img_4_category, parent, false)
            )
        } else if (viewType == multiImageType) {
            MultiImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_article_list_multiple_img_4_category, parent, false)
            )

        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


    /**
     * Looks up its views once, when the row is inflated, so binding doesn't repeat findViewById.
     */
    class SingleImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.articleTitleNormal4Category)
        var descView: TextView = itemView.findViewById(R.id.articleDesNormal4Category)
        var dateView: TextView = itemView.findViewById(R.id.dateAndCount4Category)
        var imageView: RoundImageView = itemView.findViewById(R.id.articleImg4Category)
    }

    class NoImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.latestNewsNoImgTitle)
        var dateView: TextView = itemView.findViewById(R.id.dateAndCountNoImg)
    }

    class MultiImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.latestNewsTitleMultipleImg)
        var dateView: TextView = itemView.findViewById(R.id.dateAndCountMultipleImg)
        var imageLayout: LinearLayout = itemView.findViewById(R.id.articleImgLy)
    }
}
