/*
 * Shows a screen with a headline banner above a list that mixes article rows and column blocks,
 * fed by RestClient, with pull-to-refresh and paging when the scroll view reaches the bottom.
 * onCreate inflates the binding, then runs initView, initRecyclerView, setListener and
 * startLoadData in that order. startLoadData fills the banner, and separately fetches columns
 * before the first article page. onLoadMore asks for each later page using the publish date of the
 * adapter's last row. The isLoadingMore and noMoreData flags gate paging, and articleList is kept
 * in step with the adapter's own list.
 */
package com.quavoria.home.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.HomeArticleListBinding
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo
import com.quavoria.home.search.AppSearchEntryActivity
import com.quavoria.network.RestClient
import com.quavoria.util.DensityUtil
import com.quavoria.util.GlideImageLoader
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import com.quavoria.victory.knowledge.column.ColumnListActivity
import extension.DateUtils
import extension.DateUtils2
import extension.parseUtcTime
import extension.KeyboardUtils
import extension.SwipeRefreshHelper

/**
 * Implements the PageView hooks, which onCreate calls itself in a fixed order rather than leaving
 * them to the base class.
 */
class HomeArticleListActivity : BaseActivity(), PageView {

    lateinit var binding: HomeArticleListBinding

    /**
     * Lazy, so the adapter is built the first time initRecyclerView reads it and holds this
     * activity as its context.
     */
    internal val adapter: ArticleAdapter by lazy {
        ArticleAdapter(this)
    }
    private val bannerTitles = ArrayList<String>()

    /**
     * Cleared and refilled on a first page and appended on later pages, in step with the adapter's
     * separate list, so both must change together.
     */
    internal val articleList = ArrayList<ArticleInfo>()

    /**
     * True from onLoadMore until that page's success or error callback runs, so repeated
     * bottom-of-scroll events send only one request at a time.
     */
    private var isLoadingMore = false

    /**
     * Recomputed on every page response; once true, onLoadMore returns early, so only a refresh,
     * which loads with an empty date, can reset it.
     */
    private var noMoreData = false

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, HomeArticleListActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initRecyclerView() {
        binding.articleRecycleView.apply {
            layoutManager = LinearLayoutManager(this@HomeArticleListActivity)
            adapter = this@HomeArticleListActivity.adapter
            setHasFixedSize(true)
        }
    }

    override fun initView() {
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "推荐"
        binding.layoutActionbarNoShadow.imgMore.visibility = View.VISIBLE
    }

