/*
 * Binds a list of ArticleInfo to RecyclerView rows, choosing the row type from each item's
 * priority. Priorities 0 and 1 give a standard row with tags, 2 gives a big-image row and 4 gives
 * a column card; any other type, and any position past the list, goes to BaseRecyclerAdapter.
 * replaceList and appendList change the shared list and reset the footer before refreshing. The
 * activity is held weakly, and a row is not bound once the activity is gone. In mode 1, when the
 * signed-in user matches currentUserId, a long press offers to remove the article from favourites,
 * and the row is dropped on success.
 */
package com.quavoria.victory.article.list.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.database.dao.ArticleDao
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideApp
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import com.quavoria.victory.article.search.ArticleListByTagActivity
import com.quavoria.victory.featurearticle.FeatureArticleActivity
import com.quavoria.victory.knowledge.column.ColumnListActivity
import extension.DateUtils
import extension.KeyboardUtils
import extension.TextStyler
import io.realm.Realm
import java.lang.ref.WeakReference

/**
 * 文章列表适配器
 */
class ArticleAdapter(realm: Realm, activity: Activity, private var mode: Int = 0, private var currentUserId: String? = null) :
    BaseRecyclerAdapter<ArticleInfo>() {

    /**
     * This is the application context, used for inflation and measuring so that the adapter does
     * not keep the activity alive.
     */
    private val context: Context
    private val activityRef: WeakReference<Activity>
    private val articleDao: ArticleDao
    /**
     * This is the pixel budget for one row's tags: screen width minus 220dp. For example, a 1080px
     * screen at density 3 gives 1080 - 660 = 420px.
     */
    private var maxTagWidth: Int = 0
    private var screenWidth: Int
    /**
     * Read once at construction, so a later login or logout is not seen by this adapter.
     */
    private var currentUser: FullUserInfo?

    init {
        this.context = activity.applicationContext
        this.articleDao = ArticleDao(realm)
        activityRef = WeakReference(activity)
        this.currentUser = UserSessionCache.getFullUserInfo()
        maxTagWidth = KeyboardUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 220f)
        screenWidth = KeyboardUtils.getScreenWidth(context)
    }

    /**
     * showEmptyView is set only for an empty list; this method never clears it.
     */
    fun replaceList(articles: List<ArticleInfo>) {
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        if (articles.isEmpty()) {
            list.clear()
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(articles)
        }
        notifyDataSetChanged()
    }

    /**
     * The priority value is returned as the view type and must match the cases in
     * onCreateViewHolder. Positions outside the list, such as the footer, keep the base type.
     */
    override fun getItemViewType(i: Int): Int {
        return if (i < list.size && i >= 0) {
            val article = list[i]
            val priority = article.priority
            priority
        } else {
            super.getItemViewType(i)
        }
    }

    /**
     * A null list is ignored, and the footer is left as it was.
     */
    fun appendList(articles: List<ArticleInfo>?) {
        if (articles == null) {
            return
        }
        list.addAll(articles)
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * Returns the last item's favourite date, or "" when the list is empty or the date is null.
     */
    fun getLastFavoriteDate(): String {
        return if (list.isNotEmpty()) {
            list.last().favoriteDate ?: ""
        } else {
            ""
        }
    }

    /**
     * Returns the last item's publish date, or "" when the list is empty or the date is null.
     */
    fun getLastPublishDate(): String {
        return if (list.isNotEmpty()) {
            list.last().publishDate ?: ""
        } else {
            ""
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is ArticleViewHolder) {
            val activity = activityRef.get() ?: return
            val info = list[i]
            TextStyler.applyStyle(holder.txtTitle)
            holder.txtTitle.text = info.title
            holder.txtDate.text = DateUtils.formatByStyle(-1, info.publishDate)

            // articleId must not be null here, because the !! throws. Articles already read get
            // the second title colour.
            if (articleDao.isArticleReaded(info.articleId!!)) {
                holder.txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.article_list_title2))
            } else {
                holder.txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.article_list_title))
            }
            when (info.priority) {
                0, 1 -> {
                    // Recycled holders still carry the tags of their previous item, so the tag row
                    // is cleared before it is rebuilt.
                    holder.tagLayout.removeAllViews()
                    //设置专题标签
                    if (info.type == 3) {
                        val tagView = LayoutInflater.from(context).inflate(R.layout.item_articles_label, null, false)
                        val txtLabel = tagView.findViewById<TextView>(R.id.txt_label)
                        txtLabel.setBackgroundResource(R.drawable.background_round_rect)
                        txtLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                        txtLabel.text = "专题"
                        holder.tagLayout.addView(tagView)

                    } else if (info.tags != null && (info.tags?.size ?: 0) > 0) {

                        // The cast does not copy the list, so trimTags removes tags from info.tags
                        // itself, and later binds see the shortened list.
                        val trimTags = trimTags(info.tags as ArrayList<String>)
                        for (tag in trimTags) {
                            val tagView = LayoutInflater.from(context).inflate(R.layout.item_articles_label, null, false)
                            tagView.findViewById<TextView>(R.id.txt_label).text = tag
                            tagView.setOnClickListener {
                                ArticleListByTagActivity.start(activity, tag)
                            }
                            holder.tagLayout.addView(tagView)
                        }
                    }
                    GlideApp.loadImgRoundRadius(info.smallImageUrl ?: "", R.drawable.icon_home_default_article,
                            holder.smallImageView, 4f)

                }

                2 -> {
                    // In the priority 2 layout, the big image is loaded into the view found as
                    // niv_small_image.
                    GlideApp.loadImgRoundRadius(info.bigImageUrl
                            ?: "", R.drawable.icon_home_default_article, holder.smallImageView, 4f)
                    if (info.type == 3) {
                        holder.featureView.visibility = View.VISIBLE
                    } else {
                        holder.featureView.visibility = View.GONE
                    }

                }
            }

            holder.rootView.setOnClickListener {

                // The activity is checked again when the click happens, because it may have been
                // collected after binding.
                if (activityRef.get() == null) {
                    return@setOnClickListener
                }
                if (info.type == 3) {
                    //专题
                    val intent = Intent(activityRef.get(), FeatureArticleActivity::class.java)
                    intent.putExtra("articleId", info.articleId)
                    activityRef.get()!!.startActivity(intent)
                } else {
                    //普通文章
                    ReadArticleDetailActivity.start(holder.itemView.context, info.articleId)
                    // The item is marked read in Realm here, but the title colour only changes
                    // when the row is bound again.
                    info.articleId?.let { articleDao.setArticleReaded(it) }
                }
            }



            if (mode == 1) {
                // userId must not be null, because the !! throws. The long press is offered only
                // when the list belongs to the signed-in user.
                if (currentUser != null && currentUser?.userId!! == currentUserId) {

                    holder.rootView.setOnLongClickListener {
                        AlertDialog.Builder(activity)
                                .setTitle("提示")
                                .setMessage("取消收藏？")
                                .setPositiveButton("确定") { _, _ ->

                                    RestClient.get().favArticle(currentUserId, info.articleId as String, 2).subscribe({

                                        FixedToastUtils.show(App.instance, R.string.favorite_cancel)
                                        // The item is removed by its ArticleInfo object, and the
                                        // whole list is refreshed.
                                        list.remove(info)
                                        notifyDataSetChanged()
                                    }, { e ->
                                        if (e is QuavoRiaThrowable) {
                                            FixedToastUtils.show(App.instance, e.msg)
                                        }
                                    })

                                }.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.create().show()

                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        true
                    }
                }
            }


        } else if (holder is ColumnViewHolder) {
            val info = list[i]
            val activity = activityRef.get() ?: return
            // The card is 2.1 times wider than it is tall. For example, on a 1080px screen at
            // density 3: 1080 - 96 = 984, and 984 / 2.1 = 468.57, which truncates to 468px high.
            val imgWidth = screenWidth - DensityUtil.dip2px(context, 32f)
            val layoutParams = holder.columnImageView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = (imgWidth / 2.1).toInt()
            holder.columnImageView.layoutParams = layoutParams
            GlideApp.loadImgRoundRadius(info.bigImageUrl ?: "",
                    R.drawable.default_3, holder.columnImageView, 4f)
            holder.titleView.text = info.title
            holder.groupView.text = "专栏：" + info.columnName
            holder.moreView.setOnClickListener {
                val intent = Intent(activity, ColumnListActivity::class.java)
                activity.startActivity(intent)
            }
            holder.itemView.setOnClickListener {
                ReadArticleDetailActivity.start(holder.itemView.context, info.articleId)
            }
        } else {
            super.onBindViewHolder(holder, i)
        }
    }

    /**
     * Types 0, 1 and 2 all use ArticleViewHolder but inflate different layouts; type 4 uses
     * ColumnViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        when (i) {
            0, 1 -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_main_articles, viewGroup, false)
                viewHolder = ArticleViewHolder(v)
            }
            2 -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_main_articles_xm, viewGroup, false)
                viewHolder = ArticleViewHolder(v)

            }
            4 -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_article_column, viewGroup, false)
                viewHolder = ColumnViewHolder(v)
            }
            else -> {
                viewHolder = super.onCreateViewHolder(viewGroup, i)
            }
        }
        return viewHolder
    }


    /**
     * Estimates the width as the total character count times the pixel size of 12sp, then removes
     * the last tag and checks again until the estimate fits maxTagWidth. For example, 13
     * characters at 36px each is 468px, which is over 420, so the last tag is dropped. The list
     * passed in is changed in place and returned.
     */
    private fun trimTags(tags: java.util.ArrayList<String>): MutableList<String> {
        var total = 0
        tags.forEach {
            total += it.length
        }
        if (total * DensityUtil.sp2px(context, 12f) > maxTagWidth) {
            tags.removeAt(tags.size - 1)
            trimTags(tags)
        }
        return tags

    }

    /**
     * This holder serves both article layouts, so each field is looked up in whichever layout was
     * inflated.
     */
    private class ArticleViewHolder internal constructor(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        var txtTitle: TextView = itemView.findViewById(R.id.tv_article_title)
        var txtDate: TextView = itemView.findViewById(R.id.tv_article_date)
        var authorView: TextView = itemView.findViewById(R.id.tv_article_author)
        var smallImageView: RoundImageView = itemView.findViewById(R.id.niv_small_image)
        var tagLayout = itemView.findViewById<LinearLayout>(R.id.ly_tag)
        var featureView = itemView.findViewById<TextView>(R.id.tv_feature)
    }

    private class ColumnViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView = itemView.findViewById<TextView>(R.id.column_title)
        var moreView = itemView.findViewById<TextView>(R.id.column_more)
        var columnImageView = itemView.findViewById<ImageView>(R.id.column_img)
        var groupView = itemView.findViewById<TextView>(R.id.column_group)
    }
}
