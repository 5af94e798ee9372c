/*
 * Loads wallet income and expense records page by page from RestClient.getIncomeAndExpensesRecord
 * into a RecyclerView with pull-to-refresh and load-more. binding is set in getLayoutView and must
 * exist before afterCreate builds the views and requests page 0. pageNo is shared by refresh,
 * load-more and the request callbacks: refresh sets it to 0 to replace the list, load-more raises
 * it to append, and a failure on a later page lowers it again. Record type 1 makes the adapter
 * sign each amount.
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

class IncomeAndExpensesFragment : BaseFragment(), OnLoadMoreListener {

    private lateinit var binding: RecycleViewBinding
    private var adapter: WalletRecordAdapter? = null
    var pageNo = 0

    /**
     * A null result is ignored by resetList and appendList but still counts as size 0, so it marks
     * the end just like an empty page. On failure the field is rolled back only if it still equals
     * the failed page. For example, if page 4 fails after a refresh has reset the field to 0, the
     * field stays at 0.
     */
    private fun loadRecords(pageNo: Int) {
        RestClient.get().getIncomeAndExpensesRecord(pageNo)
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
                    if (pageNo > 0 && this.pageNo == pageNo) {
                        this.pageNo = pageNo - 1
                    }
                    showLoadError(e)
                }
    }

    private fun showLoadError(e: Throwable) {
        binding.swipeRefresh?.isRefreshing = false
        this.adapter?.setLoadingMore(false)
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.appContext, e.msg)
        }
    }

    private fun initViews() {
        activity?.let {
            binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
            binding.swipeRefresh.setOnRefreshListener { reloadFirstPage() }
            // Without an activity no adapter is made, and the list stays empty.
            adapter = WalletRecordAdapter(it, 1)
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

    fun getAdapter(): WalletRecordAdapter? {
        return adapter
    }

    /**
     * Replaces only the field that loadRecords and onLoadMore use; the RecyclerView's adapter is
     * assigned once in initViews.
     */
    fun setAdapter(adapter: WalletRecordAdapter?) {
        this.adapter = adapter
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
        // The field is raised before the call, so the error handler's equality check matches
        // unless a refresh intervenes.
        loadRecords(++pageNo)
    }

}
