/*
 * Base RecyclerView adapter that can add one row after the list items, shown by bottomType as a
 * progress spinner, an end-of-list marker, a retry button or an empty-state view. getItemCount
 * counts that row, getItemViewType gives it -1 for the footer or -2 for the empty view, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. Positions below
 * list.size use the base item type. The list, reachEnd, showEmptyView and setLoadingMore setters
 * refresh the whole adapter; assigning bottomType directly does not.
 */
package com.quavoria.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R

open class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A drawable resource id for the empty-view image; 0 keeps the image from the layout.
     */
    var mCustomBg = 0
    /**
     * Custom text for the empty view; a blank value keeps the default text.
     */
    var emptyTextTip = ""
    var list: ArrayList<T> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // With the empty view shown, 3 items give a count of 4; otherwise the extra row is counted
        // only when bottomType isn't BOTTOM_NONE, so 3 items give 4 with BOTTOM_PROGRESS and 3
        // with BOTTOM_NONE.
        return if (showEmptyView) {
            1 + list.size
        } else {
            list.size + if (bottomType != BottomType.BOTTOM_NONE) 1 else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Item rows get the base type, which is 0 unless a subclass overrides it; the extra row is
        // -2 for the empty view and -1 for any other footer state.
        if (position < list.size) return super.getItemViewType(position)
        return if (bottomType == BottomType.BOTTOM_EMPTY_VIEW) -2 else -1
    }

    var reachEnd: Boolean
        set(reachEnd) {
            // While the empty view is shown, reachEnd is ignored, so the empty view stays.
            if (showEmptyView) {
                return
            }
            // Passing false sets BOTTOM_NONE, which also removes a progress or error footer.
            bottomType = if (reachEnd) BottomType.BOTTOM_NO_MORE else BottomType.BOTTOM_NONE
            notifyDataSetChanged()
        }
        get() = bottomType == BottomType.BOTTOM_NO_MORE

    var showEmptyView: Boolean
        set(empty) {
            // Passing false sets BOTTOM_NONE, so it also clears any progress, no-more or error
            // footer.
            bottomType = if (empty) BottomType.BOTTOM_EMPTY_VIEW else BottomType.BOTTOM_NONE
            notifyDataSetChanged()
        }
        get() = bottomType == BottomType.BOTTOM_EMPTY_VIEW

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BottomViewHolder) {
            // All three footer parts are hidden first, so only the part for the current bottomType
            // shows; BOTTOM_NONE and BOTTOM_EMPTY_VIEW leave all three hidden.
            holder.retryButton.visibility = View.INVISIBLE
            holder.reachEndView.visibility = View.INVISIBLE
            holder.progressBar.visibility = View.INVISIBLE
            when (bottomType) {
                BottomType.BOTTOM_PROGRESS -> holder.progressBar.visibility = View.VISIBLE
                BottomType.BOTTOM_NO_MORE -> holder.reachEndView.visibility = View.VISIBLE
                BottomType.BOTTOM_ERROR -> {
                    holder.retryButton.visibility = View.VISIBLE
                }
                else -> {}
            }
        } else if (holder is EmptyViewHolder) {
            // This default text is replaced below when emptyTextTip isn't blank.
            holder.emptyText.text = "\u6682\u65e0\u6570\u636e"
            if (mCustomBg != 0) {
                holder.emptyImg.setImageResource(mCustomBg)
            }
            if (!emptyTextTip.isNullOrBlank()) {
                holder.emptyText.text = emptyTextTip
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            -1 -> {
                val bottomView = LayoutInflater.from(parent.context).inflate(R.layout.list_bottom_view, parent, false)
                return BottomViewHolder(bottomView)
            }
            -2 -> {
                val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.empty_custom_view, parent, false)
                return EmptyViewHolder(emptyView)
            }
            else -> {
                return super.createViewHolder(parent, viewType)
            }
        }
    }

    private class BottomViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var progressBar: ProgressBar = view.findViewById(R.id.progressBar1)
        var reachEndView: View = view.findViewById(R.id.view_reach_end)
        var retryButton: Button = view.findViewById(R.id.btn_error_retry)

    }

    private class EmptyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var emptyText: TextView = itemView.findViewById(R.id.emptyText)
        var emptyImg: ImageView = itemView.findViewById(R.id.emptyImg)
    }

    class PlainViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    enum class BottomType {
        BOTTOM_NONE,
        BOTTOM_PROGRESS,
        BOTTOM_NO_MORE,
        BOTTOM_ERROR,
        BOTTOM_EMPTY_VIEW
    }

    /**
     * The current footer state; assigning it directly does not refresh the list, unlike the
     * setters above.
     */
    var bottomType: BottomType = BottomType.BOTTOM_NONE

    /**
     * Both branches refresh the whole adapter; stopping also clears a no-more or error footer,
     * since it sets BOTTOM_NONE.
     */
    fun setLoadingMore(loading: Boolean) {
        if (loading) {
            bottomType = BottomType.BOTTOM_PROGRESS
            notifyDataSetChanged()
        } else {
            bottomType = BottomType.BOTTOM_NONE
            notifyDataSetChanged()
        }
    }

}
