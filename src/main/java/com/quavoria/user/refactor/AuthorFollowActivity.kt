/*
 * Shows a paged list fetched with getMyFollowList in a RecyclerView, with pull-to-refresh and
 * load-more on scroll. pageNo and totalPages are shared by the scroll listener, the refresh
 * handler and the response callbacks. A caller first moves pageNo and then calls loadFollowList,
 * whose callbacks replace the list for page 1, append for later pages, or roll pageNo back on
 * failure. onCreate sets binding before initView and loadFollowList, because both touch its views.
 */
package com.quavoria.user.refactor

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import app.binding.MineAuthorFollowBinding
import extension.addLoadMoreListener as addOnLoadMore
import extension.applyDefaultColors as setup

class AuthorFollowActivity : BaseActivity() {

    private lateinit var binding: MineAuthorFollowBinding
    private val followAdapter by lazy {
        AuthorFollowAdapter()
    }
    /**
     * The 1-based page last requested. It is moved before each request and rolled back when a
     * later page fails.
     */
    private var pageNo = 1
    /**
     * The page count from the last successful response. Until a response reports more than 1,
     * load-more requests nothing.
     */
    private var totalPages = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MineAuthorFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "我的关注")
        initView()
        loadFollowList()
    }

    private fun initView() {
        binding.swipeRefreshLayout.setup()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AuthorFollowActivity)
            adapter = this@AuthorFollowActivity.getAdapter()
            addOnLoadMore(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Example: with totalPages 3 and pageNo 1, page 2 is requested. Once pageNo
                    // reaches 3, the else branch marks the end instead.
                    if (totalPages > pageNo) {
                        pageNo += 1
                        loadFollowList()
                        this@AuthorFollowActivity.getAdapter().setLoadingMore(true)
                    } else {
                        // On a single-page list the end marker is never set.
                        if (pageNo > 1) {
                            this@AuthorFollowActivity.getAdapter().reachEnd = true
                        }
                    }
                }
            })
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        // Restarting at page 1 makes the response replace the adapter data instead of appending to
        // it.
        pageNo = 1
        loadFollowList()
    }

    private fun getAdapter(): AuthorFollowAdapter {
        return followAdapter
    }

    private fun loadFollowList() {
        RestClient.get().getMyFollowList(pageNo)
            .subscribe({
                binding.swipeRefreshLayout.isRefreshing = false
                // A missing page count falls back to 1, which stops further load-more.
                totalPages = it.pages ?: 1
                if (pageNo > 1) {
                    getAdapter().appendData(it.list ?: emptyList())
                    getAdapter().setLoadingMore(false)
                    // An empty later page also marks the end, even if totalPages reported more.
                    if (it.list?.isEmpty() == true) {
                        getAdapter().reachEnd = true
                    }
                } else {
                    getAdapter().updateData(it.list ?: emptyList())
                }
            }, {
                binding.swipeRefreshLayout.isRefreshing = false
                // Undoes the increment made by the load-more listener, so the same page is
                // requested again on the next scroll. Page 1 has nothing to undo.
                if (pageNo > 1) {
                    pageNo -= 1
                    getAdapter().setLoadingMore(false)
                }
                // Only this error type has its message shown.
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(this@AuthorFollowActivity, it.msg)
                }
            })
    }
}
