/*
 * Runs a search screen for law and regulation records. It shows saved search history, turns typed
 * or tapped keywords into search conditions, and sends them with a sort value and page number
 * through RestClient. A first-page result replaces the list and also fills seven cached filter
 * trees, which the category, office, area and more popups show. Confirming a popup stores its
 * selection, and buildFinalConditions merges keyword and popup selections into
 * finalSearchConditions before a new page-0 request. Later pages are appended through the
 * RecyclerView load-more hook, guarded by loadingMore and the refresh state, and each popup opener
 * dismisses the other popups first.
 */
package com.quavoria.home.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchRegulationBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import com.quavoria.data.LawRegulationInfo
import com.quavoria.data.LawRegulationResultResponseNew
import com.quavoria.data.LawRegulationSearchResultInfoNew
import com.quavoria.data.SearchCondition
import com.quavoria.data.SearchHistoryBean
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.search.SearchActivity
import com.quavoria.user.LoginActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil
import com.quavoria.widget.OnLoadMoreListener
import extension.KeyboardUtils
import extension.SwipeRefreshHelper
import extension.TextStyler
import extension.applyBoldOnChange
import extension.setOnLoadMoreListener
import extension.toConditionStrings as toRequestList
import contract.SearchFilterContract
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * Holds all search state in fields, so every handler below reads and writes the same condition
 * lists, caches, page and sortType.
 */
