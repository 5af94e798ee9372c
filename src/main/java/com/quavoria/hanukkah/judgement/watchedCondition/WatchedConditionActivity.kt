/*
 * Lists messages for watched search conditions, loaded page by page from the REST client into a
 * swipe-to-refresh RecyclerView. A refresh resets the page counter to 1 and replaces the list.
 * Each load-more increments the counter and appends, and an empty page marks the adapter as at its
 * end. Only one request runs at a time, because loadPage cancels the previous subscription. A
 * failed later page rolls the counter back so that page is retried. Tapping a message opens
 * WatchedConditionListActivity for that condition.
 */
package com.quavoria.hanukkah.judgement.watchedCondition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WatchedConditionBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.WatchedConditionMessage
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.widget.DividerItemDecoration
import com.quavoria.widget.OnLoadMoreListener
import rx.Subscription

class WatchedConditionActivity : BaseActivity(), OnLoadMoreListener {
    private lateinit var binding: WatchedConditionBinding
    /**
     * Pages are numbered from 1. onRefresh sets 1 before the first request, so the initial 0 is
     * never sent.
     */
    private var page = 0
    /**
     * Messages requested per page.
     */
    val COUNT = 20
    private var subscription: Subscription? = null
    private var adapter: ConditionMessageAdapter? = null
    private fun loadPage(page: Int) {
        subscription?.unsubscribe()
        val request = RestClient.get().watchedConditionMessage(COUNT, page)
        subscription = request.subscribe({ messages ->
            binding.swipeRefresh.setRefreshing(false)
            // The page argument decides the action: page 1 clears the end flag and replaces the
            // list, and later pages append.
            if (page == 1) {
                adapter?.reachEnd = false
                adapter?.replaceMessages(messages)
            } else {
                adapter?.appendMessages(messages)
            }
            adapter?.setLoadingMore(false)
            // An empty page sets reachEnd, including after a refresh that returns nothing.
            if (messages.isEmpty()) {
                adapter?.reachEnd = true
            }
        }) { throwable ->
            binding.swipeRefresh.setRefreshing(false)
            adapter?.setLoadingMore(false)
            // Step back so the failed page is requested again on the next load-more.
            if (page > 1 && page == this.page) {
                this.page = page - 1
            }
            Toast.makeText(this@WatchedConditionActivity, throwable.message, Toast.LENGTH_SHORT).show()
            if (throwable is QuavoRiaThrowable) {
                throwable.printStackTrace()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Posted so the spinner is switched on from the view's message queue once it is attached.
        // The response or error of the first load turns it off.
        binding.swipeRefresh.post { binding.swipeRefresh.setRefreshing(true) }
        binding.swipeRefresh.setOnRefreshListener { this.onRefresh() }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = ConditionMessageAdapter(this)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
    }

    private fun onRefresh() {
        page = 1
        loadPage(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WatchedConditionBinding.inflate(
                layoutInflater
        )
        setContentView(binding.getRoot())
        setUpActionBar()
        // The binding and the adapter must exist before onRefresh, because the response callbacks
        // use both.
        setupRecyclerView()
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("检索条件动态")
        }
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    /**
     * Increments first so the counter names the page being requested. The error path in loadPage
     * undoes this on failure.
     */
    override fun onLoadMore() {
        page += 1
        loadPage(page)
        adapter?.setLoadingMore(true)
    }

    inner class ConditionMessageAdapter(var context: Context) :
        BaseRecyclerAdapter<WatchedConditionMessage>() {
        private val itemViewType = 0
        override fun getItemViewType(position: Int): Int {
            // Positions inside the message list use type 0; every other position takes the base
            // class's type.
            return if (position < list.size && position >= 0) {
                itemViewType
            } else {
                super.getItemViewType(position)
            }
        }

        fun appendMessages(list: List<WatchedConditionMessage>?) {
            if (list == null) return
            this.list.addAll(list)
            // Both appendMessages and replaceMessages reset bottomType to BOTTOM_NONE before
            // notifying. A null list is ignored and leaves everything unchanged.
            bottomType = BottomType.BOTTOM_NONE
            notifyDataSetChanged()
        }

        fun replaceMessages(list: List<WatchedConditionMessage>) {
            bottomType = BottomType.BOTTOM_NONE
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == itemViewType) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_condition_message, parent, false)
                return MessageViewHolder(view)
            }
            // View types other than the message type get the base adapter's own holders.
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MessageViewHolder) {
                val message: WatchedConditionMessage = list[position]
                holder.name.text = message.watchedConditionName
                // The count is formatted into the watch_condition_message_count string resource.
                holder.countView.text = String.format(
                    getString(R.string.watch_condition_message_count),
                    message.count
                )
                // Opens the message list for this condition, passing its name and messageId.
                holder.rootView.setOnClickListener {
                    WatchedConditionListActivity.start(
                            context,
                            message.watchedConditionName,
                            message.messageId
                    )
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        inner class MessageViewHolder(var rootView: View) :
            RecyclerView.ViewHolder(rootView) {
            var name: TextView = rootView.findViewById(R.id.name)
            var countView: TextView = rootView.findViewById(R.id.message_count)

        }

    }
}
