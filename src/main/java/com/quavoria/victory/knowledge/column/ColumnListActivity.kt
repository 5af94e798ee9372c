/*
 * Shows every column in a pull-to-refresh list, putting a cached list on screen at once when one
 * exists and then refreshing it from the server. loadColumns runs on create and on each pull. It
 * fills the adapter from ListCache or turns the spinner on, cancels any earlier request, and
 * subscribes to a new one. The new result overwrites both the cache and the list. The subscription
 * is kept so that a later load or onDestroy can cancel it.
 */
package com.quavoria.victory.knowledge.column

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityAllColumnBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.adapter.ColumnListAdapter
import cache.ListCache
import rx.Subscription

class ColumnListActivity : BaseActivity() {

    private lateinit var binding: ActivityAllColumnBinding

    private val adapter by lazy {
        ColumnListAdapter(this)
    }

    var subscription: Subscription? = null

    private fun loadColumns() {
        // With a cache the spinner stays off because content is already shown. Without one it
        // spins until the request succeeds or fails.
        if (ListCache.getColumnList() != null) {
            // 使用上次的缓存
            binding.swipeRefreshLayout?.isRefreshing = false
            adapter.replaceList(ListCache.getColumnList() ?: emptyList())
        } else {
            binding.swipeRefreshLayout.isRefreshing = true
        }

        // Cancelling the previous request stops an older response from arriving after a newer one
        // and overwriting the list.
        subscription?.unsubscribe()

        subscription = RestClient.get().getColumnArticles(null).subscribe({ list ->
            binding.swipeRefreshLayout.isRefreshing = false
            // An empty response leaves both the cache and the shown list unchanged, so it never
            // clears a cached list.
            if (list.isNotEmpty()) {
                ListCache.setColumnList(list)
                adapter.replaceList(list)
            }
        }, { throwable ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(App.instance, throwable.msg)
            }
        })
    }

    private fun initRecyclerView() {
        binding.swipeRefreshLayout.apply {
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this@ColumnListActivity, R.color.main_item))
            setColorSchemeColors(ContextCompat.getColor(this@ColumnListActivity, R.color.main_green))
            setOnRefreshListener {
                loadColumns()
            }
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            adapter = this@ColumnListActivity.adapter
        }
    }

    private fun initView() {
        binding.layoutActionbarNoShadow.barTitleName.apply {
            visibility = View.VISIBLE
            text = "全部专栏"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllColumnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        initView()
        initRecyclerView()
        loadColumns()
    }
    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }
}
