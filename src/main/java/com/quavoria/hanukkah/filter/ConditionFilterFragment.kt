/*
 * Shows a drill-down filter over a tree of nested search conditions, stacking one
 * ConditionFilterLayout per tree level inside the root FrameLayout. The presenter loads the root
 * level through showNestedSearchConditions; selecting a node with children pushes a child level,
 * and a dismiss request pops it or cancels at the root. Conditions applied earlier arrive as JSON
 * in the arguments and are merged with the tree's current selection. onDataChanged hands the merge
 * to the presenter, while onConditionChanged stores it and reports it to the host listener.
 */
package com.quavoria.hanukkah.filter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.ConditionFilterViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.WSConstant
import com.quavoria.data.NestedSearchCondition
import com.quavoria.data.SearchCondition
import java.util.Stack

class ConditionFilterFragment : BaseFragment(), FilterContract.FilterView, ConditionFilterLayout.ConditionCallback {
    private lateinit var binding: ConditionFilterViewBinding
    private var presenter: FilterContract.FilterPresenter? = null
    private var container: FrameLayout? = null
    private var nestedConditions: List<NestedSearchCondition>? = null
    private var listener: FilterListener? = null
    /**
     * Mirrors the layouts added to the container: index 0 is the root level and the top is the
     * visible one, so a size of 1 means the root is showing.
     */
    private val layoutStack = Stack<ConditionFilterLayout>()
    /**
     * Conditions already applied, loaded from the arguments or replaced through
     * updateSearchConditions.
     */
    private var searchConditions = mutableListOf<SearchCondition>()

    override fun attachPresenter(presenter: FilterContract.FilterPresenter) {
        this.presenter = presenter
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ConditionFilterViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showError(errorDesc: String) {
    }

    override fun showLoadingIndicator(show: Boolean) {
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            val json = it.getString("searchConditions")
            // Gson can yield null here, for example when no list was stored, so an empty list is
            // used instead.
            searchConditions = Gson().fromJson<MutableList<SearchCondition>?>(json, SearchConditionListType().type)
                ?: mutableListOf()
        }
        // Levels are stacked as children of the root view, so it must be a FrameLayout.
        container = mRootView as FrameLayout
        activity?.let {
            container?.setBackgroundColor(ContextCompat.getColor(it, R.color.main_item))
        }
    }

    override fun showNestedSearchConditions(
        nestedConditions: MutableList<NestedSearchCondition>,
        count: Int
    ) {
        container?.removeAllViews()
        layoutStack.clear()
        this.nestedConditions = nestedConditions
        // Resets every node in the tree and links each child to its parent before the root level
        // binds the data.
        nestedConditions.forEach { initCondition(it) }
        val filterLayout = context?.let { ConditionFilterLayout(it, this) }
        filterLayout?.bind(nestedConditions, null, 0)
        filterLayout?.setTotalCount(count)
        container?.addView(filterLayout)
        layoutStack.push(filterLayout)
    }

    @SuppressLint("LongLogTag")
    override fun onConditionChanged(conditionSelected: NestedSearchCondition?) {
        container?.removeAllViews()
        layoutStack.clear()

        // Merges by a key of searchType + value + type, where later entries replace earlier ones.
        // Because LinkedHashMap keeps the first insertion order, a new condition with an existing
        // key takes the old one's position. If nothing is selected, the stored list is reported
        // unchanged.
        val newSearchConditions = getRootConditions().map { it.toSearchCondition() }
        if (newSearchConditions.isNotEmpty()) {
            // Runs before the merge so that, for example, a new court selection first drops any
            // stored court, courtLevel and region entries.
            removeConflicting(searchConditions, newSearchConditions)
            val map = LinkedHashMap<String, SearchCondition>()
            searchConditions.forEach { sc ->
                val key = sc.searchType + sc.value + sc.type
                map[key] = sc
            }
            newSearchConditions.forEach { sc ->
                val key = sc.searchType + sc.value + sc.type
                map[key] = sc
            }
            searchConditions = map.values.toMutableList()
        }
        listener?.onFilterOk(searchConditions)
    }

    private fun initCondition(condition: NestedSearchCondition) {
        condition.status = WSConstant.unselectedStatus
        condition.tip = ""
        // Leaves end the recursion once their own status and tip are reset.
        if (condition.children == null) {
            return
        }
        condition.children?.forEach {
            it.parent = condition
            initCondition(it)
        }
    }

    // Removes the existing conditions whose type is replaced by, or tied to, a newly selected one.
    private fun removeConflicting(
        conditions: MutableList<SearchCondition>,
        selected: List<SearchCondition>
    ) {
        // Types to drop, taken from each selected condition's first component. Example: selecting
        // a court gives {court, courtLevel, region}, and selecting a region gives {region, court}.
        // The keyword type is never added, so several keywords can coexist.
        val types = HashSet<String>()
        for ((type) in selected) {
            if (!type.equals("keyword")) {
                types.add(type!!)
            }
            if (type.equals("court")) {
                types.add("courtLevel")
                types.add("region")
            }
            if (type.equals("courtLevel")) {
                types.add("court")
            }
            if (type.equals("region")) {
                types.add("court")
            }
        }
        // Matches are gathered into a separate list first, so the list is not modified while it is
        // being read.
        conditions.indices.reversed().map { conditions[it] }
            .filter { types.contains(it.type) }
            .forEach { conditions.remove(it) }
    }

