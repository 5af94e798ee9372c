/*
 * Shows a paged timeline of column articles, with the action bar subtitle giving the publish date
 * of the article at the top of the screen. loadTimeline fetches pages: called without a cursor (on
 * create and on pull-to-refresh) it replaces the list, and with one it appends. It also keeps its
 * own copy of the loaded articles so that updateSubtitle can look up dates by position. A scroll
 * listener tracks the last visible item and asks for the next page when scrolling stops at the
 * end. It also updates the subtitle on each vertical move. The toolbar's all button opens
 * ColumnListActivity.
 */
package com.quavoria.victory.knowledge.column

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColumnTimelineBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.ColumnArticleInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.adapter.ColumnArticleAdapter
import extension.DateUtils
import java.util.concurrent.atomic.AtomicBoolean

class ColumnTimelineActivity : BaseActivity() {

    private lateinit var binding: ColumnTimelineBinding

    var layoutManager: LinearLayoutManager? = null
    var adapter: ColumnArticleAdapter? = null

    /**
     * Set by onLoadMore and cleared by either result handler, so at most one page request is in
     * flight at a time.
     */
    private val loadingMore = AtomicBoolean(false)
    /**
     * Kept in the same order as the articles handed to the adapter, so a position from the layout
     * manager indexes the matching article here.
     */
    private val articles = ArrayList<ColumnArticleInfo>()

    private fun loadTimeline(lastPublishDate: String?) {
        RestClient.get().timelineColumnArticle(lastPublishDate).subscribe({ articles ->
            binding.swipeRefreshLayout.isRefreshing = false
            loadingMore.set(false)
            if (TextUtils.isEmpty(lastPublishDate)) {
                adapter?.replaceList(articles)
                this.articles.clear()
                this.articles.addAll(articles)
                // After a fresh first page the subtitle shows the first article's date.
                updateSubtitle(0)
            } else {
                adapter?.appendList(articles)
                this.articles.addAll(articles)
            }
            adapter?.setLoadingMore(false)
            if (articles.isEmpty()) {
                adapter?.reachEnd = true
            }
        }, { throwable ->
            binding.swipeRefreshLayout.isRefreshing = false
            loadingMore.set(false)
            adapter?.setLoadingMore(false)
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(App.instance, throwable.msg)
            }
        })
    }

    /**
     * A negative position, such as RecyclerView.NO_POSITION when nothing is laid out, leaves the
     * subtitle unchanged, and so does an empty list.
     */
    private fun updateSubtitle(index: Int) {
        if (index >= 0 && articles.isNotEmpty()) {
            supportActionBar?.apply {
                setSubtitle(DateUtils.formatByStyle(2, articles[index].publishDate))
            }
        }
    }

    fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            layoutManager = this@ColumnTimelineActivity.layoutManager
            adapter = ColumnArticleAdapter(this@ColumnTimelineActivity).apply {
                this@ColumnTimelineActivity.adapter = this
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Updated on every scroll and read when scrolling stops. For example, with 20
                // items and position 19 last visible, 19 + 1 == 20 triggers onLoadMore.
                var lastVisiblePosition = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@ColumnTimelineActivity.layoutManager?.also {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            this@ColumnTimelineActivity.adapter?.let { lastVisiblePosition + 1 == it.itemCount } == true
                        ) {
                            onLoadMore()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@ColumnTimelineActivity.layoutManager?.also {
                        lastVisiblePosition = it.findLastVisibleItemPosition()
                    }
                    // Scrolling down (dy > 0) takes the first item with any part visible, while
                    // scrolling up takes the first fully visible one. A purely horizontal scroll
                    // changes nothing.
                    if (dy < 0) {
                        onScrolledUp()
                    } else if (dy > 0) {
                        onScrolledDown()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ColumnTimelineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setListener()
        initRecyclerView()
        loadTimeline(null)
    }

    fun onLoadMore() {
        if (loadingMore.get()) return
        loadingMore.set(true)
        // The adapter's last publish date is the cursor. loadTimeline treats a null or empty
        // cursor like a refresh and replaces the list.
        loadTimeline(adapter?.getLastPublishDate())
        adapter?.setLoadingMore(true)
    }

    fun onScrolledDown() {
        updateSubtitle(layoutManager?.findFirstVisibleItemPosition() ?: 0)
    }

    fun onScrolledUp() {
        updateSubtitle(layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0)
    }

    fun setListener(){
        binding.layoutOpportunityToolbar.lyMenu.apply {
            visibility = View.VISIBLE
        }

        binding.swipeRefreshLayout.apply {
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this@ColumnTimelineActivity, R.color.main_item))
            setColorSchemeColors(ContextCompat.getColor(this@ColumnTimelineActivity, R.color.main_green))
            setOnRefreshListener {
                loadTimeline(null)
            }
        }

        binding.layoutOpportunityToolbar.txtAll.setOnClickListener {
            val intent = Intent(this, ColumnListActivity::class.java)
            startActivity(intent)
        }
    }
}
