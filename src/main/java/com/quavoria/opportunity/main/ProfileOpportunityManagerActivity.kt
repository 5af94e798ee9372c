/*
 * Shows a pull-to-refresh list of opportunity records for the logged-in user, and tapping a row
 * opens that record's URL in a web view. onCreate inflates the binding, sets up the swipe refresh
 * and the adapter through initRecyclerView, and then calls getOpportunity. A swipe calls
 * getOpportunity again. Its success callback switches between the empty view and the list and
 * passes the results to the adapter. The inner Adapter owns the displayed list and builds one
 * ItemViewHolder per row.
 */
package com.quavoria.opportunity.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityOpportunityManagerBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.OpportunityManager
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.WebViewActivity
import com.quavoria.util.FixedToastUtils
import extension.DateUtils

class ProfileOpportunityManagerActivity : BaseActivity() {
    private lateinit var binding: ActivityOpportunityManagerBinding
    /**
     * Stays null until initRecyclerView assigns it, and getOpportunity reaches it only through a
     * safe call, so a response that arrived before then would be dropped.
     */
    private var adapter: Adapter? = null

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter keeps this one list instance and updateList replaces its contents in place,
         * so getItemCount and onBindViewHolder always read the current data.
         */
        var list = ArrayList<OpportunityManager>()
        override fun getItemCount(): Int {
            return list.size
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever returns ItemViewHolder, so this check passes for every
            // row of this adapter.
            if (holder is ItemViewHolder) {
                val item = list[position]
                holder.txtTitle.text = item.name
                holder.txtJob.text = item.identity

                // A null createDate falls back to 0L, so the row shows whatever
                // DateUtils.formatDefault gives for epoch zero.
                holder.txtDate.text = DateUtils.formatDefault(
                    this@ProfileOpportunityManagerActivity,
                    item.createDate
                        ?: 0L
                )

                // The listener captures the item bound at this position, and a null url is passed
                // on as an empty string.
                holder.itemView.setOnClickListener {
                    val url = item.url
                    WebViewActivity.start(
                        this@ProfileOpportunityManagerActivity,
                        "商机详情",
                        url ?: ""
                    )
                }
            }
        }


        /**
         * Copying into the owned list means later changes to the caller's list do not affect the
         * adapter, and notifyDataSetChanged rebinds every row because no diff is computed.
         */
        fun updateList(list: List<OpportunityManager>) {
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_opportunity_manager, parent, false)
            )

        }

        /**
         * The view lookups run once per holder, not on each bind.
         */
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtTitle: TextView = itemView.findViewById(R.id.txt_title)
            val txtJob: TextView = itemView.findViewById(R.id.txt_job)
            val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpportunityManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "商机管理"
        // initRecyclerView must run before getOpportunity so the adapter exists when the first
        // result arrives.
        initRecyclerView()
        getOpportunity()
    }

    private fun getOpportunity() {

        // With no logged-in user info, the request is sent with an empty user id.
        RestClient.get().lawyerRequirementsList(
            UserSessionCache.getLoginUserInfo()?.hanukkahUserId
                ?: ""
        ).subscribe({
            // The spinner, started either by the post in initRecyclerView or by a swipe, is
            // stopped in both the success and error callbacks.
            binding.recyclerView.swipeRefresh.isRefreshing = false
            // An empty result only swaps the visible views and leaves the adapter's list as it
            // was.
            if (it.isEmpty()) {
                binding.recyclerView.emptyView.visibility = View.VISIBLE
                binding.recyclerView.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.emptyView.visibility = View.GONE
                binding.recyclerView.recyclerView.visibility = View.VISIBLE
                adapter?.updateList(it)
            }

        }, {
            binding.recyclerView.swipeRefresh.isRefreshing = false
            // Only a QuavoRiaThrowable produces a toast with its msg, and any other error just
            // ends the refresh.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.instance, it.msg)
            }
        })
    }

    fun initRecyclerView() {
        with(binding.recyclerView) {
            swipeRefresh.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    this@ProfileOpportunityManagerActivity,
                    R.color.main_item
                )
            )
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    this@ProfileOpportunityManagerActivity,
                    R.color.main_green
                )
            )
            // The post defers the call until the layout has been attached, so the spinner appears
            // for the first load.
            swipeRefresh.post {
                swipeRefresh.isRefreshing = true
            }
            swipeRefresh.setOnRefreshListener {
                getOpportunity()
            }

            adapter = Adapter()
            val layoutManager =
                LinearLayoutManager(this@ProfileOpportunityManagerActivity)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter


        }

    }

}
