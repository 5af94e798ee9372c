package extension

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.quavoria.widget.OnLoadMoreListener

fun RecyclerView.addLoadMoreListener(listener: OnLoadMoreListener) {
    addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        var lastVisiblePosition = 0

        override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Uses the list this listener was added to
            val layoutManager = this@addLoadMoreListener.layoutManager
            if (layoutManager is LinearLayoutManager && newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                this@addLoadMoreListener.adapter?.let { adapter ->
                    if (lastVisiblePosition + 1 == adapter.itemCount) {
                        listener.onLoadMore()
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = this@addLoadMoreListener.layoutManager
            if (layoutManager is LinearLayoutManager) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }
        }
    })
}

fun RecyclerView.addGlidePauseListener(context: android.content.Context) {
    addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
            if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(context).resumeRequests()
            } else {
                Glide.with(context).pauseRequests()
            }
        }
    })
}

fun RecyclerView.setupRecyclerView(context: Context, mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
    adapter = mAdapter
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(true)
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    addGlidePauseListener(context)
}

/** The same end-of-list listener, under the name the NestedScrollView form has. */
fun RecyclerView.setOnLoadMoreListener(listener: OnLoadMoreListener) = addLoadMoreListener(listener)

/** The list helpers for callers that reach them through an object. */
object RecyclerViewExtensions {
    @JvmStatic
    fun setOnLoadMoreListener(recyclerView: RecyclerView, listener: OnLoadMoreListener) =
        recyclerView.addLoadMoreListener(listener)

    @JvmStatic
    fun addOnLoadMoreListener(recyclerView: RecyclerView, listener: OnLoadMoreListener) =
        recyclerView.addLoadMoreListener(listener)

    /** A divider line under each item. */
    @JvmStatic
    fun applyDecoration(recyclerView: RecyclerView, context: Context) =
        recyclerView.addItemDecoration(com.quavoria.widget.DividerItemDecoration(context))
}
