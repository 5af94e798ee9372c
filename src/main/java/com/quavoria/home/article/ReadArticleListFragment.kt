/*
 * Shows a paginated, pull-to-refresh list of articles for the category id passed as
 * "article_category_id". afterCreate sets up the list and the refresh listener, then loads page 1.
 * page and totalPages are shared state. The load-more listener advances page before calling
 * loadArticles. The response handlers update totalPages, or roll page back when a later page
 * fails. Page 1 replaces the adapter data and later pages append to it.
 */
package com.quavoria.home.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityCommentArticleListViewBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseFragment
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setOnLoadMore
import extension.SwipeRefreshHelper

class ReadArticleListFragment : BaseFragment() {

    private val adapter: ReadArticleListAdapter by lazy { ReadArticleListAdapter() }
    /**
     * Becomes null if the argument is missing, in which case loadArticles does nothing.
     */
    private var categoryId: String? = ""
    private var page = 1
    private var totalPages = 1
    private lateinit var binding: ActivityCommentArticleListViewBinding

    private fun loadArticles() {
        categoryId?.let {
            // Captured so the callbacks know which page they answer, even if page changes before
            // the response arrives.
            val requestedPage = page
            RestClient.get().articleListByCategory(it, requestedPage)
                .subscribe({ response ->
                    binding.swipeRefreshLayout?.isRefreshing = false
                    // A missing page count falls back to 1, which stops further load-more
                    // requests.
                    totalPages = response.pages ?: 1
                    if (requestedPage > 1) {
                        adapter.appendData(response.list ?: emptyList())
                        adapter.setLoadingMore(false)
                        // An empty later page marks the end, even if totalPages reports more
                        // pages.
                        response.list?.let{array ->
                            if (array.isEmpty())
                            adapter.reachEnd = true
                        }
                    } else {
                        adapter.updateData(response.list ?: emptyList())
                    }
                }, { throwable ->
                    if (requestedPage > 1) {
                        adapter.setLoadingMore(false)
                        // Rolls back only if no newer request has moved page, so the next
                        // load-more retries the same page. For example, page 3 failing while page
                        // is still 3 resets page to 2.
                        if (page == requestedPage) page = requestedPage - 1
                    }
                    handleError(throwable)
                })
        }
    }

    private fun handleError(throwable: Throwable) {
        binding.swipeRefreshLayout?.isRefreshing = false
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.instance, throwable.msg)
        } else {
            // Other errors show a toast only when they carry a non-null message.
            throwable.message?.let { FixedToastUtils.show(App.instance, it) }
        }
    }

    private fun initRecyclerView() {
        binding.swipeRefreshLayout?.let {
            SwipeRefreshHelper.setup(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnLoadMore(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // For example, with totalPages 3, page 2 advances to 3 and loads; at page 3
                // nothing loads and reachEnd is set. A single-page list stays at page 1 and leaves
                // reachEnd untouched.
                if (totalPages > page) {
                    page++
                    loadArticles()
                    adapter.setLoadingMore(true)
                } else if (page > 1) {
                    adapter.reachEnd = true
                }
            }
        })
    }

    private fun initRefresh() {
        binding.swipeRefreshLayout?.setOnRefreshListener {
            // Resetting to page 1 makes the response replace the list instead of appending to it.
            page = 1
            loadArticles()
        }
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ActivityCommentArticleListViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        categoryId = arguments?.getString("article_category_id")
        initRecyclerView()
        initRefresh()
        loadArticles()
    }
}
