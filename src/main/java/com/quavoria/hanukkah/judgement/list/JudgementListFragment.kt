/*
 * Shows paged judgement search results for a list of search conditions, with condition chips, sort
 * buttons, a filter drawer, pull-to-refresh and load-more on scroll. User actions call
 * presenter.loadJudgements with the conditions, a result offset and the sort type. The presenter
 * answers through the JudgementListView callbacks (showLoadingIndicator, showJudgementResults,
 * showLoadError, showError), which update the adapter and footer. The shared state is
 * searchConditions, which chips, the drawer and the adapter read, and judgements, which grows page
 * by page. currentPage holds the total result count, with -1 meaning a load is running.
 * afterCreate must open Realm before initViews, because the adapter is built from it.
 * onDestroyView releases the presenter and closes Realm.
 */
package com.quavoria.hanukkah.judgement.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.JudgementInfo
import com.quavoria.data.JudgementSearchResultInfo
import com.quavoria.data.NestedSearchCondition
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity
import com.quavoria.hanukkah.message.SystemMessageActivity
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.search.SearchActivity
import com.quavoria.user.LoginActivity
import com.quavoria.user.WebViewActivity
import extension.KeyboardUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.DividerItemDecoration
import college.utils.NativeRouter
import io.realm.Realm
import app.binding.JudgementListFragmentBinding
import kotlin.properties.Delegates

class JudgementListFragment : BaseFragment(), JudgementListContract.JudgementListView {

    class ConditionListTypeToken : TypeToken<ArrayList<SearchCondition>>()

    private lateinit var binding: JudgementListFragmentBinding

    /**
     * Holds the total result count reported by the server rather than a page number; any negative
     * value switches the header to the in-progress text, and 0 or more shows the count.
     */
    override var currentPage: Int = 0
        set(value) {
            field = value
            when {
                value >= 0 -> binding.txtCount.text = "共检索到 $value 个结果"
                value < 0 -> binding.txtCount.text = "正在检索中..."
            }
        }

    override var searchConditions = ArrayList<SearchCondition>()

    override var nestedSearchConditions = ArrayList<NestedSearchCondition>()

    /**
     * Accumulates every loaded page; its size is the offset for the next load-more request.
     */
    private val judgements = ArrayList<JudgementInfo>()

    var presenter: JudgementListContract.JudgementListPresenter by Delegates.notNull()

    /**
     * Passed to every load so refreshes, paging and detail navigation keep the chosen order.
     */
    var sortType = SORT_RELEVANCE

    var isWatched = false
    var watchedConditionId: String? = null
    var watchedConditionName: String? = null

    var realm: Realm? = null

    private var adapter: JudgementListAdapter? = null
    private var searchResult: JudgementSearchResultInfo? = null

    private var drawerCallback: DrawerCallback? = null

    private var emptyView: View? = null

    /**
     * Replaces the head area with an empty-result view; a non-null message also shows a help
     * button that opens the advanced-search help page.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showEmptyView(message: String?) {
        binding.headView.removeAllViews()
        emptyView =
            LayoutInflater.from(activity).inflate(R.layout.result_empty_view, null)
        val emptyTextView = emptyView?.findViewById<TextView>(R.id.tv_msg)
        val helpButton = emptyView?.findViewById<Button>(R.id.btn_help)
        if (message != null) {
            emptyTextView?.visibility = View.VISIBLE
            helpButton?.visibility = View.VISIBLE
            emptyTextView?.text = message
            helpButton?.setOnClickListener {
                activity?.let {
                    WebViewActivity.start(
                        it,
                        "高级搜索使用说明",
                        WSConstant.helpAdvancedSearch
                    )
                }
            }
        } else {
            emptyTextView?.visibility = View.INVISIBLE
            helpButton?.visibility = View.INVISIBLE
        }
        binding.layoutListBottomView.progressBar.visibility = View.GONE
        // Any touch on the empty view retries the search from offset 0 and consumes the event.
        emptyView?.setOnTouchListener { _, _ ->
            presenter.loadJudgements(searchConditions, 0, sortType)
            true
        }
        binding.headView.addView(emptyView)
    }

    private fun openMessages() {
        if (UserSessionCache.getLoginUserInfo() != null) {
            startActivity(Intent(activity, SystemMessageActivity::class.java))
        } else {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Changing sort restarts from offset 0 with the refresh spinner showing and clears the filter
     * button's selection.
     */
    private fun selectSort(view: View, sort: Int) {
        sortType = sort
        binding.swipeRefreshLayout.isRefreshing = true
        highlightSortButton(view as Button)
        binding.btnFilter.isSelected = false
        presenter.loadJudgements(searchConditions, 0, sort)
    }

