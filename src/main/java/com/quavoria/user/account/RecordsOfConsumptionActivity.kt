/*
 * Lists the user's purchases and offers an invoice page. onCreate and onResume both call
 * loadRecords, so opening the screen sends two requests, and returning to it sends another.
 * Results go to onLoadSuccess or onLoadError, which switch between the list and a custom empty
 * view whose button opens course replays. The toolbar action builds JSON from the cached session
 * fields, URL-encodes it and opens an invoice web page with it as a query parameter.
 */
package com.quavoria.user.account

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecordConsumptionBinding
import college.LiveAt8Activity
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.hanukkah.opportunity.MainOpportunityCommonWebView
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.ConsumptionRecordInfo
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import extension.SwipeRefreshHelper
import org.json.JSONObject
import java.net.URLEncoder

class RecordsOfConsumptionActivity : BaseActivity() {

    private lateinit var binding: RecordConsumptionBinding
    val mAdapter: ConsumptionAdapter by lazy { ConsumptionAdapter(this) }

    fun setListener() {
        binding.actionbarNoShadow.txtMore.setOnClickListener {
            onInvoiceClick(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordConsumptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        // The binding is already inflated, so the load callbacks can reach its views even though
        // listeners and the adapter are attached after the request starts; the lazy adapter is
        // created on whichever use comes first.
        loadRecords()
        mainInitView()
        mainInitRecyclerView()
        setListener()
        showInvoiceButton()
    }

    private fun showInvoiceButton() {
        binding.actionbarNoShadow.txtMore.visibility = View.VISIBLE
        binding.actionbarNoShadow.txtMore.text = "开发票"
    }

    override fun mainInitView() {
        binding.actionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.actionbarNoShadow.barTitleName.text = "消费记录"
        SwipeRefreshHelper.setup(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    override fun mainInitRecyclerView() {
        binding.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@RecordsOfConsumptionActivity)
            adapter = mAdapter
        }
        binding.emptyCustomView.look.setOnClickListener {
            onReplayClick(it)
        }

    }

    /**
     * The clicked view is ignored; the button always opens the replay screen with a fixed title.
     */
    private fun onReplayClick(view: View) {
        LiveAt8Activity.start(this,"课程回看")
    }

    private fun loadRecords() {
        RestClient.get().consumptionRecord(UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "")
            .subscribe(this@RecordsOfConsumptionActivity::onLoadSuccess, this@RecordsOfConsumptionActivity::onLoadError)
    }

    private fun onLoadSuccess(list: List<ConsumptionRecordInfo>) {
        binding.swipeRefreshLayout.isRefreshing = false
        // Only the empty-result path sets the placeholder text and shows the "look" button; the
        // error path shows the layout without changing its text.
        if (list.isEmpty()) {
            binding.emptyCustomView.emptyLayout.visibility = View.VISIBLE
            binding.emptyCustomView.emptyText.text = "您还没有购买课程哦~"
            binding.emptyCustomView.look.visibility = View.VISIBLE
            binding.emptyCustomView.look.text = "快去看看吧"
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyCustomView.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            mAdapter.updateData(list)

        }
    }

    private fun onLoadError(error: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (error is QuavoRiaThrowable) {
            FixedToastUtils.show(this, error.msg)
        }
        binding.emptyCustomView.emptyLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        error.printStackTrace()
    }

    private fun onRefreshRequested() {
        loadRecords()
    }


    private fun onInvoiceClick(view: View) {

        // Each field rereads getLoginUserInfo(); when that is null, org.json's put with a null
        // value leaves the key out, so a logged-out user sends only collegeToken and device.
        val userInfo = JSONObject().apply {
            put("userId", UserSessionCache.getLoginUserInfo()?.hanukkahUserId)
            put("token", UserSessionCache.getLoginUserInfo()?.token)
            put("collegeToken", PreferencesUtils.getCollegeToken(App.instance))
            put("phone",UserSessionCache.getLoginUserInfo()?.phone)
            put("email",UserSessionCache.getLoginUserInfo()?.email)
            put("privilege",UserSessionCache.getLoginUserInfo()?.privilege)
            put("certificationType",UserSessionCache.getLoginUserInfo()?.certificationType)
            put("device","android")
            put("avatarUrl",UserSessionCache.getLoginUserInfo()?.avatarUrl)

        }
        // Form-style encoding turns {"device":"android"} into %7B%22device%22%3A%22android%22%7D,
        // and spaces become '+'.
        val jsonStr = URLEncoder.encode(userInfo.toString(), "UTF-8")
        // The path is appended directly to the collaboration_url resource, so that value must
        // supply any separating slash.
        val invoiceUrl = getString(R.string.collaboration_url) + "open/invoice?from=app&userInfo=" + jsonStr

        MainOpportunityCommonWebView.openWebActivity(this@RecordsOfConsumptionActivity, invoiceUrl, false, "开具发票")

    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, for example after the invoice
        // page closes, and also right after onCreate's first load.
        loadRecords()
    }

}
