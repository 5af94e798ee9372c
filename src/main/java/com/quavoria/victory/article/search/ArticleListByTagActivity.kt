/*
 * Shows the articles for the tag passed in the launching intent's "tag" extra, with
 * pull-to-refresh and load-more paging. The activity drives an ArticleListPresenter, which calls
 * back into the ArticleListView methods here. showArticles decides from the date it receives
 * whether to replace or extend the adapter's list, so paging is keyed by the publish date of the
 * last article the adapter holds rather than by a page number. One lazily opened Realm is shared
 * with the ArticleAdapter and closed in onDestroy.
 */
package com.quavoria.victory.article.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.list.ArticleListContract
import com.quavoria.victory.article.list.ArticleListPresenter
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.OnLoadMoreListener
import app.binding.ArticleSearchBinding
import extension.addLoadMoreListener as onLoadMore
import io.realm.Realm
import java.util.concurrent.atomic.AtomicBoolean

class ArticleListByTagActivity : BaseActivity(), ArticleListContract.ArticleListView, OnLoadMoreListener {

    private val realm: Realm by lazy { Realm.getDefaultInstance() }
    private lateinit var binding: ArticleSearchBinding
    private var presenter: ArticleListContract.ArticleListPresenter? = null
    private var adapter: ArticleAdapter? = null
    var tag: String? = null
    /**
     * Blocks a second load-more while one is pending, so the same next page is not requested
     * twice; showArticles or showErrorRetry clears it.
     */
    private var isLoading = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArticleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tag = intent.getStringExtra("tag")
        setUpActionBar(true)
        val articleListPresenter = ArticleListPresenter(this)
        presenter = articleListPresenter
        // Requests the first page with an empty date, the same call pull-to-refresh sends.
        articleListPresenter.loadArticles(null, "", tag)
        initView()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onLoadMore() {
        if (isLoading.get()) {
            return
        }
        isLoading.set(true)
        // The adapter's last publish date is the cursor for the next page; it is null if no
        // adapter exists yet.
        val lastPublishDate = adapter?.getLastPublishDate()
        presenter?.loadArticles(null, lastPublishDate, tag)
        // Puts the adapter into its loading-more state until showArticles or showErrorRetry clears
        // it.
        adapter?.setLoadingMore(true)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the activity comes back to the foreground.
        adapter?.notifyDataSetChanged()
    }

    override fun showArticles(articleList: List<ArticleInfo>, lastPublishDate: String?) {
        isLoading.set(false)
        // A null or empty date marks a first page or a refresh, so the list is replaced; a
        // non-empty date, such as one taken from the adapter in onLoadMore, appends the new page.
        if (TextUtils.isEmpty(lastPublishDate)) {
            adapter?.replaceList(articleList)
        } else {
            adapter?.appendList(articleList)
        }
        adapter?.setLoadingMore(false)
        // An empty page flags the adapter as having reached its end, and a later non-empty page
        // does not clear the flag here.
        if (articleList.isEmpty()) {
            adapter?.reachEnd = true
        }
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.instance(), errorDesc)
    }

    /**
     * The message and request id are ignored; this only unlocks load-more and clears the adapter's
     * loading state.
     */
    override fun showErrorRetry(errorMessage: String?, requestId: String?) {
        isLoading.set(false)
        adapter?.setLoadingMore(false)
    }

    override fun showLoadingIndicator(enabled: Boolean) {
        binding.run {
            // The spinner state is applied 500 ms after the call, posted to the refresh view.
            swipeRefresh?.postDelayed({ swipeRefresh?.isRefreshing = enabled }, 500)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true) // The size of RecyclerView will not change
        binding.recyclerView.onLoadMore(this)
        adapter = ArticleAdapter(realm, this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Refresh reloads the first page with an empty date, so showArticles replaces the list.
        binding.swipeRefresh.setOnRefreshListener {
            presenter?.loadArticles(null, "", tag)
        }
    }

    private fun initView() {
        binding.actionBar.barTitleName.visibility = View.VISIBLE
        binding.actionBar.barTitleName.text = tag ?: ""
    }

    companion object {

        /**
         * A caller that omits tag gets the default literal, and an explicit null makes initView
         * show an empty title. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this
         * screen.
         */
        fun start(context: Context, tag: String? = "文章") {
            val intent = Intent(context, ArticleListByTagActivity::class.java)
            intent.putExtra("tag", tag)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    /**
     * The banner and column callbacks of the shared view contract have nothing to show on this
     * screen.
     */
    override fun showBannerArticle(articleList: List<ArticleInfo>) = Unit
    override fun showColumnArticle(info: ColumnInfo?) = Unit
    override fun showEmptyBanner() = Unit

}