class SearchRegulationFragment : BaseFragment() {
    /**
     * Set in getLayoutView; every other method reads it, so none of them may run before the view
     * is inflated.
     */
    private lateinit var binding: SearchRegulationBinding
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SearchRegulationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The history request starts first and its callback arrives later. initView must attach the
     * adapter and load-more listener before bindListeners wires the controls that can start
     * searches.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        loadSearchHistory()
        initView()
        bindListeners()
    }


    /**
     * Called from the success callback in getRegulationList after the spinner, loadingMore and
     * filter buttons are reset. Every response first goes through onApplySearchResult, which fills
     * only still-empty filter caches. For page 0, the groups are flattened in order into
     * searchResults, which replaces the adapter data together with the current conditions.
     */
    private fun onRegulationSearchSuccess(response: LawRegulationResultResponseNew, page: Int) {
        response.lawRegulationSearchResult?.let { onApplySearchResult(it) }
        if (page == 0) {
            searchResults.clear()
            val timelinessGroups =
                response.lawRegulationSearchResult?.lawRegulationGroupByEffectiveLevels
            // Groups with a null or empty list are dropped. Example: groups A (2 items), B (empty)
            // and C (3 items) give 5 results, A's then C's.
            val groupsWithData = timelinessGroups?.filter { it.lawRegulations?.isNotEmpty() == true }
            val aggregatedResults = groupsWithData?.flatMap { it.lawRegulations ?: emptyList() }
            if (aggregatedResults != null) {
                searchResults.addAll(aggregatedResults)
            }
            adapter.updateData(searchResults, finalSearchConditions)
        } else {
            // Later pages read only the first group and append it. An empty list sets reachEnd. A
            // missing group list appends nothing and leaves reachEnd unchanged, because
            // null?.isEmpty() is not true.
            val aggregatedResults =
                response.lawRegulationSearchResult?.lawRegulationGroupByEffectiveLevels?.get(0)?.lawRegulations
            adapter.appendData(aggregatedResults ?: emptyList())
            adapter.setLoadingMore(false)
            if (aggregatedResults?.isEmpty() == true) {
                adapter.reachEnd = true
            }
        }
    }

    private fun onRegulationSearchError(throwable: Throwable) {
        // The success path turns the spinner off inside getRegulationList itself, so the error
        // path relies on this line.
        binding.swipeRefreshLayout?.isRefreshing = false
        // Any error empties the list. Only QuavoRiaThrowable shows its message as a toast; other
        // errors are silent.
        adapter.updateData(emptyList(), emptyList())
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.instance, throwable.msg)
        }
    }

    /**
     * Rebuilds the history flow layout from scratch. Each entry becomes one inflated label whose
     * text is the labels of its searchWord conditions joined with commas; conditions of other
     * types are neither shown nor reused. Example: searchWord a, searchWord b and one condition of
     * another type give the label a,b.
     */
    private fun renderSearchHistory(entries: List<SearchHistoryBean>) {
        binding.historyLabel.removeAllViews()
        entries.forEach { historyBean ->
            val layout = LayoutInflater.from(activity)
                .inflate(R.layout.item_search_history_4_flowlayout, binding.historyLabel, false)
            val labelView = layout.findViewById<TextView>(R.id.labelName)
            // A null searchConditions list gives a null keyword, so the label text is null and
            // tapping it searches with no keywords.
            val keyword = historyBean.searchConditions
                ?.filter { it.type.equals("searchWord") }
                ?.joinToString(",") { it.label.toString() }
            labelView.text = keyword
            // Tapping a label replays it as a fresh keyword search. Cached filter trees are
            // dropped so the next result refills them, and the comma string is split back into one
            // SearchCondition per non-blank word, built the same way as in the key listener.
            layout.setOnClickListener {
                clearFilterData()
                // Writing non-blank text here means the TextWatcher does not switch back to the
                // history view.
                binding.layoutIncludeSearchTopView.inputSearchWord.setText(keyword)
                binding.layoutIncludeSearchTopView.inputSearchWord.setSelection(keyword?.length ?: 0)
                mSearchWordConditions.clear()
                finalSearchConditions.clear()
                keyword?.split(",")?.filter { it.isNotBlank() }?.forEach {
                    val condition = SearchCondition()
                    condition.value = it
                    condition.searchType = "1"
                    condition.type = "searchWord"
                    condition.label = it
                    mSearchWordConditions.add(condition)
                }
                finalSearchConditions.addAll(mSearchWordConditions)
                // This search uses the current sortType field.
                getRegulationList(finalSearchConditions, 0, sortType)
            }
            binding.historyLabel.addView(layout)
        }
    }

    /**
     * Requests one page of 20 results. The request is built from finalSearchConditions, and every
     * caller passes that same list as condition. sortType defaults to 5 when omitted, but every
     * call shown passes the sortType field. Only page 0 shows the pull-to-refresh spinner.
     */
    private fun getRegulationList(condition: List<SearchCondition>, page: Int, sortType: Int? = 5) {
        if (page == 0) {
            binding.swipeRefreshLayout?.isRefreshing = true
        }
        // The filter buttons stay disabled until the request callback re-enables them.
        setFilterButtonsEnabled(false)
        KeyboardUtils.hideKeyboard(this, binding.layoutIncludeSearchTopView.inputSearchWord)
        // The result area is shown and history, hint and mask are hidden before the response
        // arrives, so the screen switches at once.
        binding.popMask.visibility = View.GONE
        binding.historyLy.visibility = View.GONE
        binding.searchHint.visibility = View.GONE
        binding.searchResult.visibility = View.VISIBLE
        RestClient.get()
            .searchLawRegulationsNew(
                finalSearchConditions.toRequestList(),
                page,
                20,
                sortType
            )
            .subscribe({
                // Both callbacks clear loadingMore and re-enable the filter buttons before handing
                // off, so a failed request does not leave load-more blocked.
                binding.swipeRefreshLayout?.isRefreshing = false
                loadingMore.set(false)
                setFilterButtonsEnabled(true)
                onRegulationSearchSuccess(it, page)
            }, {
                loadingMore.set(false)
                setFilterButtonsEnabled(true)
                onRegulationSearchError(it)
            })
    }

    /**
     * Covers all five filter controls, including the sort icon, so no popup can be opened while a
     * request is in flight.
     */
    private fun setFilterButtonsEnabled(enabled: Boolean) {
        binding.category.isEnabled = enabled
        binding.office.isEnabled = enabled
        binding.area.isEnabled = enabled
        binding.more.isEnabled = enabled
        binding.sortFilter.isEnabled = enabled
    }

    /**
     * Fetches saved history for the key from SearchActivity. The history section is shown only
     * when at least one entry comes back; an empty list hides it. It runs at startup, after
     * history is cleared, and whenever the search box becomes blank.
     */
    private fun loadSearchHistory() {
        RestClient.get()
            .historySearchConditions(SearchActivity.LAW_REGULATION_KEY)
            .subscribe({ searchHistoryInfos ->
                if (searchHistoryInfos.isNotEmpty()) {
                    binding.historyLy.visibility = View.VISIBLE
                    renderSearchHistory(searchHistoryInfos)
                } else {
                    binding.historyLy.visibility = View.GONE
                }
            }, {
                // Only QuavoRiaThrowable errors are printed; others are ignored.
                if (it is QuavoRiaThrowable) {
                    it.printStackTrace()
                }
            })
    }

    /**
     * Set when a load-more request starts and cleared in both request callbacks. onLoadMore
     * refuses to start another page while it is true.
     */
    private val loadingMore = AtomicBoolean(false)
    /**
     * Refresh sets it to 0 and load-more derives it from the adapter. The login check in
     * onLoadMore reads it.
     */
    private var page = 0
    private var sortType = 5 // 5 为默认排序

    /**
     * These labels pick groups out of filterSearchConditions by exact match. They are also passed
     * to prepareFilterData as the label that skips the default child. These three feed the
     * category, office and area popups.
     */
    private val topicIllegalCharacterLabel = "主题分类"
    private val officeIllegalCharacterLabel = "发布机关"
    private val firstFilterIllegalCharacterLabel = "地域范围"

    /**
     * These four feed the more popup together.
     */
    private val effectFilterLabel = "效力级别"
    private val hotFilterLabel = "热门"
    private val publishTimeFilterLabel = "发布时间"
    private val timelinessFilterLabel = "时效性"

    /**
     * Full list sent with every request: search-word conditions first, then popup selections, as
     * assembled by buildFinalConditions or by a keyword search.
     */
    private val finalSearchConditions = ArrayList<SearchCondition>()
    /**
     * Conditions from the latest typed or tapped keywords. They are kept apart so
     * buildFinalConditions can put them back after a popup confirm.
     */
    private val mSearchWordConditions = ArrayList<SearchCondition>()
    /**
     * Last confirmed selection of each popup, taken from onConfirm data; data that is not a List
     * becomes an empty list.
     */
    private var mTopicSearchConditions: List<SearchCondition>? = emptyList()
    private var mOfficeSearchConditions: List<SearchCondition>? = emptyList()
    private var mFirstFilterSearchConditions: List<SearchCondition>? = emptyList()
    private var mOtherFilterSearchConditions: List<SearchCondition>? = emptyList()

    /**
     * Filter trees cached from search results. onApplySearchResult fills each one only while it is
     * null or empty, and clearFilterData empties all seven so that a new keyword search refills
     * them.
     */
    private var mTopicFilters: List<FilterConditionData>? = emptyList()
    private var mOfficeFilters: List<FilterConditionData>? = emptyList()
    private var mFirstFilters: List<FilterConditionData>? = emptyList()
    private var mEffectFilters: List<FilterConditionData>? = emptyList()
    private var mHotFilters: List<FilterConditionData>? = emptyList()
    private var mPublishTimeFilters: List<FilterConditionData>? = emptyList()
    private var mTimelinessFilters: List<FilterConditionData>? = emptyList()


    /**
     * Created on first access, which happens in initView.
     */
    private val adapter: RegulationAdapter by lazy {
        RegulationAdapter()
    }

    /**
     * These two popups are per-fragment objects. The area, more and sort popups are reached
     * through their shared instance properties.
     */
    private val categoryPopView = ConditionFilterPopView2()
    private val officePopView = ConditionFilterPopView2()
    private val searchResults = ArrayList<LawRegulationInfo>()

    /**
     * Walks a filter tree before it is shown. It sets status on every node, links each child to
     * its parent, and inserts a default child at index 0 of each node that has children, unless
     * the node's label equals except. except is passed only at the top level, so in the calls
     * shown the root group never gets the extra child but every deeper node with children does.
     */
    private fun prepareFilterData(
        condition: FilterConditionData,
        except: String? = null
    ) {
        condition.status = WSConstant.levelTwoJ
        if (!condition.label.equals(except)) {
            // Elvis binds tighter than >, so this reads (size ?: 0) > 0, and null or empty
            // children insert nothing. Example: a node with 3 children ends up with 4, the new one
            // first.
            val needAllDefault = condition.children?.size ?: 0 > 0
            if (needAllDefault) {
                // 在子条件最前面插入“不限”选项
                val allDefault = FilterConditionData()
                allDefault.label = "不限"
                condition.children?.add(0, allDefault)
            }
        }

        // The loop runs after the insert, so the new default child is also visited and gets its
        // parent set.
        condition.children?.forEach {
            it.parent = condition
            prepareFilterData(it)
        }
    }

    private fun initView() {
        TextStyler.applyStyle(binding.historyTxt)
        TextStyler.applyStyle(binding.layoutIncludeSearchTopView.cancel)
        binding.layoutIncludeSearchTopView.inputSearchWord.hint = "北京，最高人民法院，2021"

        binding.layoutIncludeSearchTopView.inputSearchWord.applyBoldOnChange()
        // 2 秒后隐藏提示
        binding.searchHint?.postDelayed({
            // After the delay the hint is removed from the layout when results are showing.
            // Otherwise it is only made invisible, so it keeps its space.
            if (binding.searchResult?.visibility == View.VISIBLE) {
                binding.searchHint?.visibility = View.GONE
            } else {
                binding.searchHint?.visibility = View.INVISIBLE
            }
        }, 2000)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // A logged-out user is sent to login instead of loading more, but only while page is 0,
        // which holds until a load-more sets it.
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (page == 0 && UserSessionCache.isLoggedOut) {
                    activity?.let { LoginActivity.launch(it) }
                } else {
                    // These checks block a second load while a refresh or another page is in
                    // flight. loadingMore is cleared in the request callbacks.
                    if (binding.swipeRefreshLayout.isRefreshing || loadingMore.get()) {
                        return
                    }
                    loadingMore.set(true)
                    adapter.setLoadingMore(true)
                    // The next page number is the adapter's item count minus one. Example: with 21
                    // items, the request asks for page 20.
                    page = adapter.itemCount - 1
                    getRegulationList(finalSearchConditions, page, sortType)
                }

            }
        })
    }

    /**
     * Resets all four filter labels to the default color and down arrow, and the sort icon to its
     * plain drawable. When showNormal is true, it then colors btn blue and sets icon to the up
     * arrow. Passing false therefore only clears every highlight. Nothing happens while the
     * fragment has no activity.
     */
    private fun highlightFilterButtons(btn: TextView, icon: ImageView, showNormal: Boolean) {
        activity?.let {
            binding.categoryTxt.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.default_title_color
                )
            )
            binding.categoryArrow.setImageResource(R.drawable.icon_invoice_down)
            binding.departmentTxt.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.default_title_color
                )
            )
            binding.departmentArrow.setImageResource(R.drawable.icon_invoice_down)
            binding.areaTxt.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.default_title_color
                )
            )
            binding.areaArrow.setImageResource(R.drawable.icon_invoice_down)
            binding.moreTxt.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.default_title_color
                )
            )
            binding.moreArrow.setImageResource(R.drawable.icon_invoice_down)

            binding.sortFilter.setImageResource(R.drawable.icon_sort_4_regulation)

            if (showNormal) {
                btn.setTextColor(ContextCompat.getColor(it, R.color.main_blue))
                icon.setImageResource(R.drawable.icon_invoice_up_blue)
            }
        }
    }

    private fun bindListeners() {
        binding.layoutIncludeSearchTopView.cancel.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, binding.layoutIncludeSearchTopView.inputSearchWord)
            activity?.finish()
        }

        SwipeRefreshHelper.setup(binding.swipeRefreshLayout)
        // Refresh reloads page 0 with the current conditions and sort. Resetting page also makes
        // the login check in onLoadMore apply again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 0
            getRegulationList(finalSearchConditions, page, sortType)
        }

        // On success the history layout is emptied locally, then reloaded from the server, which
        // hides the section if nothing comes back.
        binding.clearHistory.setOnClickListener {
            RestClient.get()
                .deleteHistoryConditions("lawRegulation")
                .subscribe({
                    renderSearchHistory(listOf())
                    loadSearchHistory()
                }, {
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    }
                })
        }

        // Tapping the search box closes any open popup and the mask.
        binding.layoutIncludeSearchTopView.inputSearchWord.setOnClickListener {
            resetView()
        }

        // Enter or search key-down starts a new keyword search, and blank input is consumed
        // without searching. Other keys and key-up events return false so the field handles them
        // normally.
        binding.layoutIncludeSearchTopView.inputSearchWord.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                    && event.action == KeyEvent.ACTION_DOWN
                ) {
                    val keyword = binding.layoutIncludeSearchTopView.inputSearchWord.text.toString()
                    if (keyword.isBlank()) {
                        return true
                    }

                    // A new keyword search drops the cached filter trees and all previous keyword
                    // and final conditions.
                    clearFilterData()
                    mSearchWordConditions.clear()
                    finalSearchConditions.clear()

                    // Runs of whitespace become commas and full-width commas become ASCII commas,
                    // then the string is split and blanks are dropped. Example: "a  b，c" becomes
                    // "a,b,c" and three words; " a" becomes ",a" and one word.
                    var keyArr = Pattern.compile("(\\s+)").matcher(keyword).replaceAll(",")
                    if (keyArr.contains("，")) {
                        keyArr = keyArr.replace("，", ",")
                    }
                    val keywords = keyArr.split(",").filter {
                        it.isNotBlank()
                    }

                    // The field is rewritten to the normalized comma form with the cursor at the
                    // end. The text is non-blank, so the TextWatcher does not reload history.
                    binding.layoutIncludeSearchTopView.inputSearchWord.setText(keyArr)
                    binding.layoutIncludeSearchTopView.inputSearchWord.setSelection(keyArr.length)

                    // Each word becomes one condition with searchType "1" and type "searchWord",
                    // the same shape used by history replay.
                    keywords.forEach {
                        val condition = SearchCondition()
                        condition.value = it
                        condition.searchType = "1"
                        condition.type = "searchWord"
                        condition.label = it
                        mSearchWordConditions.add(condition)
                    }

                    finalSearchConditions.addAll(mSearchWordConditions)
                    getRegulationList(finalSearchConditions, 0, sortType)
                    return true
                }
                return false
            }
        })

        binding.layoutIncludeSearchTopView.inputSearchWord.addTextChangedListener(object : TextWatcher {
            // When the box is cleared, history is fetched again and shown in place of the results;
            // non-blank changes do nothing here.
            override fun afterTextChanged(s: Editable) {
                if (s.isBlank()) {
                    loadSearchHistory()
                    binding.historyLy.visibility = View.VISIBLE
                    binding.searchHint.visibility = View.INVISIBLE
                    binding.searchResult.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.category.setOnClickListener {
            onClickTopicView(it)
        }
        binding.office.setOnClickListener {
            onClickOfficeView(it)
        }
        binding.area.setOnClickListener {
            onClickFirstFilterView(it)
        }
        binding.more.setOnClickListener {
            onClickOtherFilterView(it)
        }
        binding.sortFilter.setOnClickListener {
            onClickSortFilterView(it)
        }
    }

    /**
     * Opens or closes the category popup with the cached topic tree. It does nothing until a
     * result has filled mTopicFilters, which also guards the !! below. Highlight and mask follow
     * the popup state read before show is called, so an already open popup gets its highlight and
     * mask cleared.
     */
    private fun onClickTopicView(v: View) {
        val activity = activity ?: return
        if (mTopicFilters == null || mTopicFilters?.isEmpty() == true) {
            return
        }
        ConditionFilterMorePopView.instance.dismiss()
        ConditionFilterAreaPopView.instance.dismiss()
        ConditionFilterSortPopup.instance.dismiss()
        officePopView.dismiss()

        if (categoryPopView.isShowing()) {
            highlightFilterButtons(binding.categoryTxt, binding.categoryArrow, false)
            binding.popMask.visibility = View.GONE
        } else {
            highlightFilterButtons(binding.categoryTxt, binding.categoryArrow, true)
            binding.popMask.visibility = View.VISIBLE
        }

        categoryPopView.show(activity, mTopicFilters!!, binding.popView, object :
            SearchFilterContract.ConditionFilterListener {
            // Confirm stores the selection, rebuilds finalSearchConditions from all stored parts
            // and searches page 0 with the current sort.
            override fun onConfirm(data: Any) {
                highlightFilterButtons(binding.categoryTxt, binding.categoryArrow, false)
                mTopicSearchConditions = data as? List<SearchCondition> ?: emptyList()

                buildFinalConditions()
                getRegulationList(finalSearchConditions, 0, sortType)
            }

            override fun onTabSelected(position: Int) {}
            override fun onItemSelected(position: Int) {}
            override fun onConditionsChanged(conditions: List<FilterConditionData>?) {}
        })
    }

    /**
     * Same flow as the category popup, using the office tree, the office popup and
     * mOfficeSearchConditions.
     */
    private fun onClickOfficeView(v: View) {
        val activity = activity ?: return
        if (mOfficeFilters == null || mOfficeFilters?.isEmpty() == true) {
            return
        }
        ConditionFilterMorePopView.instance.dismiss()
        ConditionFilterAreaPopView.instance.dismiss()
        ConditionFilterSortPopup.instance.dismiss()
        categoryPopView.dismiss()

        if (officePopView.isShowing()) {
            highlightFilterButtons(binding.departmentTxt, binding.departmentArrow, false)
            binding.popMask.visibility = View.GONE
        } else {
            highlightFilterButtons(binding.departmentTxt, binding.departmentArrow, true)
            binding.popMask.visibility = View.VISIBLE
        }

        officePopView.show(activity, mOfficeFilters!!, binding.popView, object :
            SearchFilterContract.ConditionFilterListener {

            override fun onConfirm(data: Any) {
                highlightFilterButtons(binding.departmentTxt, binding.departmentArrow, false)
                mOfficeSearchConditions = data as? List<SearchCondition> ?: emptyList()

                buildFinalConditions()
                getRegulationList(finalSearchConditions, 0, sortType)
            }

            override fun onTabSelected(position: Int) {}
            override fun onItemSelected(position: Int) {}
            override fun onConditionsChanged(conditions: List<FilterConditionData>?) {}
        })
    }

    /**
     * Same flow for the area popup, which is the shared ConditionFilterAreaPopView instance and
     * receives mFirstFilters.
     */
    private fun onClickFirstFilterView(v: View) {
        val activity = activity ?: return
        if (mFirstFilters == null || mFirstFilters?.isEmpty() == true) {
            return
        }
        officePopView.dismiss()
        categoryPopView.dismiss()
        ConditionFilterMorePopView.instance.dismiss()
        ConditionFilterSortPopup.instance.dismiss()

        if (ConditionFilterAreaPopView.instance.isShowing()) {
            highlightFilterButtons(binding.areaTxt, binding.areaArrow, false)
            binding.popMask.visibility = View.GONE
        } else {
            highlightFilterButtons(binding.areaTxt, binding.areaArrow, true)
            binding.popMask.visibility = View.VISIBLE
        }

        ConditionFilterAreaPopView.instance.show(activity, mFirstFilters!!, binding.popView, object :
            SearchFilterContract.ConditionFilterListener {

            override fun onConfirm(data: Any) {
                highlightFilterButtons(binding.areaTxt, binding.areaArrow, false)
                mFirstFilterSearchConditions = data as? List<SearchCondition> ?: emptyList()

                buildFinalConditions()
                getRegulationList(finalSearchConditions, 0, sortType)
            }

            override fun onTabSelected(position: Int) {}
            override fun onItemSelected(position: Int) {}
            override fun onConditionsChanged(conditions: List<FilterConditionData>?) {}
        })
    }

    /**
     * Rebuilds the list from scratch on every call, so a popup confirmed with an empty selection
     * drops its earlier conditions. Null or empty parts are skipped. sortType is not in this list;
     * it is sent as its own request argument.
     */
    private fun buildFinalConditions() {
        finalSearchConditions.clear()
        finalSearchConditions.addAll(mSearchWordConditions)

        // 主题、机构、地域、其他
        if (mTopicSearchConditions?.isEmpty() == false) {
            finalSearchConditions.addAll(mTopicSearchConditions!!)
        }

        if (mOfficeSearchConditions?.isEmpty() == false) {
            finalSearchConditions.addAll(mOfficeSearchConditions!!)
        }

        if (mFirstFilterSearchConditions?.isEmpty() == false) {
            finalSearchConditions.addAll(mFirstFilterSearchConditions!!)
        }

        if (mOtherFilterSearchConditions?.isEmpty() == false) {
            finalSearchConditions.addAll(mOtherFilterSearchConditions!!)
        }

        LogUtil.d("mFinalSearchCondition=====${finalSearchConditions}")
    }

    /**
     * Runs on every successful response, before the page check. After setting the count text, it
     * fills each still-empty cache from the groups whose label matches its constant and prepares
     * them with that label. Caches already filled stay as they are, so later pages reuse the first
     * trees. A response without filterSearchConditions leaves a cache null, and the next response
     * tries again.
     */
    @SuppressLint("SetTextI18n")
    private fun onApplySearchResult(searchResult: LawRegulationSearchResultInfoNew) {
        binding.historyLy.visibility = View.GONE
        binding.searchResult.visibility = View.VISIBLE
        binding.searchCount.text = "共搜索到${searchResult.totalCount}个结果"

        // 主题、机构、地域
        if (mTopicFilters.isNullOrEmpty()) {
            mTopicFilters = searchResult.filterSearchConditions
                ?.filter {
                    it.label.equals(topicIllegalCharacterLabel)
                }
            mTopicFilters?.forEach {
                prepareFilterData(it, topicIllegalCharacterLabel)
            }
        }

        if (mOfficeFilters.isNullOrEmpty()) {
            mOfficeFilters = searchResult.filterSearchConditions
                ?.filter {
                    it.label.equals(officeIllegalCharacterLabel)
                }
            mOfficeFilters?.forEach {
                prepareFilterData(it, officeIllegalCharacterLabel)
            }
        }

        if (mFirstFilters.isNullOrEmpty()) {
            mFirstFilters =
                searchResult.filterSearchConditions
                    ?.filter {
                        it.label.equals(firstFilterIllegalCharacterLabel)
                    }
            mFirstFilters?.forEach {
                prepareFilterData(it, firstFilterIllegalCharacterLabel)
            }
        }

        //效力级别，热门，发布时间，时效性
        if (mEffectFilters.isNullOrEmpty()) {
            mEffectFilters = searchResult.filterSearchConditions
                ?.filter {
                    it.label.equals(effectFilterLabel)
                }
            mEffectFilters?.forEach {
                prepareFilterData(it, effectFilterLabel)
            }
        }

        if (mHotFilters.isNullOrEmpty()) {
            mHotFilters = searchResult.filterSearchConditions
                ?.filter {
                    it.label.equals(hotFilterLabel)
                }
            mHotFilters?.forEach {
                prepareFilterData(it, hotFilterLabel)
            }
        }

        if (mPublishTimeFilters.isNullOrEmpty()) {
            mPublishTimeFilters = searchResult.filterSearchConditions
                ?.filter {
                    it.label.equals(publishTimeFilterLabel)
                }
            mPublishTimeFilters?.forEach {
                prepareFilterData(it, publishTimeFilterLabel)
            }
        }

        if (mTimelinessFilters.isNullOrEmpty()) {
            mTimelinessFilters = searchResult.filterSearchConditions
                ?.filter {
                    it.label.equals(timelinessFilterLabel)
                }
            mTimelinessFilters?.forEach {
                prepareFilterData(it, timelinessFilterLabel)
            }
        }
    }

    /**
     * Opens the more popup with the four cached trees. Unlike the other three openers it has no
     * empty check, so it also opens before any result has filled them, passing the lists as they
     * are.
     */
    private fun onClickOtherFilterView(v: View) {
        val activity = activity ?: return

        categoryPopView.dismiss()
        officePopView.dismiss()
        ConditionFilterAreaPopView.instance.dismiss()
        ConditionFilterSortPopup.instance.dismiss()

        if (ConditionFilterMorePopView.instance.isShowing()) {
            highlightFilterButtons(binding.moreTxt, binding.moreArrow, false)
            binding.popMask.visibility = View.GONE
        } else {
            highlightFilterButtons(binding.moreTxt, binding.moreArrow, true)
            binding.popMask.visibility = View.VISIBLE
        }

        ConditionFilterMorePopView.instance.show(activity,
            mEffectFilters,
            mHotFilters,
            mPublishTimeFilters,
            mTimelinessFilters,
            binding.popView, object : SearchFilterContract.ConditionFilterListener {

                // Confirm follows the same store, rebuild and page-0 search path.
                override fun onConfirm(data: Any) {
                    highlightFilterButtons(binding.moreTxt, binding.moreArrow, false)
                    mOtherFilterSearchConditions = data as? List<SearchCondition> ?: emptyList()
                    buildFinalConditions()
                    getRegulationList(finalSearchConditions, 0, sortType)
                }

                override fun onTabSelected(position: Int) {}
                override fun onItemSelected(position: Int) {}
                override fun onConditionsChanged(conditions: List<FilterConditionData>?) {}
            })
    }

    /**
     * Closes the other popups and clears every highlight before setting the sort icon.
     * highlightFilterButtons also resets that icon, so the selected drawable must be set
     * afterwards.
     */
    private fun onClickSortFilterView(v: View) {
        val activity = activity ?: return

        officePopView.dismiss()
        categoryPopView.dismiss()
        ConditionFilterAreaPopView.instance.dismiss()
        ConditionFilterMorePopView.instance.dismiss()
        highlightFilterButtons(binding.moreTxt, binding.moreArrow, false)

        if (ConditionFilterSortPopup.instance
                .isShowing()
        ) {
            binding.sortFilter.setImageResource(R.drawable.icon_sort_4_regulation)
            binding.popMask.visibility = View.GONE
        } else {
            binding.sortFilter.setImageResource(R.drawable.icon_sort_4_regulation_selected)
            binding.popMask.visibility = View.VISIBLE
        }

        // The popup receives 0 while sortType is the default 5, otherwise the stored value; for
        // example, sortType 3 passes 3.
        ConditionFilterSortPopup.instance.show(activity,
            binding.popView,
            if (sortType != 5) sortType else 0,
            object : SearchFilterContract.ConditionFilterListener {

                override fun onConfirm(data: Any) {
                    binding.sortFilter.setImageResource(R.drawable.icon_sort_4_regulation)

                    // Data that is not an Int falls back to 5. buildFinalConditions rebuilds the
                    // unchanged conditions before the page-0 request with the new sort.
                    sortType = data as? Int ?: 5
                    buildFinalConditions()
                    getRegulationList(finalSearchConditions, 0, sortType)
                }

                override fun onTabSelected(position: Int) {}
                override fun onItemSelected(position: Int) {}
                override fun onConditionsChanged(conditions: List<FilterConditionData>?) {
                }
            })
    }

    /**
     * Empties the seven cached trees so the next result refills them, then closes the popups.
     * Stored popup selections and the condition lists are not changed here.
     */
    private fun clearFilterData() {
        mTopicFilters = emptyList()
        mOfficeFilters = emptyList()
        mFirstFilters = emptyList()
        mEffectFilters = emptyList()
        mHotFilters = emptyList()
        mPublishTimeFilters = emptyList()
        mTimelinessFilters = emptyList()
        resetView()
    }

    /**
     * Closes every popup and the mask whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        resetView()
    }

    /**
     * Hides the mask, dismisses all five popups and clears every filter highlight. Passing moreTxt
     * with false uses only the reset part of highlightFilterButtons.
     */
    private fun resetView() {
        binding.popMask.visibility = View.GONE
        officePopView.dismiss()
        categoryPopView.dismiss()
        ConditionFilterAreaPopView.instance.dismiss()
        ConditionFilterMorePopView.instance.dismiss()
        ConditionFilterSortPopup.instance.dismiss()
        highlightFilterButtons(binding.moreTxt, binding.moreArrow, false)
    }
}
