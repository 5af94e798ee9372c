/*
 * Shows regulation search results as a RecyclerView inside a NestedScrollView, with removable
 * chips for the active search conditions, a sort popup and paged loading. Pull-to-refresh, a sort
 * choice, removing a chip, picking a group, retrying after an error and reaching the footer each
 * call presenter.searchRegulations with the conditions, a start count and sortMode. The presenter
 * answers through showLoadingIndicator, showSearchResult or showError. A start count of 0 replaces
 * the whole list, while a nonzero count appends to the single loaded group. The conditions list is
 * changed in place here and handed to the host callback and to SearchActivity, and the Realm
 * opened in afterCreate is closed in onDestroyView.
 */
package com.quavoria.hanukkah.regulation.list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentRegulationListBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.LawRegulationSearchResultInfo
import com.quavoria.data.NestedSearchCondition
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.message.SystemMessageActivity
import com.quavoria.search.SearchActivity
import com.quavoria.user.LoginActivity
import com.quavoria.widget.DividerItemDecoration
import extension.toArrayList
import io.realm.Realm
import java.text.NumberFormat
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Acts as the view for the presenter and as the click listener for the adapter's rows and group
 * headers.
 */
class RegulationListFragment : BaseFragment(), RegulationListContract.RegulationListView, RegulationListAdapter.RegulationClickListener {

    private lateinit var binding: FragmentRegulationListBinding

    /**
     * Chips are rebuilt only after afterCreate has run, because binding is not inflated before
     * getLayoutView.
     */
    override var conditions = ArrayList<SearchCondition>()
        set(value) {
            field = value
            if (isAfterCreateCalled) {
                refreshSearchChips()
            }
        }

    /**
     * Holds one of the SORT_* codes and is passed unchanged to every search, so paging and refresh
     * keep the chosen order.
     */
    var sortMode: Int = SORT_RELEVANCE

    /**
     * Holds the total result count from the last response, not a page index. A value of 0 or more
     * is shown with US grouping (12345 shows as "12,345"), and a negative value shows the
     * in-progress text.
     */
    override var page: Int = 0
        set(value) {
            field = value
            if (value >= 0) {
                binding.txtTotalCount.text = "共检索到 ${NumberFormat.getNumberInstance(Locale.US).format(field)} 个结果"
            } else {
                binding.txtTotalCount.text = "正在检索中..."
            }
        }

    var presenter: RegulationListContract.RegulationListPresenter? = null
        get() = field

    /**
     * Delegates.notNull throws if this is read before afterCreate assigns it.
     */
    private var adapter: RegulationListAdapter by Delegates.notNull()

    /**
     * Set in onAttach only when the host implements the callback, and cleared in onDetach.
     */
    var listener: RegulationListFragmentCallback? = null
    /**
     * Filter groups from the last fresh search, used by findEffectiveLevelCondition to map a
     * picked group id to a condition.
     */
    override var nestedConditions: ArrayList<NestedSearchCondition> = ArrayList()

    var realm: Realm? = null
    /**
     * The popup and its five option views are created once in setupSortPopup and reused for every
     * showing.
     */
    private var sortPopup: PopupWindow? = null
    private var effectiveLevelView: TextView? = null
    private var publishDateView: TextView? = null
    private var referenceCountView: TextView? = null
    private var caseTimeView: TextView? = null
    private var caseRelatedView: TextView? = null

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRegulationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the Realm is opened before the adapter that needs it, and setupSortPopup
     * runs before bindListeners, which attaches clicks to the popup's option views.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).setSupportActionBar(binding.mainToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        realm = Realm.getDefaultInstance()

        presenter = RegulationListPresenter(this)

        adapter = RegulationListAdapter(realm!!)
        refreshSearchChips()
        adapter.listener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        context?.let {
            binding.recyclerView.addItemDecoration(DividerItemDecoration(it))
        }
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.layoutHeadSearchBox.btnMessage.visibility = View.VISIBLE
        binding.layoutHeadSearchBox.btnSearchType.text = "法规"
        binding.layoutHeadSearchBox.editText.isFocusable = false

        setupSortPopup()

