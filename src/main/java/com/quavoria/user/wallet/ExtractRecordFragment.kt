/*
 * Loads wallet records page by page from RestClient.getExtractRecord into a RecyclerView, with
 * pull-to-refresh and load-more. getLayoutView must set binding before afterCreate runs, because
 * afterCreate builds the views and fetches page 0. A refresh resets pageNo to 0 so its result
 * replaces the list. onLoadMore advances pageNo so its result is appended, and a failed later page
 * moves pageNo back. The adapter is built with record type 2, so amounts show without a sign.
 */
package com.quavoria.user.wallet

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
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener

class ExtractRecordFragment : BaseFragment(), OnLoadMoreListener {
    private lateinit var binding: RecycleViewBinding
    var adapter: WalletRecordAdapter? = null
    var pageNo = 0

    /**
     * The parameter shadows the field, so this.pageNo means the field. Page 0 replaces the list,
     * later pages append, and a null or empty result sets reachEnd. Example: load-more moves the
     * field from 2 to 3; if page 3 fails while the field is still 3, it goes back to 2. If a
     * refresh has already reset it to 0, it is left alone.
     */
    private fun loadRecords(pageNo: Int) {
        RestClient.get().getExtractRecord(pageNo)
                .subscribe({ results ->
                    binding.swipeRefresh?.isRefreshing = false
                    if (pageNo == 0) {
                        this.adapter?.resetList(results)
                    } else {
                        this.adapter?.appendList(results)
                    }
                    this.adapter?.setLoadingMore(false)
                    if ((results?.size ?: 0) == 0) {
                        this.adapter?.reachEnd = true
                    }
                }) { e ->
                    // A failed later page is asked for again by the next load-more.
                    if (pageNo > 0 && this.pageNo == pageNo) {
                        this.pageNo = pageNo - 1
                    }
                    showLoadError(e)
                }
    }

    /**
     * Only QuavoRiaThrowable carries a message to show. Other errors just stop the spinner.
     */
    private fun showLoadError(e: Throwable) {
        binding.swipeRefresh?.isRefreshing = false
        this.adapter?.setLoadingMore(false)
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.appContext, e.msg)
        }
    }

    private fun initViews() {
        activity?.let { it ->
            binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
            binding.swipeRefresh.setOnRefreshListener { reloadFirstPage() }
            // The adapter exists only when the fragment has an activity; otherwise it stays null
            // and every adapter?. call in this class does nothing.
            adapter = WalletRecordAdapter(it, 2)
        }
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addLoadMoreListener(this)
    }

    private fun reloadFirstPage() {
        pageNo = 0
        loadRecords(pageNo)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initViews()
        loadRecords(pageNo)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RecycleViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLoadMore() {
        binding.swipeRefresh?.isRefreshing = false
        this.adapter?.setLoadingMore(true)
        // Pre-increment moves the field before the request, so the callbacks see the field and the
        // parameter equal.
        loadRecords(++pageNo)
    }
}
