/*
 * Shows a paged, pull-to-refresh list of applicants for the order whose id arrives in the
 * "orderId" extra, and offers a button that opens the cancellation screen for that order. onCreate
 * reads the id, builds the adapter, loads page 0 and then wires the listeners. Both scroll paging
 * and pull-to-refresh go through getApplicants, which replaces the list for page 0 and appends for
 * any later page. pageNo is shared state: onLoadMore advances it before requesting, and a failed
 * request rolls it back.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.opportunity.lawyer.caseagency.adapter.CaseApplicantsAdapter
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import com.quavoria.widget.OnLoadMoreListener
import app.binding.CaseApplicantsBinding
import extension.addLoadMoreListener as setupLoadMore

class CaseAgencyApplicantsActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: CaseApplicantsBinding

    var adapter: CaseApplicantsAdapter? = null
    var pageNo = 0
    var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CaseApplicantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "应征律师")
        orderId = intent.getStringExtra("orderId")
        initRecyclerView()
        getApplicants(pageNo)
        setListener()
        CacheActivity.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    override fun onLoadMore() {
        // Paging is skipped while a refresh is running, so a load-more cannot interleave with the
        // page-0 reload.
        if (binding.swipeRefreshLayout.isRefreshing()) return
        // The counter moves before the request is made; the error branch of getApplicants undoes
        // the step if the call fails.
        pageNo++
        getApplicants(pageNo)
        adapter?.setLoadingMore(true)
    }

    fun initRecyclerView() {
        adapter = CaseApplicantsAdapter(this, orderId)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setupLoadMore(this)
    }

    fun setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resetting to page 0 makes getApplicants replace the adapter's contents instead of
            // appending to them.
            pageNo = 0
            getApplicants(0)
        }
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        binding.btnCancel.setOnClickListener {
            startActivity(Intent(this, CancelOrderReasonActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("orderType", 2)
            })
        }
    }

    private fun getApplicants(page: Int) {
        // Without an order id nothing is requested and the adapter is left unchanged.
        if (TextUtils.isEmpty(orderId)) return
        RestClient.get().caseAgencyApplicants(orderId ?: "", page)
                .subscribe({
                    binding.swipeRefreshLayout.setRefreshing(false)
                    if (page == 0) {
                        adapter?.updateApplicants(it)
                    } else {
                        adapter?.appendApplicants(it)
                    }
                    adapter?.setLoadingMore(false)
                    // Only an empty page after the first sets reachEnd: page 3 returning an empty
                    // list sets it true, while an empty page 0 leaves it false.
                    adapter?.reachEnd = it.isEmpty() && page != 0
                }, {
                    binding.swipeRefreshLayout?.setRefreshing(false)
                    adapter?.setLoadingMore(false)
                    // The counter is rolled back only if it still points at the failed page. If
                    // page 2 fails while pageNo is 2, it returns to 1 and the next scroll asks for
                    // page 2 again. If a refresh has reset it to 0 in the meantime, it is left
                    // alone.
                    if (page != 0 && pageNo == page) pageNo--
                })
    }
}