        bindListeners()
    }

    /**
     * The inflated menu has no parent, and the popup fills the screen width. The night_mask area
     * inside it closes the popup when tapped.
     */
    private fun setupSortPopup() {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_sort_menu_ly, null)
        effectiveLevelView = view.findViewById(R.id.txt_effectiveLevel)
        publishDateView = view.findViewById(R.id.txt_publish_date)
        referenceCountView = view.findViewById(R.id.txt_reference_count)
        caseTimeView = view.findViewById(R.id.txt_case_time)
        caseRelatedView = view.findViewById(R.id.txt_case_related)

        // A focusable, outside-touchable popup with a background drawable closes when the user
        // taps outside it.
        sortPopup = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        sortPopup?.isFocusable = true
        sortPopup?.isOutsideTouchable = true
        sortPopup?.setBackgroundDrawable(BitmapDrawable())

        view.findViewById<View>(R.id.night_mask).setOnClickListener {
            sortPopup?.dismiss()
        }
    }

    /**
     * Drops down 8px below the sort label and marks the current sort option each time it opens.
     */
    private fun showSortPopup() {
        sortPopup?.showAsDropDown(binding.txtSortType, 0, 8)
        updateSortIcons()
    }

    /**
     * Opens the message list for a logged-in user and the login screen otherwise.
     */
    private fun openMessages() {
        if (UserSessionCache.getLoginUserInfo() != null) {
            startActivity(Intent(activity, SystemMessageActivity::class.java))
        } else {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Posting runs the scroll after any pending layout pass, so it uses the list's final height.
     */
    private fun scrollToTop() {
        binding.nestedScrollView.post {
            // Scroll the list back to the top
            binding.nestedScrollView.smoothScrollTo(0, 0)
        }
    }

    fun bindListeners() {
        // Tapping the read-only search field or the type button both reopen SearchActivity with
        // the current conditions and a shared-element transition on the search box.
        binding.layoutHeadSearchBox.editText.setOnClickListener {
            val searchBarOptions = activity?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    binding.layoutHeadSearchBox.viewSearchBox,
                    getString(R.string.transition_search_box)
                ).toBundle()
            }
            activity?.let {
                SearchActivity.startWithConditionsOptions(it, SearchActivity.TYPE_REGULATION, conditions, searchBarOptions)
            }
        }

        binding.layoutHeadSearchBox.btnSearchType.setOnClickListener {
            val searchBarOptions = activity?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    binding.layoutHeadSearchBox.viewSearchBox,
                    getString(R.string.transition_search_box)
                ).toBundle()
            }
            activity?.let { act ->
                SearchActivity.startWithConditionsOptions(act, SearchActivity.TYPE_REGULATION, conditions, searchBarOptions)
            }
        }

        activity?.let {
            binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
        }

        // A refresh always restarts from count 0 with the current sort.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter?.searchRegulations(conditions, 0, sortMode)
        }

        // Any scroll closes the sort popup. The footer counts as reached when its visible rect
        // starts at its own top-left corner, meaning its top edge is on screen.
        binding.nestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            sortPopup?.dismiss()
            // Load the next page once the footer becomes visible
            val bounds = Rect()
            binding.layoutListBottomView.container.getLocalVisibleRect(bounds)
            if (bounds.left == 0 && bounds.top == 0) {
                onLoadMore()
            }
        }

        // The footer starts in its loading state until the first result or error changes it.
        binding.layoutListBottomView.progressBar.visibility = View.VISIBLE
        binding.layoutListBottomView.viewReachEnd.visibility = View.INVISIBLE
        binding.layoutListBottomView.btnErrorRetry.visibility = View.INVISIBLE

        binding.lyFilter.setOnClickListener {
            openNavigationDrawer()
        }

        binding.backToTopButton.setOnClickListener {
            scrollToTop()
        }

        binding.layoutHeadSearchBox.btnMessage.setOnClickListener {
            openMessages()
        }

        binding.txtSortType.setOnClickListener {
            showSortPopup()
        }

        effectiveLevelView?.setOnClickListener { applySortMode(SORT_EFFECTIVE_LEVEL) }
        publishDateView?.setOnClickListener { applySortMode(SORT_PUBLISH_DATE) }
        referenceCountView?.setOnClickListener { applySortMode(SORT_REFERENCE_COUNT) }
        caseTimeView?.setOnClickListener { applySortMode(SORT_CASE_TIME) }
        caseRelatedView?.setOnClickListener { applySortMode(SORT_RELEVANCE) }
    }

    /**
     * Stores the mode, updates the label (an unknown code gets the relevance label), closes the
     * popup and starts a fresh search at count 0.
     */
    private fun applySortMode(mode: Int) {
        sortMode = mode
        when (mode) {
            SORT_EFFECTIVE_LEVEL -> binding.txtSortType.text = "效力级别 ↓"
            SORT_PUBLISH_DATE -> binding.txtSortType.text = "发布日期 ↓"
            SORT_REFERENCE_COUNT -> binding.txtSortType.text = "案例引用数 ↓"
            SORT_CASE_TIME -> binding.txtSortType.text = "最新案例引用时间 ↓"
            SORT_RELEVANCE -> binding.txtSortType.text = "相关性 ↓"
            else -> binding.txtSortType.text = "相关性 ↓"
        }
        sortPopup?.dismiss()
        presenter?.searchRegulations(conditions, 0, mode)
    }

    private fun openNavigationDrawer() {
        listener?.openDrawer()
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from its
     * minimum size first. All options are cleared and only the active mode gets the icon. If the
     * fragment is detached, the icon is null and every option stays bare.
     */
    private fun updateSortIcons() {
        val icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.icon_sort_select) }
        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        effectiveLevelView?.setCompoundDrawables(null, null, null, null)
        publishDateView?.setCompoundDrawables(null, null, null, null)
        referenceCountView?.setCompoundDrawables(null, null, null, null)
        caseTimeView?.setCompoundDrawables(null, null, null, null)
        caseRelatedView?.setCompoundDrawables(null, null, null, null)

        when (sortMode) {
            SORT_EFFECTIVE_LEVEL -> effectiveLevelView?.setCompoundDrawables(null, null, icon, null)
            SORT_PUBLISH_DATE -> publishDateView?.setCompoundDrawables(null, null, icon, null)
            SORT_REFERENCE_COUNT -> referenceCountView?.setCompoundDrawables(null, null, icon, null)
            SORT_CASE_TIME -> caseTimeView?.setCompoundDrawables(null, null, icon, null)
            SORT_RELEVANCE -> caseRelatedView?.setCompoundDrawables(null, null, icon, null)
        }
    }

    /**
     * Opens the detail page by id through NativeRouter, and only while the fragment is attached to
     * an activity.
     */
    override fun openRegulation(id: String, title: String?) {
        if (activity != null) {
            activity?.let { NativeRouter.openRegulationDetailPage(it, id) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RegulationListFragmentCallback) {
            listener = context
        }
    }

    /**
     * Releases the presenter and the Realm that afterCreate opened for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
        realm?.close()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Does nothing while a refresh is running, or when the stored total equals the adapter's item
     * count and is above 0. Appending only works with exactly one group: the next request starts
     * at that group's loaded size, so 20 loaded rows ask for results from 20.
     */
    fun onLoadMore() {
        if (binding.swipeRefreshLayout.isRefreshing()) return
        if (page == adapter.itemCount && page > 0) return
        if (adapter.groups.size == 1) {
            binding.layoutListBottomView.progressBar.visibility = View.VISIBLE
            presenter?.searchRegulations(conditions, adapter.groups[0].lawRegulations?.size ?: 0, sortMode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the fragment resumes.
        adapter.notifyDataSetChanged()
    }

    /**
     * A null result is ignored and the footer is left as it was.
     */
    override fun showSearchResult(result: LawRegulationSearchResultInfo?, requestCount: Int) {
        result ?: return
        binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        binding.layoutListBottomView.btnErrorRetry.visibility = View.INVISIBLE

        // A count of 0 means a fresh search. It replaces the filter groups, the total and the
        // adapter data. With several groups, the footer is hidden, because onLoadMore cannot page
        // across them.
        if (requestCount == 0) {
            val groups = result.lawRegulationGroupByEffectiveLevels
            nestedConditions = result.filterSearchConditions?.toArrayList()!!
            page = result.totalCount
            adapter.setData(groups!!, conditions)
            adapter.notifyDataSetChanged()

            if (groups.size > 1) {
                binding.layoutListBottomView.container.visibility = View.GONE
            } else {
                binding.layoutListBottomView.container.visibility = View.VISIBLE
            }

        } else {
            // A paged response merges its first group into the adapter. An empty or missing group
            // means no more rows, so the end marker is shown.
            page = result.totalCount
            if (result.lawRegulationGroupByEffectiveLevels != null && (result.lawRegulationGroupByEffectiveLevels?.size ?: 0) > 0) {
                adapter.updateGroup(result.lawRegulationGroupByEffectiveLevels!![0])
                if (result.lawRegulationGroupByEffectiveLevels!![0].lawRegulations == null || (result.lawRegulationGroupByEffectiveLevels!![0].lawRegulations?.size ?: 0) == 0) {
                    binding.layoutListBottomView.viewReachEnd.visibility = View.VISIBLE
                    binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
                }
            } else {
                binding.layoutListBottomView.viewReachEnd.visibility = View.VISIBLE
                binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
            }
        }

        // Once the loaded count matches the total, the end marker is shown, for example 35 items
        // against a total of 35.
        if (adapter.itemCount == page && page > 0) {
            binding.layoutListBottomView.viewReachEnd.visibility = View.VISIBLE
            binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onRegulationSelected(regulationId: String) {
        // Picking a group adds its effective-level filter unless an equal type/value condition
        // already exists. The new search starts at 0 with the current sort mode.
        val nestedCondition = findEffectiveLevelCondition(regulationId)!!
        val searchCondition = nestedCondition.toSearchCondition()
        val exist = conditions.any { it.type.equals(searchCondition.type) && it.value.equals(searchCondition.value) }
        if (!exist) {
            conditions.add(searchCondition)
            refreshSearchChips()
            listener!!.updateSearchConditions(conditions)
            presenter?.searchRegulations(conditions, 0, sortMode)
        }
    }

    /**
     * The retry button restarts the search from count 0, not from the count that failed.
     */
    override fun showError(errorDesc: String) {
        binding.layoutListBottomView.viewReachEnd.visibility = View.INVISIBLE
        binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        binding.layoutListBottomView.btnErrorRetry.visibility = View.VISIBLE
        binding.layoutListBottomView.btnErrorRetry.setOnClickListener {
            presenter?.searchRegulations(conditions, 0, sortMode)
        }
    }

    /**
     * Posting sets the refresh state after layout, so the spinner also shows on the first call.
     */
    override fun showLoadingIndicator(show: Boolean) {
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = show }
        if (show) {
            binding.txtTotalCount.text = "正在检索..."
        }
    }

    /**
     * One chip is built per condition, and its tag holds the condition so the click handler can
     * remove that exact condition from the list.
     */
    private fun refreshSearchChips() {
        binding.llSearchConditions.removeAllViews()
        if (conditions.size > 0) {
            for (condition in conditions) {
                val chipsView = LayoutInflater.from(activity).inflate(R.layout.item_chips_view, null)
                val textView = chipsView.findViewById<TextView>(R.id.txt_follow_item)
                textView.text = condition.showLabel
                binding.llSearchConditions.addView(chipsView)
                // The layout params are read after addView, because the chip is inflated without a
                // parent and only gets LinearLayout params when it is added.
                val linearLayoutParams = chipsView.layoutParams as LinearLayout.LayoutParams
                linearLayoutParams.leftMargin = context?.let { DensityUtil2.instance.dpToPx(it, 10f) } ?: 0
                chipsView.layoutParams = linearLayoutParams
                chipsView.tag = condition
                // Removing a chip changes conditions in place. When the last chip goes, the host
                // activity finishes with its exit transition, and the search and callback still
                // run with the shortened list.
                chipsView.setOnClickListener { view ->
                    binding.llSearchConditions.removeView(chipsView)
                    conditions.remove(view.tag as SearchCondition)
                    if (binding.llSearchConditions.childCount == 0) {
                        activity?.let { androidx.core.app.ActivityCompat.finishAfterTransition(it) }
                    }
                    presenter?.searchRegulations(conditions, 0, sortMode)
                    listener?.updateSearchConditions(conditions)
                }
            }
        }
        binding.llSearchConditions.invalidate()
    }

    /**
     * Gathers the children of every top-level "effectiveLevel" group, then returns the first child
     * of that type whose id matches. For example, a group with children id "1" and "2" returns
     * child "2" for regulationId "2", and an id with no match returns null.
     */
    private fun findEffectiveLevelCondition(regulationId: String): NestedSearchCondition? {
        var groupConditions: List<NestedSearchCondition> = nestedConditions.filter { "effectiveLevel" == it.type }
        val children = ArrayList<NestedSearchCondition>()
        for (group in groupConditions) {
            children.addAll(group.children!!)
        }
        groupConditions = children
        return groupConditions.firstOrNull { "effectiveLevel" == it.type && regulationId == it.id }
    }

    /**
     * Implemented by the host activity to open the filter drawer and to receive every change to
     * the condition list.
     */
    interface RegulationListFragmentCallback {
        fun openDrawer()
        fun updateSearchConditions(conditions: List<SearchCondition>)
    }

    /**
     * Sort codes passed to the presenter. Relevance (5) is the default and also the fallback
     * label.
     */
    companion object {
        private const val SORT_EFFECTIVE_LEVEL = 1
        private const val SORT_PUBLISH_DATE = 2
        private const val SORT_REFERENCE_COUNT = 3
        private const val SORT_CASE_TIME = 4
        private const val SORT_RELEVANCE = 5
    }
}
