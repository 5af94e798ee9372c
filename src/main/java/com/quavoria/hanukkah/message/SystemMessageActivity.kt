/*
 * Shows the system message list in pages of COUNT items, with pull-to-refresh and load-more, and
 * opens a judgement or profile when a link inside a message is tapped. onCreate stores 0 under the
 * new-system-message preference key, builds the adapter and loads page 1. Refresh resets page to
 * 1, and onLoadMore increments it before loading. loadMessages replaces the adapter's list for
 * page 1 and toggles the empty view, appends for later pages, and marks reachEnd when a page comes
 * back empty. MessageAdapter builds on BaseRecyclerAdapter's list, bottomType and loading-more
 * footer, and renders each message's HTML content and date.
 */
package com.quavoria.hanukkah.message

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.SystemMessageBinding
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.core.WSConstant
import com.quavoria.data.SystemMessageInfo
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity
import com.quavoria.hanukkah.profile.detail.ProfileDetailWebActivity
import com.quavoria.network.RestClient
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.DateUtils
import rx.Subscription

/**
 * 系统消息列表 Activity
 */
class SystemMessageActivity : BaseActivity(), OnLoadMoreListener {
    /**
     * Assigned in onCreate before setupRecyclerView and loadMessages use it.
     */
    private lateinit var binding: SystemMessageBinding
    private var subscription: Subscription? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: MessageAdapter? = null
    /**
     * 1-based number of the last page requested; after two load-mores from a fresh screen it is 3.
     */
    private var page: Int = 1
    /**
     * Page size sent with every request.
     */
    val COUNT: Int = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SystemMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()

        supportActionBar?.setTitle("我的消息")
        PreferencesUtils.setPreference(this, WSConstant.instance.getNewSystemMsgKey(), 0)
        setupRecyclerView()
        loadMessages(page)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    /**
     * The parameter shadows the field. The error handler writes the field through
     * this@SystemMessageActivity so the rollback reaches it.
     */
    private fun loadMessages(page: Int) {
        subscription?.unsubscribe()
        subscription = RestClient.get().systemMessages(page, COUNT).subscribe({
            binding.swipeRefreshLayout?.isRefreshing = false

            // Only the first page decides the empty view. An empty or null first page shows it,
            // and later pages never hide or show it.
            if (page == 1) {
                if (it != null && it.isNotEmpty()) {
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }

                adapter?.replaceMessages(it)
            } else {
                adapter?.appendMessages(it)
            }
            adapter?.setLoadingMore(false)
            // reachEnd is set only by an empty page. A short page, for example 5 of 20, does not
            // set it, so the next load-more asks for one more page.
            if (it != null && it.isEmpty()) {
                adapter?.reachEnd = true
            }
        }, {
            binding.swipeRefreshLayout?.isRefreshing = false
            adapter?.setLoadingMore(false)
            // Rolls back the increment made by onLoadMore. If page 3 fails, the field returns to
            // 2, so the next load-more asks for page 3 again.
            if (page > 1) {
                this@SystemMessageActivity.page = page - 1
            }
        })
    }

    private fun setupRecyclerView() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = true }

        adapter = MessageAdapter(this)

        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resetting the field first means later load-mores continue from page 2.
            page = 1
            loadMessages(1)
        }
    }

    override fun onLoadMore() {
        // Pre-increment updates the field and passes the new value.
        loadMessages(++page)
        adapter?.setLoadingMore(true)
    }

    class MessageAdapter(activity: Activity) : BaseRecyclerAdapter<SystemMessageInfo>() {
        /**
         * Single view type for message rows. Other types are left to the base adapter.
         */
        private var viewType: Int = 0
        private val context: Context

        init {
            context = activity
        }

        /**
         * Positions inside the list are message rows. Any position past the last message, such as
         * a footer, uses the base class's type.
         */
        override fun getItemViewType(i: Int): Int {
            if (i < list.size && i >= 0) return viewType
            return super.getItemViewType(i)
        }

        /**
         * A null page is ignored and leaves the list and bottomType unchanged.
         */
        fun appendMessages(messages: List<SystemMessageInfo>?) {
            messages ?: return

            list.addAll(messages)
            bottomType = BottomType.BOTTOM_NONE
            notifyDataSetChanged()
        }

        fun replaceMessages(messages: List<SystemMessageInfo>) {
            bottomType = BottomType.BOTTOM_NONE
            list.clear()
            list.addAll(messages)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MessageViewHolder) {
                val messageInfo = list[position]
                // Rendering the HTML turns links in the message into URLSpans, which the touch
                // handler below looks up.
                holder.content.text = Html.fromHtml(messageInfo.content)
                holder.date.text = DateUtils.formatIsoDefault(context, messageInfo.publishDate)

                // Find the link under the touch point and open the judgement or profile it refers to
                holder.content.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Converts the touch point to text-layout coordinates: subtract the
                        // padding and add the scroll. A touch at x=120 with 16 px left padding and
                        // no scroll becomes 104.
                        var x = event.x.toInt()
                        var y = event.y.toInt()

                        x -= holder.content.totalPaddingLeft
                        y -= holder.content.totalPaddingTop

                        x += holder.content.scrollX
                        y += holder.content.scrollY

                        val layout = holder.content.layout
                        val line = layout.getLineForVertical(y)
                        // Character offset under the touch, found from the line at y and then the
                        // position along that line at x.
                        var off = layout.getOffsetForHorizontal(line, x.toFloat())

                        val text = holder.content.text

                        // Copies the displayed text into a SpannableString so the spans at that
                        // offset can be queried.
                        val buffer = SpannableString(text)
                        val array = buffer.getSpans(off, off, URLSpan::class.java)
                        if (array.isNotEmpty()) {
                            val url = array[0].url
                            // Splits on "=" and drops trailing empty pieces. "judgementId=123"
                            // gives two parts and opens judgement 123; "a=b=c" gives three parts
                            // and is ignored.
                            val split = url.split("=".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()
                            if (split.size == 2) {
                                if (split[0] == "judgementId") {
                                    val judgementId = split[1]
                                    JudgementDetailWebActivity.startWithConditions(context, judgementId, 0, 0, null, null)
                                } else if (split[0] == "profileId") {
                                    ProfileDetailWebActivity.start(context, split[1])
                                }
                            }
                        }
                    }
                    // Returning true consumes every touch event, so the TextView's own touch
                    // handling never runs. Link taps work only through this listener.
                    true
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            // Only the message view type gets a MessageViewHolder. Every other type is created by
            // the base adapter.
            if (viewType == this.viewType) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_system_info, viewGroup, false)
                viewHolder = MessageViewHolder(view)
            } else {
                viewHolder = super.onCreateViewHolder(viewGroup, viewType)
            }
            return viewHolder
        }

        /**
         * Looks up the content and date views once, when the holder is created.
         */
        inner class MessageViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
            var content: TextView = rootView.findViewById(R.id.content)
            var date: TextView = rootView.findViewById(R.id.tv_date)
        }
    }
}
