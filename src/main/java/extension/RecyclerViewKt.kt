package extension

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LuRecyclerView

/**
 * Sets the footer hints shown while loading, when there is no more data and on network failure.
 */
fun LRecyclerView.setLoadMoreTexts() {
    setFooterViewHint("加载中", "───── 没有更多了 ─────", "网络不给力啊，点击再试一次吧")
}

/**
 * Same three hints as setLoadMoreTexts; keep both in step.
 */
fun LuRecyclerView.setLuLoadMoreTexts() {
    setFooterViewHint("加载中", "───── 没有更多了 ─────", "网络不给力啊，点击再试一次吧")
}
