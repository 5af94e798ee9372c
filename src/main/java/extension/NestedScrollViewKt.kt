/*
 * Adds a load-more hook to NestedScrollView: every scroll change is checked, and the listener
 * fires when the scroll offset equals the first child's measured height minus the view's own
 * measured height, which is the bottom of the content.
 */
package extension

import androidx.core.widget.NestedScrollView
import com.quavoria.widget.OnLoadMoreListener

/**
 * 加载更多监听
 */
fun NestedScrollView.setOnLoadMoreListener(listener: OnLoadMoreListener) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        notifyIfBottom(
            listener,
            v,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY
        )
    })
}

private fun notifyIfBottom(
    listener: OnLoadMoreListener,
    view: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
) {
    // The test is exact equality, so the listener fires each time the view lands exactly on the
    // bottom; e.g. with a 2000 px child and an 800 px view it fires at scrollY 1200.
    if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
        listener.onLoadMore()
    }
}
