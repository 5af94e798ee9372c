/*
 * Shows filter conditions as a list of rows, of which at most one is drawn as selected, and
 * reports taps to a listener. setFilterConditions fills the list and rebinds every row.
 * onBindViewHolder draws each row and attaches its click handler. handleItemClick stores the new
 * selected position, repaints the old one and calls the listener. Binding and click handling share
 * selectedPosition, and -1 means no row is selected.
 */
package com.quavoria.home.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.data.FilterConditionData
import com.quavoria.util.LogUtil
import contract.SearchFilterContract

class FilterAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val conditions = ArrayList<FilterConditionData>()

    /**
     * Adapter positions start at 0, so the initial -1 matches no row and every row binds
     * unselected until the first tap.
     */
    private var selectedPosition = -1
    /**
     * Remembers the row that was selected before the latest tap, so that only that row has to be
     * redrawn.
     */
    private var previousPosition = -1

    private var selectionListener : SearchFilterContract.ConditionFilterListener? = null

    private fun handleItemClick(holder: FilterViewHolder, position: Int, v: View) {
        // The tapped row is repainted on its holder at once, without going through a rebind.
        setItemSelected(holder, true);

        previousPosition = selectedPosition;
        selectedPosition = holder.getLayoutPosition();

        // Rebinding the old row makes its position differ from selectedPosition, so
        // onBindViewHolder paints it unselected.
        notifyItemChanged(previousPosition);

        // The listener gets the position that was captured when this row was last bound.
        selectionListener?.onConditionSelected(position)
    }

    private fun setItemSelected(viewHolder: FilterViewHolder, selected: Boolean) {
        if (selected) {
            viewHolder.labelView.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    R.color.main_blue
                )
            )
            viewHolder.bgLayout.setBackgroundColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    R.color.white
                )
            )
        } else {
            viewHolder.labelView.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    R.color.default_title_color
                )
            )
            viewHolder.bgLayout.setBackgroundColor( Color.parseColor("#FFF3F3F7"))
        }
    }

    override fun getItemCount(): Int {
        return conditions.size
    }

    fun setSelectionListener(listener: SearchFilterContract.ConditionFilterListener?) {
        selectionListener = listener
    }

    /**
     * Copies the given items into the adapter's own list. selectedPosition is kept, so the same
     * index stays highlighted after the list is replaced.
     */
    fun setFilterConditions(list: List<FilterConditionData>) {
        conditions.clear()
        conditions.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = conditions[position]
        LogUtil.d("1111--${data.label}----${data.status}")
        if (holder is FilterViewHolder) {
            holder.labelView.text = data.label
            holder.bgLayout.setBackgroundColor( Color.parseColor("#FFF3F3F7"))
            // Compares this holder's layout position with selectedPosition, so a recycled holder
            // drops the highlight it had before.
            setItemSelected(holder,holder.getLayoutPosition() == selectedPosition)
            holder.itemView.setOnClickListener { v->handleItemClick(holder,position, v) }
        }
    } 

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_regulation_condition_filter, parent, false)
        return FilterViewHolder(view)
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var labelView: TextView = itemView.findViewById(R.id.categoryName)
        var bgLayout: LinearLayout = itemView.findViewById(R.id.filterBg)
    }
}
