/*
 * Shows the logged-in user's recharge history. onCreate inflates the binding, sets the toolbar
 * title and swipe-to-refresh, and attaches the adapter, then calls loadRecords. loadRecords
 * requests the records from RestClient by the cached user id and routes the outcome to
 * onLoadSuccess or onLoadError. Pull-to-refresh repeats the same request, and both callbacks stop
 * the spinner and switch between the list and the empty view.
 */
package com.quavoria.user.account

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityRechargeRecordBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.RechargeRecordInfo
import com.quavoria.util.FixedToastUtils
import extension.SwipeRefreshHelper

class RechargeRecordActivity : BaseActivity() {

    private lateinit var binding: ActivityRechargeRecordBinding
    /**
     * Created on first use, and shared by the RecyclerView and onLoadSuccess so that updates reach
     * the displayed list.
     */
    private val adapter: RechargeRecordAdapter by lazy {
        RechargeRecordAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        mainInitView()
        mainInitRecyclerView()
        loadRecords()
    }

    override fun mainInitView() {
        binding.actionbar.barTitleName.visibility = View.VISIBLE
        binding.actionbar.barTitleName.text = "充值记录"
        SwipeRefreshHelper.setup(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    override fun mainInitRecyclerView() {
        binding.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@RechargeRecordActivity)
            adapter = this@RechargeRecordActivity.adapter
        }
    }

    private fun loadRecords() {
        // Without cached login info, the request is sent with an empty id rather than skipped.
        RestClient.get().rechargeRecords(UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "")
            .subscribe(this@RechargeRecordActivity::onLoadSuccess, this@RechargeRecordActivity::onLoadError)
    }

    private fun onLoadSuccess(list: List<RechargeRecordInfo>) {
        binding.swipeRefreshLayout.isRefreshing = false
        // An empty result only hides the list; the adapter keeps its previous rows.
        if (list.isEmpty()) {
            binding.emptyView.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.updateRecords(list)
        }
    }

    /**
     * Failures also show the empty view; only QuavoRiaThrowable supplies a message for the toast,
     * and other errors are just logged.
     */
    private fun onLoadError(error: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyView.emptyLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        if (error is QuavoRiaThrowable) {
            FixedToastUtils.show(this, error.msg)
        }
        error.printStackTrace()
    }

    /**
     * Refresh reissues the full request, and the callbacks clear the spinner.
     */
    private fun onRefreshRequested() {
        loadRecords()
    }

}
