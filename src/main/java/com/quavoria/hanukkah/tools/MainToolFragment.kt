/*
 * Shows a grid of cooperation tools loaded from RestClient, with a two-tab search bar that opens
 * the search entry screen. afterCreate sets the default tab type, creates the adapter and starts
 * the load, then wires the tab and click listeners. The successful response sets the grid's column
 * count and attaches the adapter. The subscription is kept in loading and released in onDestroy.
 * tabType is the state shared between the tab listener, which writes it, and the search click,
 * which reads it.
 */
package com.quavoria.hanukkah.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ToolsNewBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseFragment
import com.quavoria.data.CooperationToolInfo
import com.quavoria.home.search.AppSearchEntryActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.search.SearchActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OnMultiClickListener
import com.google.android.material.tabs.TabLayout
import rx.Subscription

class MainToolFragment : BaseFragment() {

    private lateinit var binding: ToolsNewBinding
    private lateinit var mAdapter: CooperationToolAdapter
    var tools: List<CooperationToolInfo>? = null
    /**
     * Starts at 4, but afterCreate replaces it with TYPE_REGULATION before any listener can run.
     */
    var tabType = 4
    private var loading: Subscription? = null

    private fun loadTools() {
        loading = RestClient.get().cooperationToolInfo()
            .subscribe({ data ->
                binding.recyclerView.layoutManager = GridLayoutManager(activity, data.columnNumber)
                binding.recyclerView.adapter = mAdapter
                mAdapter.updateData(data.tools ?: emptyList())
            }) { throwable ->  handleError(throwable)   }
    }

    override fun onDestroy() {
        // Unsubscribing stops a late response from reaching binding or mAdapter after the fragment
        // is gone.
        loading?.unsubscribe()
        loading = null
        super.onDestroy()
    }

    /**
     * Only QuavoRiaThrowable is shown as a toast; other throwables are ignored here.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is QuavoRiaThrowable) {
            throwable.printStackTrace()
            FixedToastUtils.show(App.instance, throwable.msg)
        }
    }

    private fun initAdapter() {
        activity?.let {
            // The adapter is created and the load started only while attached to an activity;
            // loadTools must come after this line because its callback uses mAdapter.
            mAdapter = CooperationToolAdapter(it)
            loadTools()
        }
    }
    fun initViews() {
        binding.tabLayout.setItemTextSize(15f)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 leaves tabType unchanged.
                when (tab?.position) {
                    0 -> tabType = SearchActivity.TYPE_REGULATION
                    1 -> tabType = SearchActivity.TYPE_ARTICLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.searchLayout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                activity?.let { activity ->
                    AppSearchEntryActivity.start(activity, when (tabType) {
                        SearchActivity.TYPE_CASE -> 0
                        SearchActivity.TYPE_REGULATION -> 0
                        SearchActivity.TYPE_ARTICLE -> 2
                        else -> 0
                    })
                }
            }

        })

    }


    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ToolsNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Runs before initViews, so a search click before any tab selection uses the regulation
        // type.
        tabType = SearchActivity.TYPE_REGULATION
        initAdapter()
        initViews()

    }
}