    /**
     * Resets the filter, date and relevance labels to the title color, then marks only the given
     * button green.
     */
    private fun highlightSortButton(button: Button) {
        activity?.let {
            binding.tvFilter.setTextColor(ContextCompat.getColor(it, R.color.article_list_title))
            binding.btnJudgementDate.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.article_list_title
                )
            )
            binding.btnRelevance.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.article_list_title
                )
            )
            button.setTextColor(ContextCompat.getColor(it, R.color.main_green))
        }
    }

    /**
     * Rebuilds one chip per search condition; each chip stores its condition in its tag so the
     * click handler removes exactly that condition.
     */
    private fun showConditionChips() {
        binding.llSearchConditions.removeAllViews()
        if (searchConditions.size > 0) {
            for (searchCondition in searchConditions) {
                val itemView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_chips_view, null)

                itemView.findViewById<TextView>(R.id.txt_follow_item).text =
                    searchCondition.showLabel
                binding.llSearchConditions.addView(itemView)

                // The chip was inflated without a parent, so addView gave it default LinearLayout
                // params, which makes this cast valid.
                val params = itemView.layoutParams as LinearLayout.LayoutParams
                params.leftMargin =
                    DensityUtil2.dpToPx(requireContext(), 10f)
                itemView.layoutParams = params

                itemView.tag = searchCondition

                itemView.setOnClickListener { view ->
                    binding.llSearchConditions.removeView(itemView)
                    searchConditions.remove(view.tag as SearchCondition)
                    // Removing the last chip leaves no conditions, so the activity is finished
                    // with its exit transition instead of loading.
                    if (binding.llSearchConditions.childCount == 0) {
                        activity?.let { androidx.core.app.ActivityCompat.finishAfterTransition(it) }
                    }
                    // The drawer gets the reduced list before the reload so both views agree on
                    // the conditions.
                    drawerCallback?.updateSearchConditions(searchConditions)
                    binding.swipeRefreshLayout.isRefreshing = true
                    presenter.loadJudgements(searchConditions, 0, sortType)
                }
            }
        }
        binding.llSearchConditions.invalidate()
    }

    private fun openSearch() {
        // Shares the search box as a transition element so the search screen animates out of it.
        val bundle = activity?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                it, binding.layoutHeadSearchBox.viewSearchBox,
                getString(R.string.transition_search_box)
            ).toBundle()
        }
        activity?.let {
            SearchActivity.startWithConditionsOptions(
                it,
                SearchActivity.TYPE_CASE,
                searchConditions,
                bundle
            )
        }
    }

    private fun openFilterDrawer() {
        // The drawer opens only when the last result supplied filter conditions and no refresh is
        // running.
        if (nestedSearchConditions.size > 0 && !binding.swipeRefreshLayout.isRefreshing) {
            drawerCallback?.openDrawer()
        }
    }

    private fun setupListeners() {
        adapter?.setOnJudgementClickListener(object : JudgementListAdapter.OnJudgementClickListener {
            override fun onJudgementSelected(judgementInfo: JudgementInfo) {
                // Opening a judgement requires a logged-in user; otherwise the login screen opens.
                if (UserSessionCache.getLoginUserInfo() == null) {
                    activity?.let { NativeRouter.openLogin(it) }
                    return
                }
                activity?.let {
                    JudgementDetailWebActivity.startWithConditions(
                        it,
                        judgementInfo.id,
                        searchResult?.pageArea ?: 0,
                        sortType,
                        searchConditions,
                        null
                    )
                }
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadJudgements(searchConditions, 0, sortType)
        }

        binding.imgBtnTop.setOnClickListener { binding.nestedScrollView.smoothScrollTo(0, 0) }
        // Whenever scrolling puts the top-left of the list footer into view, the next page is
        // requested.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val scrollBounds = Rect()
            binding.layoutListBottomView.container.getLocalVisibleRect(scrollBounds)
            if (scrollBounds.left == 0 && scrollBounds.top == 0) {
                onLoadMore()
            }
        })

        binding.btnFilter.setOnClickListener { openFilterDrawer() }
        binding.btnRelevance.setOnClickListener { selectRelevanceSort(binding.btnRelevance) }
        binding.btnJudgementDate.setOnClickListener { selectDateSort(binding.btnJudgementDate) }
        binding.layoutHeadSearchBox.btnMessage.setOnClickListener { openMessages() }

        binding.layoutHeadSearchBox.btnSearchType.setOnClickListener { openSearch() }
        binding.layoutHeadSearchBox.editText.setOnClickListener { openSearch() }
    }

    private fun initViews() {
        // The presenter must exist before any listener that calls it is installed in
        // setupListeners.
        presenter = JudgementSearchPresenter(this)
        highlightSortButton(binding.btnRelevance)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.isNestedScrollingEnabled = false
        context?.let {
            binding.recyclerView.addItemDecoration(DividerItemDecoration(it))
        }
        activity?.let {
            binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(it, R.color.main_item)
            )
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_green)
        showConditionChips()
        // Requires realm to be opened first, which afterCreate does before calling initViews.
        adapter = JudgementListAdapter(realm!!)
        binding.recyclerView.adapter = adapter
        // hide the list footer views
        binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        binding.layoutListBottomView.viewReachEnd.visibility = View.INVISIBLE
        binding.layoutListBottomView.btnErrorRetry.visibility = View.INVISIBLE
    }

    /**
     * selectSort already stores the sort; the second assignment repeats the same value.
     */
    private fun selectDateSort(view: View) {
        selectSort(view, SORT_DATE)
        sortType = SORT_DATE
    }

    private fun selectRelevanceSort(view: View) {
        selectSort(view, SORT_RELEVANCE)
        sortType = SORT_RELEVANCE
    }

    /**
     * A null or missing argument parses to null, which falls back to an empty list. For example,
     * newInstance(null) stores the JSON "null", and that parses back to null.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {

        arguments?.let { bundle ->
            searchConditions = Gson().fromJson<ArrayList<SearchCondition>>(
                bundle.getString(ARG_SEARCH_CONDITION),
                object : TypeToken<ArrayList<SearchCondition>>() {}.type
            ) ?: ArrayList()
        }
        realm = Realm.getDefaultInstance()
        initViews()
        setupListeners()
        val appCompat = activity as AppCompatActivity
        appCompat.setSupportActionBar(binding.mainToolbar)
        appCompat.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.layoutHeadSearchBox.btnSearchType.text = "案例"
        binding.layoutHeadSearchBox.btnMessage.visibility = View.VISIBLE
        binding.layoutHeadSearchBox.editText.isFocusable = false
        // The search box is only a button into SearchActivity, so it is made unfocusable and the
        // keyboard stays hidden.
        KeyboardUtils.hideKeyboard(activity, binding.layoutHeadSearchBox.editText)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = JudgementListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement DrawerCallback makes the cast throw; the exception is
        // swallowed, so drawerCallback stays null and the drawer calls do nothing.
        try {
            drawerCallback = context as DrawerCallback?
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
        realm?.close()
    }

    override fun onDetach() {
        super.onDetach()
        drawerCallback = null
    }

    /**
     * Skips load-more while a refresh is running, and once every result is loaded, e.g. a total of
     * 35 with 35 rows shown; otherwise it requests from offset judgements.size.
     */
    fun onLoadMore() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            return
        }
        if (currentPage == adapter!!.itemCount && currentPage > 0) {
            return
        }
        binding.layoutListBottomView.progressBar.visibility = View.VISIBLE
        presenter.loadJudgements(searchConditions, judgements.size, sortType)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows on return from other screens, such as the detail page.
        adapter?.notifyDataSetChanged()
        // Shows the message dot only when the stored unread count is above 0; with no activity the
        // count is treated as 0.
        val unreadNotifCount =
            activity?.let { PreferencesUtils.getPreferenceInt(it, WSConstant.newSystemMsgKey, 0) }
        if ((unreadNotifCount ?: 0) > 0) {
            binding.layoutHeadSearchBox.msgDot.visibility = View.VISIBLE
        } else {
            binding.layoutHeadSearchBox.msgDot.visibility = View.GONE
        }
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.getAppContext(), errorDesc)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Posted to the refresh layout so the change runs on its message queue; starting a load sets
     * currentPage to -1 and hides the footer spinner.
     */
    override fun showLoadingIndicator(indicator: Boolean) {
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = indicator
            if (indicator) {
                currentPage = -1
                binding.layoutListBottomView.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the contents in place so the same list object stays shared, then reloads from
     * offset 0 with the current sort.
     */
    fun applyConditions(conditions: List<SearchCondition>) {
        searchConditions.clear()
        searchConditions.addAll(conditions)
        showConditionChips()
        presenter.loadJudgements(searchConditions, 0, sortType)
    }

    /**
     * Offset 0 replaces the list and any other offset appends a page. An empty later page only
     * shows the reach-end footer and keeps the earlier results and state.
     */
    override fun showJudgementResults(judgementSearchResultInfo: JudgementSearchResultInfo?, offset: Int) {
        if (judgementSearchResultInfo == null) {
            return
        }
        binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        if (offset != 0 && judgementSearchResultInfo.judgements?.size == 0) {
            binding.layoutListBottomView.viewReachEnd.visibility = View.VISIBLE
            binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
            return
        }
        searchResult = judgementSearchResultInfo
        currentPage = judgementSearchResultInfo.totalCount
        isWatched = judgementSearchResultInfo.isWatched
        binding.btnFollowed.isSelected = isWatched
        watchedConditionId = judgementSearchResultInfo.watchedConditionId
        watchedConditionName = judgementSearchResultInfo.watchedConditionName
        // A successful result removes any empty view left by an earlier empty or failed search.
        if (emptyView != null) {
            binding.headView.removeView(emptyView)
        }
        if (judgementSearchResultInfo.judgements != null) {
            binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
            if (offset == 0) {
                judgements.clear()
            }
            judgements.addAll(judgementSearchResultInfo.judgements!!)
            adapter?.updateData(judgements, searchConditions)
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            judgements.clear()
            adapter?.updateData(judgements, searchConditions)
            showEmptyView(null)
            binding.layoutListBottomView.viewReachEnd.visibility = View.INVISIBLE
            binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        }
        // The filter options are replaced on every accepted result; the force-unwrap requires the
        // result to include filterSearchConditions.
        nestedSearchConditions.clear()
        nestedSearchConditions += judgementSearchResultInfo.filterSearchConditions!!
    }

    override fun showLoadError(throwable: Throwable) {
        // Clearing the filter options as well keeps openFilterDrawer from opening on stale data.
        judgements.clear()
        nestedSearchConditions.clear()
        if (throwable is QuavoRiaThrowable) {
            // Code 2001 shows the server message and the help button in the empty view. Other
            // codes show a bare empty view, and every QuavoRiaThrowable also shows its message as a
            // toast.
            if (throwable.code == 2001) {
                adapter?.updateData(judgements, searchConditions)
                showEmptyView(throwable.msg)
            } else {
                adapter?.updateData(judgements, searchConditions)
                showEmptyView(null)
            }
            FixedToastUtils.show(App.getAppContext(), throwable.msg)
        } else {
            adapter?.updateData(judgements, searchConditions)
            showEmptyView(null)
        }
        binding.imgBtnTop.visibility = View.GONE
        binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Lets the host set the follow button's state, e.g. after a follow request finishes.
     */
    fun setWatchedButtonSelected(selected: Boolean) {
        binding.btnFollowed.isSelected = selected
    }

    /**
     * Must be implemented by the host to open the filter drawer and to learn when chip removal
     * changes the conditions.
     */
    interface DrawerCallback {
        fun openDrawer()
        fun updateSearchConditions(searchConditions: List<SearchCondition>)
    }

    companion object {

        const val CASE_TYPE = "13"

        private const val ARG_SEARCH_CONDITION = "searchConditions"
        /**
         * Sort codes passed to the presenter and to the detail screen.
         */
        private const val SORT_RELEVANCE = 1
        private const val SORT_DATE = 2

        /**
         * Serializes the conditions to JSON under ARG_SEARCH_CONDITION, which afterCreate parses
         * back into an ArrayList.
         */
        fun newInstance(conditions: List<SearchCondition>?): JudgementListFragment {
            val fragment = JudgementListFragment()
            val args = Bundle()
            val gson = Gson()
            args.putString(ARG_SEARCH_CONDITION, gson.toJson(conditions))
            fragment.arguments = args
            return fragment
        }
    }
}