    override fun initWebView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the init calls below, since every one of them reads
        // it.
        binding = HomeArticleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        initView()
        initRecyclerView()
        setListener()
        // Loading starts last, so the refresh and scroll listeners already exist when the
        // callbacks arrive.
        startLoadData()
    }

    override fun onPause() {
        super.onPause()
        // Auto-play is paused while the screen is not in the foreground and restarted in onResume.
        binding.articleBanner.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        binding.articleBanner.startAutoPlay()
    }

    override fun setListener() {
        SwipeRefreshHelper.setup(binding.swipeRefreshLayout)

        // Banner size is fixed from the screen width before any data arrives, so images load into
        // the final frame.
        adjustBannerHeight()

        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData)

        binding.layoutActionbarNoShadow.imgMore.setOnClickListener(this::openSearch)

        // This fires on every scroll change; onLoadMore's flags stop repeated calls while the view
        // stays at the bottom.
        binding.consecutiveScrollView.setOnVerticalScrollChangeListener { view, scrollX, scrollY, oldScrollY ->
            // 判断ScrollView是否到底部
            if (binding.consecutiveScrollView.isScrollBottom()) {
                onLoadMore()
            }
        }
    }

    override fun startLoadData() {
        // Only the loadArticles callbacks clear this spinner; the headline request never touches
        // it.
        binding.swipeRefreshLayout.isRefreshing = true
        // The headline and column requests run independently, so the banner may appear before or
        // after the list.
        val headline = RestClient.get().headLine()
        headline.subscribe(
            { o ->
                val articleInfoList = o as List<ArticleInfo>?
                if (articleInfoList != null && articleInfoList.isNotEmpty()) {
                    showBanner(articleInfoList)
                }
            },
            { e ->
                e.printStackTrace()
            }
        )
        loadColumns()
    }

    private fun loadColumns() {
        // If the column request fails, the first article page still loads, with an empty column
        // list.
        RestClient.get().getColumn4ArticlesList().subscribe(
            { o ->
                val columnList = o as List<ColumnInfo>
                loadArticles("", columnList)
            },
            { e ->
                loadArticles("")
                e.printStackTrace()
            }
        )
    }

    /**
     * A blank lastPublishDate marks a first page, which replaces the rows; any other value appends
     * a following page. The raw result and columnList go through getMixRecommendArticle, and its
     * output becomes the new rows.
     */
    private fun loadArticles(lastPublishDate: String, columnList: List<ColumnInfo> = emptyList()) {
        RestClient.get().getArticlesForNewVersion(null, lastPublishDate, "").subscribe(
            { result ->
                val newArticles: List<ArticleInfo> =
                    Utils.getInstance().getMixRecommendArticle(result, columnList)
                // Spinner, label and loading flag are reset before the empty check, so an empty
                // page also ends the loading state.
                binding.swipeRefreshLayout.isRefreshing = false
                binding.moreData.visibility = View.GONE
                isLoadingMore = false
                // An empty page shows the no-more label, keeps the old rows and sets noMoreData,
                // which blocks onLoadMore until a refresh returns items.
                noMoreData = newArticles.isEmpty()
                if (newArticles.isEmpty()) {
                    binding.moreData.visibility = View.VISIBLE
                    binding.moreData.text = "暂无更多资讯内容"
                    return@subscribe
                }
                // Uses isBlank, so a whitespace-only date also counts as a first page and replaces
                // the list.
                if (lastPublishDate.isBlank()) {
                    articleList.clear()
                    articleList.addAll(newArticles)
                    adapter.updateData(newArticles)
                } else {
                    articleList.addAll(newArticles)
                    adapter.appendData(newArticles)
                }
            },
            { e ->
                binding.swipeRefreshLayout.isRefreshing = false
                isLoadingMore = false
                e.printStackTrace()
            }
        )
    }

    /**
     * Titles are rebuilt on each call, and a null title becomes an empty string, so titles stay
     * aligned by index with the images.
     */
    private fun showBanner(articleInfoList: List<ArticleInfo>?) {
        bannerTitles.clear()
        articleInfoList?.forEach {
            bannerTitles.add(it.title ?: "")
        }
        binding.articleBanner.setBannerStyle(4)
        binding.articleBanner.setBannerTitles(bannerTitles)
        binding.articleBanner.setImageLoader(GlideImageLoader(2))
        binding.articleBanner.setImages(articleInfoList)
        binding.articleBanner.isAutoPlay(true)
        binding.articleBanner.setDelayTime(3000)
        binding.articleBanner.setIndicatorGravity(7)
        // The banner position indexes articleInfoList, and a click opens the detail screen for
        // that article's id.
        binding.articleBanner.setOnBannerListener { position ->
            val articleInfo = articleInfoList?.get(position)
            val articleId = articleInfo?.articleId
            ReadArticleDetailActivity.start(this, articleId)
            articleInfoList?.get(position)
        }
        binding.articleBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                val articleInfo = articleInfoList?.get(position)
            }
        })
        // Called after all settings, so it starts with the new titles, images and listeners.
        binding.articleBanner.start()
    }

    /**
     * Width is the screen width minus 20dp, and height is width / 2.3. Example: a 1080px screen at
     * 3x density gives 1080 - 60 = 1020 wide and 1020 / 2.3 = 443.47, truncated to 443 high.
     */
    private fun adjustBannerHeight() {
        val bannerLayoutParams = binding.articleBanner.layoutParams
        bannerLayoutParams.width = KeyboardUtils.screenWidth(this) - DensityUtil.dip2px(this, 20f)
        bannerLayoutParams.height = (bannerLayoutParams.width / 2.3).toInt()
        binding.articleBanner.layoutParams = bannerLayoutParams
    }

    /**
     * Ignored while a page is in flight or after an empty page.
     */
    fun onLoadMore() {
        if (isLoadingMore || noMoreData) return
        isLoadingMore = true
        binding.moreData.visibility = View.VISIBLE
        binding.moreData.text = "───── 加载更多 ─────"
        // The paging key is the last row's publish date; an empty adapter yields "", which
        // loadArticles treats as a first page.
        loadArticles(adapter.getLastPublishDate())
    }

    private fun refreshData() {
        // A refresh repeats the whole load (banner, columns and first page), which replaces the
        // list.
        startLoadData()
    }

    private fun openSearch(view: View) {
        AppSearchEntryActivity.start(this)
    }

    /**
     * Holds its own copy of the rows and picks a layout per row from ArticleInfo.itemType.
     */
    class ArticleAdapter(var context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // 新闻布局
        private val articleViewType = 0;

        // 栏目布局
        private val columnViewType = 1;

        private var articles = ArrayList<ArticleInfo>()

        override fun getItemCount(): Int {
            return articles.size
        }

        /**
         * itemType 1 gives a column block; 0 and any other value fall back to an article row.
         */
        override fun getItemViewType(position: Int): Int {
            return when (articles[position].itemType) {
                0 -> {
                    articleViewType
                }
                1 -> {
                    columnViewType
                }
                else -> {
                    articleViewType
                }
            }
        }

        fun appendData(data: List<ArticleInfo>) {
            articles.addAll(data)
            // Rebinds every row, so column rows also rebuild their inner views.
            notifyDataSetChanged()
        }

        fun updateData(data: List<ArticleInfo>) {
            articles.clear()
            articles.addAll(data)
            // Callers pass the first page here, which replaces whatever was shown before.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val articleInfo = articles[position]
            if (holder is ArticleViewHolder) {
                holder.titleView.text = articleInfo.title
                // A null or blank category uses the style-3 date alone, and only a non-null blank
                // category hides the category label. Otherwise the subtitle is "category | date".
                val subTitle = if (articleInfo.category.isNullOrBlank()) {
                    DateUtils.formatByStyle(3, articleInfo.publishDate)
                } else {
                    "${articleInfo.category} | ${articleInfo.publishDate?.parseUtcTime()
                        ?.let { DateUtils2.formatDateTime(it) }}"
                }
                holder.contentView.text = subTitle
                if (articleInfo.category?.isBlank() == true) {
                    holder.categoryView.visibility = View.GONE
                } else {
                    holder.categoryView.visibility = View.VISIBLE
                    holder.categoryView.text = articleInfo.category
                }
                // The placeholder shows until the small image loads into the recycled view.
                Glide.with(context)
                    .load(articleInfo.smallImageUrl)
                    .placeholder(
                        R.drawable.icon_home_default_article
                    )
                    .into(holder.imageView)
                // The click listener is set again on every bind, because a recycled holder may
                // still carry the previous row's listener.
                holder.itemView.setOnClickListener {
                    openArticle(holder, articleInfo, it)
                }
            } else if (holder is ColumnViewHolder) {
                // A recycled holder may still hold views from another row; without clearing, items
                // would pile up across binds.
                holder.columnContainer.removeAllViews()
                // A null columnArticleList leaves the container empty, with only the all-columns
                // button active.
                articleInfo.columnArticleList?.forEach {
                    val inflate = LayoutInflater.from(context).inflate(
                        R.layout.item_include_home_column,
                        holder.columnContainer, false
                    )
                    val columnImg = inflate.findViewById<RoundImageView>(R.id.columnImg)
                    val category = inflate.findViewById<RoundTextView>(R.id.category)
                    val columnTitle = inflate.findViewById<TextView>(R.id.columnTitle)
                    val columnDesc = inflate.findViewById<TextView>(R.id.columnDesc)

                    Glide.with(context)
                        .load(it.bigImageUrl)
                        .placeholder(
                            R.drawable.default_3
                        )
                        .into(columnImg)

                    category.text = it.category
                    columnTitle.text = it.title
                    val subTitle = if (it.category.isNullOrBlank()) {
                        DateUtils.formatByStyle(3, it.publishDate)
                    } else {
                        "${it.category} | ${it.publishDate?.parseUtcTime()
                            ?.let { DateUtils2.formatDate(it) }
                        }"
                    }
                    columnDesc.text = subTitle

                    // Captures this column item, so each inflated view opens its own article.
                    inflate.setOnClickListener { view ->
                        openColumnArticle(holder, it, view)
                    }
                    holder.columnContainer.addView(inflate)
                }

                // Goes through the adapter's own context rather than the holder's.
                holder.allColumnButton.setOnClickListener {
                    openColumnList(this, it)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Unknown view types fall back to the article layout, matching getItemViewType's
            // default.
            var itemHolder = when (viewType) {
                articleViewType -> {
                    ArticleViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_article, parent, false)
                    )
                }
                columnViewType -> {
                    ColumnViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_column_article, parent, false)
                    )
                }
                else -> {
                    ArticleViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_article, parent, false)
                    )
                }
            }

            return itemHolder
        }

        /**
         * Returns "" when there are no rows or the last row has no date, which makes the next load
         * a full replacement.
         */
        fun getLastPublishDate(): String {
            return if (articles.isNotEmpty()) {
                articles.last().publishDate ?: ""
            } else ""
        }

        /**
         * Looks up the article row's views once per holder, so binds only set their content.
         */
        class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var titleView: TextView = itemView.findViewById(R.id.articleTitle)
            var contentView: TextView = itemView.findViewById(R.id.articleContent)
            var categoryView: RoundTextView = itemView.findViewById(R.id.category)
            var imageView: RoundImageView = itemView.findViewById(R.id.articleImg)

        }

        /**
         * lyColumn receives one inflated view for each column article on every bind.
         */
        class ColumnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var columnContainer: LinearLayout =
                itemView.findViewById(R.id.lyColumn)
            var allColumnButton: TextView = itemView.findViewById(R.id.allColumn)
        }

        private fun openArticle(holder: ArticleViewHolder, articleInfo: ArticleInfo, view: View) {
            // Uses the item view's context, so it needs no reference to the activity.
            ReadArticleDetailActivity.start(holder.itemView.context, articleInfo.articleId)
        }

        private fun openColumnList(holder: ArticleAdapter, view: View) {
            holder.context.startActivity(Intent(holder.context, ColumnListActivity::class.java))
        }

        private fun openColumnArticle(
            holder: ColumnViewHolder,
            articleInfo: ArticleInfo,
            view: View
        ) {
            ReadArticleDetailActivity.start(holder.itemView.context, articleInfo.articleId)
        }
    }
}
