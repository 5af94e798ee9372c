/*
 * Lists the articles the logged-in user has favorited, fetched page by page from RestClient and
 * shown through ArticleAdapter in a RecyclerView with swipe-to-refresh. afterCreate opens a Realm
 * instance before setupViews builds the adapter with it, and then requests the first page;
 * onDestroy cancels the pending request and closes that Realm. Every load goes through
 * loadArticles: an empty date cursor asks for the first page, and any other value asks for the
 * items after that date. Pulling to refresh reloads the first page. Scrolling to the end calls
 * onLoadMore, which passes the adapter's last favorite date as the cursor.
 */
package com.quavoria.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecycleViewBinding
import com.google.android.material.snackbar.Snackbar
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setupLoadMore
import io.realm.Realm
import kotlin.properties.Delegates
import rx.Subscription

/**
 * 我关注的文章列表的Fragment
 * 传参：用户信息
 */
class FavoriteArticleFragment : BaseFragment(), OnLoadMoreListener {
    companion object {
        const val FAVORITE_MODE = 1

    }

    private lateinit var binding: RecycleViewBinding
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ArticleAdapter? = null

    var subscription: Subscription? = null
    /**
     * Number of articles asked for in each request. Only a page that comes back empty marks the
     * end of the list.
     */
    private val pageSize = 20
    private val articles = ArrayList<ArticleInfo>()
    /**
     * Opened in afterCreate and closed in onDestroy. Reading it before afterCreate has run throws
     * IllegalStateException.
     */
    private var realm: Realm by Delegates.notNull()

    override fun afterCreate(savedInstanceState: Bundle?) {
        val bundle = arguments
        val loginUserInfo: String? = bundle?.getString("userInfo")
        realm = Realm.getDefaultInstance()
        setupViews()
        setupRefresh()
        loadArticles("")
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RecycleViewBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        realm.close()
    }

    private fun setupViews() {
        // The adapter is only built when the fragment has an activity. Otherwise adapter stays
        // null and the RecyclerView gets no adapter.
        activity?.let { activity ->
            val loginUser = UserSessionCache.loginUserInfo
            adapter = ArticleAdapter(realm, activity, FAVORITE_MODE, loginUser?.userId)
            binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(activity, R.color.main_item))
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main_green))
        }
        // Posted so the spinner is switched on after the view has been laid out, which covers the
        // first-page load started in afterCreate.
        binding.swipeRefresh.post {
            showRefreshing()
        }
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setupLoadMore(this)
    }

    fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            reloadFirstPage()
        }
    }

    private fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun reloadFirstPage() {
        loadArticles("")
    }

    private fun loadArticles(lastDate: String?) {
        // Cancelling the earlier request keeps only one load in flight, so a slow older page
        // cannot arrive after a refresh.
        subscription?.unsubscribe()
        val loginUser = UserSessionCache.loginUserInfo
        val observable = RestClient.get().favoriteArticles(
            loginUser?.userId,
            lastDate, pageSize
        )
        subscription = observable
            .subscribe(
                { articleList ->
                    binding.swipeRefresh?.isRefreshing = false
                    // A null or empty cursor means the reply replaces the list. For example, a
                    // refresh drops every shown item and shows the new page of up to 20.
                    if (TextUtils.isEmpty(lastDate)) {
                        articles.clear()
                        adapter?.replaceList(articleList)
                    } else {
                        adapter?.appendList(articleList)
                    }
                    adapter?.setLoadingMore(false)
                    articles.addAll(articleList)
                    // Only an empty reply stops further load-more requests. A short but non-empty
                    // page, such as 7 of 20, does not set reachEnd.
                    if (articleList.isEmpty()) {
                        adapter?.reachEnd = true
                    }
                },
                { e -> onLoadError(lastDate, e) }
            )
    }

    private fun onLoadError(lastDate: String?, throwable: Throwable?) {
        binding.swipeRefresh?.isRefreshing = false
        // Only a QuavoRiaThrowable gets a snackbar, and its retry action repeats the same cursor.
        // Any other error just stops the spinner.
        if (throwable is QuavoRiaThrowable) {
            val snackBar = Snackbar.make(binding.recyclerView, throwable.msg, Snackbar.LENGTH_LONG)
            snackBar.setAction("点击重试") { loadArticles(lastDate) }
            snackBar.show()
        }
    }

    override fun onLoadMore() {
        // Skipped while a refresh runs, so a next page is never appended to a list that is about
        // to be replaced.
        if (binding.swipeRefresh.isRefreshing) {
            return
        }
        // The cursor is the adapter's last favorite date. A null from here is treated by
        // loadArticles like an empty cursor, so it is handled as a first-page request.
        adapter?.getLastFavoriteDate().let {
            loadArticles(it)
        }
        adapter?.setLoadingMore(true)
    }
}
