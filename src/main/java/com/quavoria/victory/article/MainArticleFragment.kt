/*
 * Shows a headline banner, a paged article list and one column article placed at a set position in
 * that list. afterCreate wires the views and starts the banner, first-page and column requests.
 * The presenter answers through showArticles, showColumnArticle and the error and loading
 * callbacks. The articles list and pendingArticle are shared by those callbacks, so the column
 * article is put back into every new first page. loadingMore lets only one next-page request run
 * at a time, and the Realm instance the adapter gets is closed in onDestroy.
 */
package com.quavoria.victory.article

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentKnowledgeArticlesBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo
import com.quavoria.network.RestClient
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.list.ArticleListContract
import com.quavoria.victory.article.list.ArticleListPresenter
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.victory.knowledge.HotClassificationActivity
import com.quavoria.victory.knowledge.column.ColumnTimelineActivity
import com.quavoria.widget.BannerViewPager
import com.quavoria.widget.OnLoadMoreListener
import extension.setOnLoadMoreListener
import io.realm.Realm
import java.util.concurrent.atomic.AtomicBoolean

class MainArticleFragment : BaseFragment(), ArticleListContract.ArticleListView, OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Built on first use, with this fragment as the view it reports to.
     */
    private val presenter: ArticleListContract.ArticleListPresenter by lazy { ArticleListPresenter(this) }
    private val realm : Realm by lazy { Realm.getDefaultInstance() }
    private var adapter: ArticleAdapter? = null
    private var bannerViewPager: BannerViewPager? = null
    private val dotViews = ArrayList<View>()
    /**
     * Set by showColumnArticle and never cleared, so each later first page inserts this article
     * again.
     */
    private var pendingArticle: ArticleInfo? = null
    /**
     * True from onLoadMore until showArticles or showErrorRetry resets it.
     */
    private val loadingMore = AtomicBoolean(false)
    /**
     * Holds every row the adapter shows, including the inserted column article.
     */
    private val articles = ArrayList<ArticleInfo>()
    private lateinit var binding: FragmentKnowledgeArticlesBinding

    /**
     * A null or empty response hides the whole head layout. Otherwise the dots are rebuilt before
     * the pager gets them, so the dot count matches the item count.
     */
    private fun loadBanner() {
        val observable = RestClient.get().headLine()
        observable.subscribe({items ->
            if (items != null && !items.isEmpty()) {
                createIndicators(items.size)
                bannerViewPager?.setImageUrlLists(items)
                bannerViewPager?.setisRoll(true)
                bannerViewPager?.setDotList(dotViews)
                bannerViewPager?.startRolling()
                // loadBanner runs again on every pull-to-refresh with the same pager instance, so
                // it is detached first; a view cannot be added to a second parent.
                binding.viewPagerLayout.removeAllViews()
                binding.viewPagerLayout.addView(bannerViewPager)
            } else {
                binding.headLayout.visibility = View.GONE
            }
        }, { e -> onBannerLoadError(e) })
    }

    /**
     * A failed banner request hides the header instead of showing an error.
     */
    private fun onBannerLoadError(e: Throwable) {
        binding.headLayout?.visibility = View.GONE
    }

    /**
     * Pull-to-refresh reloads only the first page and the banner. The column article is not
     * fetched again; showArticles re-inserts pendingArticle.
     */
    private fun refreshArticles() {
        presenter.loadArticles(null, "","")
        loadBanner()
    }

    /**
     * Builds one 10×3 dp dot per banner item, with the first one drawn as selected. When the
     * fragment has no activity, no dots are added.
     */
    private fun createIndicators(sliderLength: Int) {
        binding.dotsLayout.removeAllViews()
        dotViews.clear()
        val activity = activity
        for (i in 0 until sliderLength) {
            if (activity != null) {
                val layoutParams = LinearLayout.LayoutParams(
                        DensityUtil.dip2px(activity, 10f),
                        DensityUtil.dip2px(activity, 3f))
                // These margins are raw pixels, not dp.
                layoutParams.setMargins(5, 0, 5, 0)
                val dot =View(activity)
                dot.layoutParams = layoutParams
                if (i == 0) {
                    dot.setBackgroundResource(R.drawable.indicator_select)
                } else {
                    dot.setBackgroundResource(R.drawable.indicator_normal)
                }
                dotViews.add(dot)
                binding.dotsLayout.addView(dot)
            }
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The adapter stays null while the fragment is detached, so every later use goes through a
        // safe call.
        adapter = activity?.let { activity -> ArticleAdapter(realm,activity,0,null) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // The list sits inside scrollView, which does the scrolling and reports load-more, so the
        // list's own nested scrolling is turned off.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.scrollView.setOnLoadMoreListener(this)
        binding.subjectLayout.setOnClickListener {
            val columnIntent = Intent(activity, ColumnTimelineActivity::class.java)
            startActivity(columnIntent)
        }
        binding.hotLayout.setOnClickListener {
            val columnIntent = Intent(activity, HotClassificationActivity::class.java)
            startActivity(columnIntent)
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh?.isRefreshing = refreshing
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The mask stays visible until a page arrives or loading stops.
        binding.defaultMask.visibility = View.VISIBLE
        bannerViewPager = BannerViewPager(activity)
        setupViews()
        val activity = activity
        if (activity != null) {
            binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(activity, R.color.main_item))
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main_green))
        }
        binding.swipeRefresh.setOnRefreshListener({
            refreshArticles()
        })
        loadBanner()
        presenter.loadArticles(null, "", "")
        presenter.loadColumnArticles(1)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Every other method reads binding, so it must be assigned here before any of them runs.
        binding = FragmentKnowledgeArticlesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
        articles.clear()
        presenter.onDestroy()
    }

    override fun onLoadMore() {
        if (loadingMore.get()) {
            return
        }
        loadingMore.set(true)
        // The last row's publish date is the cursor for the next page.
        val endDate = adapter?.getLastPublishDate()
        presenter.loadArticles(null, endDate, "")
        adapter?.setLoadingMore(true)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so it does
        // not fire while the header is collapsing.
        binding.swipeRefresh?.isEnabled = offset == 0
    }

    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
    }

    /**
     * An empty endDate marks a first page, which replaces the list; any other value appends the
     * next page. articles is cleared only for a first page, so it holds every row shown.
     */
    override fun showArticles(articleList: List<ArticleInfo>, endDate: String?) {
        // Clearing the flag here lets the next scroll to the bottom ask for another page.
        loadingMore.set(false)
        if (TextUtils.isEmpty(endDate)) {
            articles.clear()
        }
        articles.addAll(articleList)
        if (TextUtils.isEmpty(endDate)) {
            // A first page gets the column article back at its show index
            pendingArticle?.apply {
                // minOf clamps the position to the list. With 20 rows and showIndex 3, the article
                // goes in at 3; with showIndex 50, it goes in at 20, the end.
                this@MainArticleFragment.articles.add(minOf(showIndex, this@MainArticleFragment.articles.size), this)
            }
            adapter?.replaceList(articles)
        } else {
            // Only the new page is passed, because articles already holds the earlier rows.
            adapter?.appendList(articleList)
        }
        adapter?.setLoadingMore(false)
        binding.defaultMask.visibility = View.GONE
        // An empty page means no more pages, so the adapter stops asking.
        if (articleList.isEmpty()) {
            adapter?.reachEnd = true
        }
    }


    /**
     * Uses the column's first article and tags it with priority 4, the column's show index and its
     * title. If no page has arrived yet, the article is only stored, and showArticles inserts it
     * with the first page.
     */
    override fun showColumnArticle(columnInfo: ColumnInfo?) {
        columnInfo?.apply {
            val article = columnInfo.articles[0] as ArticleInfo
            article.priority = 4
            article.showIndex = columnInfo.showIndex
            article.columnName = columnInfo.title
            pendingArticle = article
            // When a page is already shown, the article is inserted now at the clamped index and
            // the whole list is handed to the adapter again.
            if (this@MainArticleFragment.articles.size > 0) {
                this@MainArticleFragment.articles.add(minOf(columnInfo.showIndex, this@MainArticleFragment.articles.size), article)
                adapter?.replaceList(this@MainArticleFragment.articles)
            }
        }
    }

    override fun showBannerArticle(articleList: List<ArticleInfo>) {

    }


    override fun showEmptyBanner() {

    }

    override fun showError(errorDesc: String) {
        val app = App.getAppContext()
        FixedToastUtils.show(app, errorDesc)
    }

    override fun showErrorRetry(errorDesc: String?, endDate: String?) {
        // Resetting the flag lets scrolling trigger a load again. The retry action repeats the
        // failed request with the same endDate.
        loadingMore.set(false)
        if (binding.recyclerView != null) {
            Snackbar.make(binding.recyclerView, errorDesc ?: "加载失败", Snackbar.LENGTH_LONG)
                .setAction("点击重试") { presenter.loadArticles(null,endDate, "") }
                .show()
        }
    }

    override fun showLoadingIndicator(active: Boolean) {
        if (binding.swipeRefresh != null) {
            // The swipe spinner changes after a 500 ms delay, but the mask is hidden at once when
            // loading stops.
            binding.swipeRefresh.postDelayed({ setRefreshing(active) }, 500)
            if (!active) {
                binding.defaultMask.visibility = View.GONE
            }
        }
    }
}
