/*
 * Shows a paged, pull-to-refresh list of advice order answers. afterCreate builds the adapter and
 * list and loads page 0. Scrolling to the end calls onLoadMore, which advances page and requests
 * the next one, while a swipe refresh resets page to 0 and reloads. Each response replaces the
 * adapter's items when page is 0 and appends them otherwise. loadingFlag blocks overlapping
 * load-more requests and is cleared on both success and failure.
 */
package com.quavoria.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecycleViewBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.adapter.AdviceListAdapter
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as setLoadMore
import java.util.concurrent.atomic.AtomicBoolean

class AnswerFragment : BaseFragment(), OnLoadMoreListener {

    private lateinit var binding: RecycleViewBinding
    /**
     * Index of the last requested page; the result handler reads this field, not its page
     * argument, to choose between replace and append.
     */
    private var page = 0
    private var layoutManager: LinearLayoutManager? = null

    var adapter: AdviceListAdapter? = null
    private var loadingFlag = AtomicBoolean(false)

    private fun loadAdvicePage(page: Int) {
        RestClient.get().adviceOrderAnswer(page).subscribe({ adviceOrderItemInfos ->
            binding.swipeRefresh?.isRefreshing = false
            loadingFlag.set(false)
            if (this.page == 0) {
                adapter?.replaceItems(adviceOrderItemInfos)
            } else {
                adapter?.appendList(adviceOrderItemInfos)
            }
            adapter?.setLoadingMore(false)
            // An empty response sets reachEnd, and this also happens on page 0 when there are no
            // answers at all.
            if (adviceOrderItemInfos.isEmpty()) {
                adapter?.reachEnd = true
            }
        }, { throwable ->
            binding.swipeRefresh?.isRefreshing = false
            loadingFlag.set(false)
            adapter?.setLoadingMore(false)
            // A failed load-more steps the page back, so the next scroll asks for the same page again.
            if (this.page > 0) this.page--
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(App.appContext(), throwable.msg)
                throwable.printStackTrace()
            }
        })
    }

    private fun initList() {
        activity?.let { activity ->
            adapter = AdviceListAdapter(activity).also {
                it.type = 10
            }
            binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(activity, R.color.main_item))
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main_green))
        }
        // Deferred with post until the view is attached; the first load's callbacks switch the
        // spinner off.
        binding.swipeRefresh.post { binding.swipeRefresh.isRefreshing = true }

        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Registers this fragment's onLoadMore as the scroll-end callback through the imported
        // extension.
        binding.recyclerView.setLoadMore(this)
        binding.swipeRefresh.setOnRefreshListener {
            // Resetting to 0 makes the response replace the list instead of appending to it.
            page = 0
            loadAdvicePage(page)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initList()
        loadAdvicePage(0)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RecycleViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLoadMore() {
        // Stops repeated scroll callbacks from requesting the same page twice; the flag is cleared
        // when a page arrives or the request fails.
        if (loadingFlag.get()) {
            return
        }

        loadingFlag.set(true)
        // Pre-increment: with page 0 shown, this requests page 1, and the field already holds 1
        // when the response checks it.
        loadAdvicePage(++page)
        adapter?.setLoadingMore(true)
    }

}
