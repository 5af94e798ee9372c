/*
 * Shows the user's coupons as a paged list with pull-to-refresh and load-more, plus an action-bar
 * link that appears only when the server's coupon config allows it. onCreate inflates the view and
 * sets up the recycler and listeners. It then requests the first coupon page and the link config,
 * which run independently. page and totalPages are shared by the load-more listener and
 * loadCoupons: the listener advances page before requesting, loadCoupons rolls it back if a later
 * page fails, and refresh resets it to 1 so the result replaces the list.
 */
package com.quavoria.user.refactor

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityCouponListBinding
import college.web.CollegeCommonWebViewActivity
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.applyDefaultColors as applyDefaults
import extension.setOnLoadMoreListener

class CouponListActivity : BaseActivity() {

    /**
     * One-based index of the page last requested: advanced by load-more, reset by refresh and
     * rolled back when a later page fails.
     */
    private var page = 1

    /**
     * Page count from the last response, defaulting to 1 when the server omits it; load-more
     * requests only while it exceeds page.
     */
    private var totalPages = 1

    private val adapter: CouponListAdapter by lazy {
        CouponListAdapter()
    }

    private lateinit var binding: ActivityCouponListBinding

    /**
     * Base address for the action-bar link, set only when the config says to show it.
     */
    private var couponUrl: String? = null

    private fun loadCouponConfig() {
        val raw = RestClient.get().couponCodeConfig()
        raw.subscribe({
            val couponConfig = it
            // show is compared with true, so a null flag counts as hidden.
            if (couponConfig != null && couponConfig.show == true) {
                couponUrl = couponConfig.url
                binding.layoutActionbar.txtMore.text = couponConfig.name
                binding.layoutActionbar.txtMore.visibility = View.VISIBLE
            } else {
                binding.layoutActionbar.txtMore.visibility = View.GONE
            }
        }, {
            binding.layoutActionbar.txtMore.visibility = View.GONE
            it.printStackTrace()
        })
    }

    private fun loadCoupons() {
        val raw = RestClient.get().getCouponList(null, page)
        raw.subscribe({
            val couponResult = it
            binding.swipeRefreshLayout.isRefreshing = false
            // Example: pages = 3 lets load-more request pages 2 and 3; a later scroll then only
            // marks the end.
            totalPages = couponResult.pages ?: 1
            // Later pages append, while page 1 (first load or refresh) replaces the adapter
            // contents.
            if (page > 1) {
                adapter.appendData(couponResult.list ?: listOf())
                adapter.setLoadingMore(false)
                // An empty later page also marks the end, even if totalPages suggested more.
                if (couponResult.list?.isEmpty() == true) {
                    adapter.reachEnd = true
                }
            } else {
                adapter.updateData(couponResult.list ?: listOf())
            }
        }, {
            binding.swipeRefreshLayout.isRefreshing = false
            // Undoes the increment made in onLoadMore, so the next scroll retries the same page;
            // page 1 is never decremented.
            if (page > 1) {
                page--
                adapter.setLoadingMore(false)
            }
            // Only this error type yields a toast; other failures just stop the refresh spinner.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getAppContext(), it.msg)
            }
        })
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Example: totalPages 3 and page 3 sends no request and marks the end; on a
                // single-page list nothing happens.
                if (totalPages > page) {
                    page++
                    loadCoupons()
                    adapter.setLoadingMore(true)
                } else if (page > 1) {
                    adapter.reachEnd = true
                }
            }
        })
    }

    private fun setListener() {
        binding.historyCoupon.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.swipeRefreshLayout.applyDefaults()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Restarting at page 1 makes loadCoupons replace the list rather than append to it.
            page = 1
            loadCoupons()
        }

        binding.layoutActionbar.txtMore.setOnClickListener {
            val token = PreferencesUtils.getStringPreference(App.getAppContext(), "collegeToken")
            // The query separator depends on the existing base address, then user id, stored token
            // and source marker are appended.
            val url = couponUrl + UrlConstant.getQuerySeparator(couponUrl ?: "") + "userId=" + UserSessionCache.getLoginUserInfo()?.hanukkahUserId + "&token=" + token + "&from=app"
            CollegeCommonWebViewActivity.launch(this, url, binding.layoutActionbar.txtMore.text.toString())
        }
        binding.historyCoupon.setOnClickListener {
            val intent = Intent(this, HistoryCouponActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "优惠券")
        initRecycler()
        setListener()
        loadCoupons()
        loadCouponConfig()
    }
}
