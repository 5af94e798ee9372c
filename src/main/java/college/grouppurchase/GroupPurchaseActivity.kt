/*
 * Shows a pull-to-refresh list of group-buy entries fetched through the REST client. onCreate
 * inflates the binding, attaches a lazily built adapter to the recycler view, turns the spinner
 * on, sets up the refresh listener and then starts the first load. Each later pull repeats the
 * same request. Every result or error turns the spinner off, and only non-empty results replace
 * the adapter's data.
 */
package college.grouppurchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.GroupBuyingBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import extension.applyDefaultColors as initSwipeRefresh

class GroupPurchaseActivity : BaseActivity(), PageView {

    private lateinit var binding: GroupBuyingBinding
    private val groupBuyAdapter: GroupBuyAdapter by lazy {
        GroupBuyAdapter(this)
    }

    private fun loadGroupBuys() {
        RestClient.get()
            .groupBuyingList()
            .subscribe({ groupBuyResponses ->
                binding.swipeRefreshLayout.isRefreshing = false
                // An empty response keeps the entries already on screen rather than clearing the
                // list.
                if (groupBuyResponses.isNotEmpty()) {
                    groupBuyAdapter.updateData(groupBuyResponses)
                }
            }, { throwable ->
                if (throwable is QuavoRiaThrowable) {
                    // Only QuavoRiaThrowable errors reach the user as a toast; any other failure
                    // just stops the spinner.
                    FixedToastUtils.show(this@GroupPurchaseActivity, throwable.msg)
                }
                binding.swipeRefreshLayout.isRefreshing = false
            })
    }

    override fun initView() {

    }

    override fun initRecyclerView() {
        binding.groupBuyingList.layoutManager = LinearLayoutManager(this)
        binding.groupBuyingList.adapter = groupBuyAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initRecyclerView and setListener run, since both
        // read its views and an earlier lateinit access would throw.
        binding = GroupBuyingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "精品团购")
        initRecyclerView()
        setListener()
        startLoadData()
    }

    override fun initWebView() {

    }

    override fun setListener() {
        binding.swipeRefreshLayout.initSwipeRefresh()
        // Setting isRefreshing from code does not fire the refresh listener, so the first request
        // comes from startLoadData.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadGroupBuys()
        }
    }

    override fun startLoadData() {
        loadGroupBuys()
    }

    companion object {
        /**
         * The activity is launched with no extras and reads none.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GroupPurchaseActivity::class.java))
        }
    }
}
