/*
 * Shows one user's articles page by page and loads the next page when the scroll container reaches
 * its bottom. afterCreate reads the user id, starts the first request, and wires up the list and
 * the scroll listener. Scroll events go through onScrollChanged to onLoadMore, which advances page
 * and calls loadArticles again. The scroll path and the request callbacks share page, totalPages
 * and isLoading, and isLoading stops a second request from starting while one is pending.
 */
package com.quavoria.user.refactor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CommonRecyclerView4UserPageBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseFragment
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class UserPageArticleFragment : BaseFragment() {

    /**
     * Set in onAttach. It stays null when the activity is not a UserPageCountListener, and then
     * the article total is not sent.
     */
    private var listener: UserPageCountListener? = null
    private var page: Int = 1
    private var totalPages: Int = 1
    private var isLoading = false
    private lateinit var binding: CommonRecyclerView4UserPageBinding
    private lateinit var mUserId:String

    private val adapter: ArticleListAdapter by lazy {
        ArticleListAdapter()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = CommonRecyclerView4UserPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A missing argument gives an empty id, which is still passed to the request.
        mUserId = arguments?.getString("user_id")?:""
        loadArticles()
        setupRecyclerView()
        setupScrollListener()
    }

    private fun loadArticles() {
        isLoading = true
        RestClient.get()
                .articleList4UserPage(page, mUserId)
                .subscribe({
                    isLoading = false
                    listener?.sendArticleCount(it.total)
                    // A null page count falls back to 1, so onLoadMore then stops asking for more
                    // pages.
                    totalPages = it.pages ?: 1
                    // Page 1 replaces the adapter's rows and later pages append to them.
                    if (page > 1) {
                        adapter.appendData(it.list ?: emptyList())
                        adapter.setLoadingMore(false)
                        // An empty later page marks the end even when totalPages says more pages
                        // remain.
                        if (it.list?.isEmpty() == true)
                            adapter.reachEnd = true
                    } else adapter.updateData(it.list ?: emptyList())
                }, {
                    isLoading = false
                    if (page > 1) {
                        // Undoes the increment from onLoadMore, so the next bottom scroll asks for
                        // the same page again.
                        page--
                        adapter.setLoadingMore(false)
                    }
                    showError(it)
                })
    }

    private fun showError(throwable: Throwable) {
        // Only QuavoRiaThrowable shows a toast. Other errors are dropped silently.
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getAppContext(), throwable.msg)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    private fun setupScrollListener() {
        binding.scrollerLayout.setOnVerticalScrollChangeListener{v, scrollX, scrollY, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollY)
        }
    }

    private fun onScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollY: Int) {
        if (binding.scrollerLayout.isScrollBottom()) {
            onLoadMore()
        }
    }

    private fun onLoadMore() {
        if (isLoading) return
        // With totalPages 3, page 1 or 2 moves on to the next page, and at page 3 only reachEnd is
        // set. With a single page neither branch runs.
        if (totalPages > page) {
            page++
            loadArticles()
            adapter.setLoadingMore(true)
        } else if (page > 1)
            adapter.reachEnd = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as? UserPageCountListener
    }
}
