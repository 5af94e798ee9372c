/*
 * Shows one user's action messages page by page and asks for the next page each time the scroll
 * container reports its bottom. The first request starts in afterCreate. Scroll events go through
 * onScrollChanged to onLoadMore, which bumps page and calls loadMessages. The scroll path and the
 * request callbacks share page, totalPages and isLoading, and isLoading blocks a second request
 * while one is in flight. No count is reported to the host activity.
 */
package com.quavoria.user.refactor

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

class UserPageMessageFragment : BaseFragment() {

    private var page: Int = 1
    private var totalPages: Int = 1
    /**
     * True from the start of loadMessages until either callback runs. onLoadMore returns early
     * while it is set.
     */
    private var isLoading: Boolean = false
    private lateinit var mUserId: String
    private lateinit var binding: CommonRecyclerView4UserPageBinding

    private val adapter: UserActionMessageAdapter by lazy {
        UserActionMessageAdapter()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = CommonRecyclerView4UserPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mUserId = arguments?.getString("user_id") ?: ""
        loadMessages()
        setupRecyclerView()
        setupScrollListener()
    }

    private fun loadMessages() {
        isLoading = true
        RestClient.get()
                .userActionMessageList(mUserId, page)
                .subscribe({
                    isLoading = false
                    // A missing page count counts as one page, which ends paging after the first
                    // response.
                    totalPages = it.pages ?: 1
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
                        // Undoes the page++ from onLoadMore so that a later bottom scroll asks for
                        // the same page again.
                        page--
                        adapter.setLoadingMore(false)
                    }
                    showError(it)
                })
    }

    /**
     * Only a QuavoRiaThrowable shows its msg as a toast, through the application context.
     */
    private fun showError(throwable: Throwable) {
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getAppContext(), throwable.msg)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    private fun setupScrollListener() {
        binding.scrollerLayout.setOnVerticalScrollChangeListener { v, scrollX, scrollY, oldScrollY -> onScrollChanged(v, scrollX, scrollY, oldScrollY) }
    }

    private fun onScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollY: Int) {
        // More is loaded only while isScrollBottom() returns true.
        if (binding.scrollerLayout.isScrollBottom()) {
            onLoadMore()
        }
    }

    private fun onLoadMore() {
        if (isLoading) return
        // With totalPages 2, page 1 requests page 2, and at page 2 only reachEnd is set. On a
        // single page nothing happens.
        if (totalPages > page) {
            page++
            loadMessages()
            adapter.setLoadingMore(true)
        } else if (page > 1)
            adapter.reachEnd = true
    }
}
