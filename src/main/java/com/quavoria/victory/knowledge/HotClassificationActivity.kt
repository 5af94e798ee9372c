/*
 * Lists articles for one tag, passed as the "tagName" extra that start puts on the intent, and
 * pages through them by publish date. onCreate sets up the presenter, Realm and swipe layout, then
 * asks for the first page with an empty date; swipe-to-refresh repeats that request. Scrolling to
 * the end calls onLoadMore, which asks for the next page keyed on the adapter's last publish date.
 * The presenter answers through showArticles or showErrorRetry, and both clear the shared
 * loadingMore flag. The Realm opened in onCreate is given to ArticleAdapter and closed in
 * onDestroy.
 */
package com.quavoria.victory.knowledge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HotClassBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.list.ArticleListContract
import com.quavoria.victory.article.list.ArticleListPresenter
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.victory.knowledge.adapter.ArticleTagsAdapter
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setupLoadMore
import io.realm.Realm
import java.util.concurrent.atomic.AtomicBoolean
import androidx.core.content.ContextCompat

class HotClassificationActivity : BaseActivity(), ArticleListContract.ArticleListView, OnLoadMoreListener {
    private lateinit var binding: HotClassBinding
    private var articleAdapter: ArticleAdapter? = null
    private var tagAdapter: ArticleTagsAdapter? = null
    private var presenter: ArticleListContract.ArticleListPresenter? = null
    var realm: Realm? = null
    /**
     * Set in onCreate with a "" fallback when the extra is missing, so it is non-null after that;
     * it is also used as the screen title.
     */
    private var tagName: String? = ""

    companion object {
        /**
         * The extra key must match the one onCreate reads.
         */
        fun start(context: Context, tagName: String) {
            val intent = Intent(context, HotClassificationActivity::class.java)
            intent.putExtra("tagName", tagName)
            context.startActivity(intent)
        }
    }

    /**
     * Needs realm already open (realm!!), so onCreate calls this after Realm.getDefaultInstance;
     * setupLoadMore wires this activity's onLoadMore to the list.
     */
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        articleAdapter = ArticleAdapter(realm!!, this)
        binding.recyclerView.adapter = articleAdapter
        binding.recyclerView.setupLoadMore(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HotClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        tagName = intent?.getStringExtra("tagName") ?: ""
        title = tagName
        presenter = ArticleListPresenter(this)
        realm = Realm.getDefaultInstance()
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // A null first argument and "" as the date ask for the first page, the same request as the
        // initial load.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter?.loadArticles(null, "", tagName) }
        initRecyclerView()
        // Sent after initRecyclerView so articleAdapter exists when the results arrive.
        presenter?.loadArticles(null, "", tagName)
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
    }

    /**
     * Toasted through the application context, not this activity.
     */
    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.context, errorDesc)
    }

    /**
     * The spinner state is applied 500 ms after the call.
     */
    override fun showLoadingIndicator(loading: Boolean) {
        binding.swipeRefreshLayout.postDelayed({ binding.swipeRefreshLayout.isRefreshing = loading }, 500)
    }

    // 加载更多
    private var loadingMore = AtomicBoolean(false)
    override fun onLoadMore() {
        // Only one page request runs at a time, and the flag is cleared in showArticles or
        // showErrorRetry.
        if (loadingMore.get()) return
        loadingMore.set(true)
        // Null when the adapter is not set; the presenter gets whatever the adapter reports as the
        // last row's date.
        val lastItemTime = articleAdapter?.getLastPublishDate()
        presenter?.loadArticles(null, lastItemTime, tagName)
        // The adapter's loading footer stays on until showArticles or showErrorRetry turns it off.
        articleAdapter?.setLoadingMore(true)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every visible row when the screen returns to the front.
        articleAdapter?.notifyDataSetChanged()
    }

    /**
     * Part of the view contract; ignored here.
     */
    override fun showBannerArticle(articleList: List<ArticleInfo>) {
    }

    /**
     * Null or "" for lastPublishDate replaces the list; any other value appends. For example, a
     * response with "" replaces the rows, while one with a date D adds to them. An empty page sets
     * reachEnd on the adapter.
     */
    override fun showArticles(articleList: List<ArticleInfo>, lastPublishDate: String?) {
        loadingMore.set(false)
        if (TextUtils.isEmpty(lastPublishDate)) {
            articleAdapter?.replaceList(articleList)
        } else {
            articleAdapter?.appendList(articleList)
        }
        articleAdapter?.setLoadingMore(false)
        if (articleList.isEmpty()) {
            articleAdapter?.reachEnd = true
        }
    }

    /**
     * Part of the view contract; ignored here.
     */
    override fun showEmptyBanner() {
    }

    /**
     * Only resets the paging state so the next scroll to the end can request again; no message is
     * shown.
     */
    override fun showErrorRetry(message: String?, retryMessage: String?) {
        loadingMore.set(false)
        articleAdapter?.setLoadingMore(false)
    }
    /**
     * Part of the view contract; ignored here.
     */
    override fun showColumnArticle(info: ColumnInfo?) {

    }
}
