/*
 * Shows a paged list of past coupons in a RecyclerView, with swipe-to-refresh and load-more on
 * scroll. onCreate sets up the recycler and listeners, then fetches the first page. loadCoupons
 * requests currentPage and either replaces the adapter's list (page 1) or appends to it (later
 * pages). The load-more listener, the response handler and the error handler all share currentPage
 * and totalPages, and a failed later page steps currentPage back.
 */
package com.quavoria.user.refactor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityCouponListBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as addOnLoadMoreListener
import extension.applyDefaultColors as setup

class HistoryCouponActivity : BaseActivity() {

    private val adapter by lazy {
        CouponListAdapter()
    }

    private lateinit var binding: ActivityCouponListBinding
    /**
     * Replaced by the server's page count after each successful load, or by 1 when the response
     * has none.
     */
    private var totalPages = 1
    private var currentPage = 1


    private fun loadCoupons() {
        RestClient.get()
            .getHistoryCouponList(currentPage)
            .subscribe(
                { messages ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    totalPages = messages.pages ?: 1
                    // With pages=3 and currentPage=2, the page is appended; with currentPage=1,
                    // the whole list is replaced, so a refresh discards earlier pages.
                    if (currentPage > 1) {
                        adapter.appendData(messages.list ?: emptyList())
                        adapter.setLoadingMore(false)
                        // An empty later page marks the end even when totalPages suggests more
                        // pages.
                        if (messages.list?.isEmpty() == true) {
                            adapter.reachEnd = true
                        }
                    } else {
                        adapter.list = ArrayList(messages.list ?: emptyList())
                    }
                },
                this::onLoadError
            )
    }

    private fun onLoadError(t: Throwable?) {
        binding.swipeRefreshLayout.isRefreshing = false
        // Undoes onLoadMore's increment so the next scroll retries the same page, e.g. a failed
        // page 3 leaves currentPage at 2.
        if (currentPage > 1) {
            currentPage--
            adapter.setLoadingMore(false)
        }
        // Only QuavoRiaThrowable errors show a toast; any other failure shows nothing.
        if (t is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, t.msg)
        }
    }

    private fun onRefresh() {
        // Resetting to 1 makes the response replace the list instead of appending.
        currentPage = 1
        loadCoupons()
    }

    private fun initRecycler() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@HistoryCouponActivity)
            adapter = this@HistoryCouponActivity.adapter
            addOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // With totalPages=3 and currentPage=3, no request is made; on page 1 of a
                    // single-page list, reachEnd is left unset.
                    if (totalPages > currentPage) {
                        currentPage++
                        loadCoupons()
                        // Set after the request starts; the success or error handler clears it.
                        this@HistoryCouponActivity.adapter.setLoadingMore(true)
                    } else if (currentPage > 1) {
                        this@HistoryCouponActivity.adapter.reachEnd = true
                    }
                }
            })
        }
    }

    private fun setListener() {
        binding.historyCoupon.visibility = View.GONE
        binding.swipeRefreshLayout.setup()
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.layoutActionbar.imgMore.setOnClickListener { view ->
            onViewClick(view)
        }
    }

    // Clicks on the action bar button are consumed without any action.
    private fun onViewClick(view: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "历史优惠券")
        initRecycler()
        setListener()
        loadCoupons()
    }
}
