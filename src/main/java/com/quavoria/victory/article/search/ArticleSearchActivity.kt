/*
 * Runs a keyword article search through RestClient and shows the results in an ArticleAdapter,
 * paging 20 items at a time by offset. Search, pull-to-refresh and load-more all end in
 * fetchArticles, which keeps one live Subscription: each new request unsubscribes the previous
 * one. Page 0 replaces the list and later pages append, and the error path steps the page back.
 * The Realm opened in onCreate backs the adapter, and onDestroy closes it after dropping the
 * subscription.
 */
package com.quavoria.victory.article.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.OnLoadMoreListener
import app.binding.ArticleSearchBinding
import extension.addLoadMoreListener as onLoadMore
import io.realm.Realm
import kotlin.properties.Delegates
import rx.Subscription

class ArticleSearchActivity : BaseActivity(), OnLoadMoreListener {

    /**
     * With Delegates.notNull, any read before onCreate assigns it throws IllegalStateException.
     */
    var realm: Realm by Delegates.notNull()
    private var keyword: String? = null
    /**
     * This is a zero-based page index; the request offset is page * pageSize, so page 2 asks from
     * item 40.
     */
    private var page = 0
    private val pageSize = 20
    var adapter: ArticleAdapter? = null

    private lateinit var binding: ArticleSearchBinding
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArticleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before setListener, which builds the adapter with this Realm.
        realm = Realm.getDefaultInstance()
        setUpActionBar()
        keyword = intent.getStringExtra("keyword")
        setListener()
        keyword?.let {
            search(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        realm.close()
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore() {
        // The page advances before the request; on failure fetchArticles steps it back, so the
        // same page is asked for next time.
        page++
        keyword?.let {
            fetchArticles(it)
        }
        adapter?.setLoadingMore(true)
    }

    fun search(key: String) {
        if (TextUtils.isEmpty(key)) {
            FixedToastUtils.show(App.instance(), R.string.key_no_empty)
            binding.swipeRefresh.post { binding.swipeRefresh.isRefreshing = false }
        } else {
            // The keyword field is left unchanged, so refresh and load-more keep using the
            // intent's keyword.
            supportActionBar?.setTitle(key)
            page = 0
            fetchArticles(key)
        }
    }

    fun setListener() {
        val mSwipeRefreshLayout = binding.swipeRefresh
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Posted so the spinner shows once the layout is attached, covering the initial search.
        mSwipeRefreshLayout.post { mSwipeRefreshLayout.isRefreshing = true }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ArticleAdapter(realm, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.onLoadMore(this)

        mSwipeRefreshLayout.setOnRefreshListener {
            page = 0
            keyword?.let {
                fetchArticles(it)
            }
        }
    }

    private fun fetchArticles(search: String) {
        // Dropping the previous subscription means only the newest request's result or error
        // reaches the list.
        subscription?.unsubscribe()
        subscription = RestClient.get()
                .searchArticle(null, search, page * pageSize, pageSize)
                .subscribe(
                        { articleList ->
                            binding.swipeRefresh.isRefreshing = false
                            // Page 0 comes from a search or a refresh, so its results replace the
                            // list; higher pages append.
                            if (page == 0) {
                                adapter?.replaceList(articleList)
                            } else {
                                adapter?.appendList(articleList)
                            }
                            adapter?.setLoadingMore(false)
                            // An empty page marks the adapter's end.
                            if (articleList.isEmpty()) {
                                adapter?.reachEnd = true
                            }
                        }, { e ->
                            binding.swipeRefresh.isRefreshing = false
                            adapter?.setLoadingMore(false)
                            // Undoes the increment from onLoadMore, so a failed page 3 returns to
                            // 2; page 0 stays 0.
                            if (page > 0) {
                                page--
                            }
                            // Only QuavoRiaThrowable carries a message to show; other errors show
                            // nothing.
                            if (e is QuavoRiaThrowable) {
                                FixedToastUtils.show(App.instance(), e.msg)
                            }
                        }
                )
    }

    companion object {

        fun start(context: Context, keyword: String) {
            val intent = Intent(context, ArticleSearchActivity::class.java)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }

    }

}
