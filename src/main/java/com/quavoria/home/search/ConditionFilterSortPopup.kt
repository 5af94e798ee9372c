/*
 * Shows a single-choice sort menu as a drop-down under a given view, and keeps one shared instance
 * through the companion object, so the chosen sort and the open window persist between calls. show
 * builds one row per entry of sortOptions and highlights the row whose index equals
 * conditionTitle. It wires each row to an ExpandToggleClickListener, which clears every row
 * through resetAreaItems, then highlights its own row and stores a sort code in selectedSort. The
 * search button hands that code to the listener and closes the window, while calling show with the
 * window already open only closes it.
 */
package com.quavoria.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import com.quavoria.util.DensityUtil
import contract.SearchFilterContract

class ConditionFilterSortPopup {

    /**
     * Sort codes sent to the listener: rows 1 to 4 map to the code equal to their index, and row 0
     * maps to sortLatestCase, so code 5 goes with the first row.
     */
    private val sortRelevance = 1
    private val sortEfficacy = 2
    private val sortDate = 3
    private val sortCaseCount = 4
    private val sortLatestCase = 5

    /**
     * Stays -1 until a row matches conditionTitle or is tapped; because the instance is shared, a
     * later show whose conditionTitle is outside 0 to 4 keeps the value left by the previous use.
     */
    private var selectedSort = -1

    private var popupWindow: PopupWindow? = null

    /**
     * The order here sets the row index that ExpandToggleClickListener receives and that
     * conditionTitle is compared with.
     */
    private val sortOptions = arrayListOf("相关性", "效力级别", "发布日期", "案例引用数", "最新案例引用时间")

    private fun resetConditions(data: FilterConditionData) {
        data.status = WSConstant.levelTwoJ
        data.selectedCount = 0
        if (data.children == null) {
            return
        } else {
            data.children?.forEach { subItem ->
                subItem.parent = data
                subItem.selectedCount = 0
                resetConditions(subItem)
            }
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return if (popupWindow != null) {
            popupWindow?.isShowing!!
        } else {
            false
        }
    }

    fun show(context: Context, showView: View, conditionTitle: Int, listener: SearchFilterContract.ConditionFilterListener) {
        // A second call while the window is open acts as a toggle: it closes the window and
        // returns without rebuilding it.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
            return
        }
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_regulation_sort_filter, null)
        // Width fills the screen, and height is fixed at 450 dp, converted to pixels with the
        // application context.
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(App.appContext, 450f)
        )
        // Drop the window once closed so the shared instance does not hold the screen's views.
        popupWindow?.setOnDismissListener { popupWindow = null }

        val addAreaLayout = contentView.findViewById<LinearLayout>(R.id.addItemLy)
        val btnReset = contentView.findViewById<RoundTextView>(R.id.resetCondition)
        val btnSearch = contentView.findViewById<RoundTextView>(R.id.search)

        addAreaLayout.removeAllViews()
        sortOptions.forEachIndexed { index, conditionItem ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_condition_area_filter, null)
            val areaName: TextView = itemView.findViewById(R.id.areaName)
            val choiceIcon = itemView.findViewById<ImageView>(R.id.selected)

            areaName.text = conditionItem
            // conditionTitle is a row index, not a sort code, so preselecting row 0 stores 0 here,
            // which the search button later turns into 5.
            if (index == conditionTitle) {
                selectedSort = conditionTitle
                areaName.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
                choiceIcon.visibility = View.VISIBLE

            } else {
                areaName.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
                choiceIcon.visibility = View.GONE
            }

            itemView.setOnClickListener(ExpandToggleClickListener(index, this, areaName, context, choiceIcon, addAreaLayout))
            addAreaLayout.addView(itemView)
        }

        // Reset clears every highlight and falls back to sortLatestCase without marking any row.
        btnReset.setOnClickListener {
            resetAreaItems(addAreaLayout, context)
            selectedSort = sortLatestCase
        }

        btnSearch.setOnClickListener {
            // 0 can only come from the preselected row 0, so it is sent as 5 to match what tapping
            // that row stores; for example, conditionTitle 3 with no tap sends 3, and tapping row
            // 0 afterwards sends 5.
            listener.onConfirm(if (selectedSort == 0) 5 else selectedSort)
            popupWindow?.dismiss()
        }

        popupWindow?.showAsDropDown(showView)
    }

    /**
     * Reads and writes the popup's private state directly, which Kotlin allows for a class nested
     * inside it.
     */
    private class ExpandToggleClickListener(
        private val layoutIndex: Int,
        private val popup: ConditionFilterSortPopup,
        private val areaNameTextView: TextView,
        private val context: Context,
        private val choiceIcon: ImageView,
        private val   addAreaLayout: LinearLayout
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Clearing all rows first keeps at most one row highlighted.
            popup.resetAreaItems(addAreaLayout, context)
            when (layoutIndex) {
                0 -> {
                    popup.selectedSort = popup.sortLatestCase
                }
                1 -> {
                    popup.selectedSort = popup.sortRelevance
                }
                2 -> {
                    popup.selectedSort = popup.sortEfficacy
                }
                3 -> {
                    popup.selectedSort = popup.sortDate
                }
                4 -> {
                    popup.selectedSort = popup.sortCaseCount
                }
            }
            areaNameTextView.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            choiceIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Expects every child to be an item_condition_area_filter row that holds both an areaName and
     * a selected view.
     */
    private fun resetAreaItems(layoutParent: LinearLayout, context: Context) {
        for (i in 0 until layoutParent.childCount) {
            layoutParent.getChildAt(i).findViewById<TextView>(R.id.areaName).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_title_color
                )
            )
            layoutParent.getChildAt(i).findViewById<ImageView>(R.id.selected).visibility = View.GONE
        }
    }


    companion object {
        /**
         * Created lazily, once, under a lock, so every caller shares the same popup state.
         */
        val instance: ConditionFilterSortPopup by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ConditionFilterSortPopup()
        }
    }
}