    override fun resetConditions() {
        container?.removeAllViews()
        layoutStack.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onConditionSelected(condition: NestedSearchCondition, selected: Boolean) {
        // Leaves have no deeper level to open; their selection is handled by the layout itself.
        if (condition.children.isNullOrEmpty()) {
            return
        }
        val filterLayout = activity?.let { ConditionFilterLayout(it, this) }
        // The child level receives its parent node, unlike the root level, which is bound with
        // null.
        filterLayout?.bind(condition.children!!, condition, 0)
        filterLayout?.visibility = View.INVISIBLE
        container?.addView(filterLayout)
        layoutStack.push(filterLayout)
        // The new level slides in above the current one, which stays in the container underneath.
        val animation = AnimationUtils.loadAnimation(context, R.anim.push_left_in)
        filterLayout?.animation = animation

        filterLayout?.visibility = View.VISIBLE
        // Consume touches so they don't reach the layouts underneath.
        filterLayout?.setOnTouchListener { _, _ ->
            true
        }
    }

    override fun setFilterVisible(filterVisible: Boolean) {
        layoutStack.forEach {
            // Applies the same value to every stacked level, not just the visible one; the
            // visibility flag itself is not read.
            it.setTotalCount(-1)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements FilterListener receives results; otherwise the cancel and ok
        // callbacks are dropped.
        if (context is FilterListener) {
            listener = context
        }
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismissRequested() {
        // At the root level there is nothing to pop, so the whole filter is cancelled instead.
        if (layoutStack.size == 1) {
            listener?.onFilterCancel()
            return
        }
        val lastView = layoutStack.pop()

        val animation = AnimationUtils.loadAnimation(this.context, R.anim.push_right_out)
        lastView.animation = animation

        container?.removeView(lastView)
        container?.invalidate()
        // The level now exposed redraws its chips to reflect choices made in the level that was
        // closed.
        layoutStack.peek().refreshChips()
    }

    /**
     * Returns the highest fully selected nodes: a node with an empty id is a group and is always
     * searched through, a selected node is added without its children, and a half-selected node is
     * searched for selected descendants. Example: region A selected adds only A, and region B
     * half-selected with child C selected adds C.
     */
    override fun getRootConditions(): MutableList<NestedSearchCondition> {
        val result = mutableListOf<NestedSearchCondition>()
        nestedConditions?.let {
            if (it.size > 0) {
                it.forEach { condition -> collectSelected(condition, result) }
            }
        }
        return result
    }

    private fun collectSelected(
        condition: NestedSearchCondition?,
        result: MutableList<NestedSearchCondition>
    ) {
        if (condition == null) {
            return
        }
        if (TextUtils.isEmpty(condition.id)) {
            condition.children?.let {
                if (it.size > 0) {
                    it.forEach { child -> collectSelected(child, result) }
                }
            }
        } else {
            if (condition.status == WSConstant.selectedStatus) {
                result.add(condition)
            } else if (condition.status == WSConstant.halfSelectedStatus) {
                condition.children?.let {
                    if (it.size > 0) {
                        it.forEach { child -> collectSelected(child, result) }
                    }
                }
            }
        }
    }

    /**
     * Unlike onConditionChanged, this works on a copy and leaves searchConditions untouched. The
     * result is the non-conflicting stored conditions followed by the selected ones, without
     * removing duplicates.
     */
    override fun onDataChanged() {
        val selectedSearchConditions = getRootConditions().map { it.toSearchCondition() }
        val newSearchConditions = mutableListOf<SearchCondition>()
        newSearchConditions.addAll(searchConditions)
        removeConflicting(newSearchConditions, selectedSearchConditions)
        val resultList = mutableListOf<SearchCondition>()
        resultList.addAll(newSearchConditions)
        resultList.addAll(selectedSearchConditions)
        presenter?.onSearchConditionsSelected(resultList)
    }

    override fun updateSearchConditions(searchConditionList: MutableList<SearchCondition>) {
        // Replaces the contents in place, so the list object stays the same.
        searchConditions.clear()
        searchConditions.addAll(searchConditionList)
    }

    override fun setSelectedPosition(position: Int) {
        layoutStack.forEach {
            it.setTotalCount(position)
        }

    }

    interface FilterListener {
        fun onFilterCancel()
        fun onFilterOk(searchConditionList: MutableList<SearchCondition>)
    }

    /**
     * The subclass keeps the generic list type at runtime so Gson can build a list of
     * SearchCondition.
     */
    private class SearchConditionListType : TypeToken<MutableList<SearchCondition?>?>() {}

    companion object {
        fun newInstance(
            searchType: Int,
            searchConditions: List<SearchCondition>?
        ): ConditionFilterFragment {
            val f = ConditionFilterFragment()
            val args = Bundle()
            args.putInt("searchType", searchType)
            // The list is stored as JSON under the key that afterCreate reads back.
            args.putString("searchConditions", Gson().toJson(searchConditions))
            f.arguments = args
            return f
        }
    }

}
