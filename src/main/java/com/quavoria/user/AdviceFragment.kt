/*
 * Shows a paged list of advice order questions. A swipe refreshes it from page 0, and scrolling to
 * the end loads the next page. The page field and the loading flag are shared by onLoadMore,
 * loadPage and its two callbacks. Page 0 replaces the adapter's items, later pages are appended,
 * an empty page marks the end, and an error steps the page back.
 */
package com.quavoria.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecycleViewBinding
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseFragment
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.adapter.AdviceListAdapter
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as attachLoadMore
import java.util.concurrent.atomic.AtomicBoolean

class AdviceFragment : BaseFragment(), OnLoadMoreListener {
    private var page = 0
    var adapter: AdviceListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var binding: RecycleViewBinding
    /**
     * This is true while a load-more request is outstanding. It is set in onLoadMore and cleared
     * in both callbacks of loadPage.
     */
    private val loading = AtomicBoolean(false)

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RecycleViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupViews()
        loadPage(page)
    }

    private fun setupViews() {
        adapter = activity?.let { AdviceListAdapter(it) }
        binding.swipeRefresh?.apply {
            activity?.let { setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item)) }
            activity?.let { setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green)) }
        }
        // Shows the spinner for the first load started in afterCreate. Both callbacks of loadPage
        // turn it off.
        binding.swipeRefresh.post {
            binding.swipeRefresh.isRefreshing = true
        }
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.attachLoadMore(this)
        binding.swipeRefresh.setOnRefreshListener {
            reloadFirstPage()
        }
    }

    private fun reloadFirstPage() {
        page = 0
        loadPage(page)
    }

    private fun loadPage(page: Int) {
        RestClient.get().adviceOrderQuestion(page).subscribe({ records ->
                binding.swipeRefresh?.isRefreshing = false
                loading.set(false)
                // The field is checked here, not the parameter, to choose between replace and
                // append. After a refresh the page is 0 and the list is replaced. After two
                // onLoadMore calls the page is 2 and the records are appended.
                if (this@AdviceFragment.page == 0) {
                    adapter?.replaceItems(records)
                } else {
                    adapter?.appendList(records)
                }
                adapter?.setLoadingMore(false)
                // An empty page sets reachEnd on the adapter to mark the end of the list.
                if (records.isEmpty()) {
                    adapter?.reachEnd = true
                }
            }, ::onLoadError)

    }

    private fun onLoadError(it: Throwable) {
        binding.swipeRefresh?.isRefreshing = false
        loading.set(false)
        adapter?.setLoadingMore(false)
        // A failed load-more steps the page back, so the next scroll asks for the same page again.
        if (page > 0) page--
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, it.msg)
        }
    }


    override fun onLoadMore() {
        // Stops overlapping load-more requests. The flag is cleared by the success and error callbacks.
        if (loading.get()) {
            return
        }

        loading.set(true)
        // The field is advanced before the call, so it already holds the requested page when the
        // success callback compares it with 0.
        val nextPage = ++page
        loadPage(nextPage)
        adapter?.setLoadingMore(true)
    }
}
