/*
 * Shows profile search results for the current search conditions, with one removable chip per
 * condition, a filter drawer for nested conditions, pull-to-refresh and load-more on scroll. Every
 * request goes out through the presenter's submitConditions with the conditions and an offset, and
 * the answer comes back through setLoading, showSearchResult, setPage or showError. The fragment,
 * its adapter and the drawer listener share the condition and profile lists by reference rather
 * than by copies. setConditions may run before the view exists, so chip drawing waits until
 * getLayoutView has created the binding and afterCreate has run setupViews and then
 * setupListeners.
 */
package com.quavoria.hanukkah.profile.list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileListBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.NestedSearchCondition
import com.quavoria.data.ProfileInfo
import com.quavoria.data.ProfileSearchResultInfo
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.message.SystemMessageActivity
import com.quavoria.hanukkah.profile.list.adapter.ProfileListAdapter
import com.quavoria.search.SearchActivity
import com.quavoria.user.LoginActivity
import extension.KeyboardUtils
import com.quavoria.util.FixedToastUtils

/**
 * View side of the profile list contract; the presenter and the drawer listener are handed in
 * through setters and are never created here.
 */
class ProfileListFragment : BaseFragment(), ProfileListContract.ProfileListView {
    private lateinit var binding: ProfileListBinding

    private var listener: DrawerListener? = null

    private var adapter: ProfileListAdapter? = null

    /**
     * Total result count from the first page of a search; getPage returns it and onLoadMore
     * compares it with the adapter's item count to decide whether more pages exist.
     */
    private var resultCount = 0

    /**
     * 基于MVP的presenter
     */
    private var presenter: ProfileListContract.ProfileListPresenter? = null

    /**
     * 一级查询条件实体列表
     */
    private var searchConditions: ArrayList<SearchCondition> = ArrayList()

    /**
     * 非一级查询条件实体列表
     */
    private var nestedSearchConditions: ArrayList<NestedSearchCondition> = ArrayList()

    /**
     * 符合条件的用户实体列表
     */
    private val profiles = ArrayList<ProfileInfo>()

    /**
     * 满足推荐条件的用户实体列表
     */
    private val recommendedProfiles = ArrayList<ProfileInfo>()

    /**
     * Nested conditions from the latest result, which may be null when the result carried none.
     */
    private var nestedSearchConditionList: List<NestedSearchCondition>? = ArrayList()

    /**
     * Opens the search screen with the current conditions, animating the search box view as a
     * shared element; onSearchButtonClick below does the same for the type button.
     */
    private fun onSearchBoxClick(view: View?) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity as AppCompatActivity, binding.layoutHeadSearchBox.viewSearchBox, this.getString(R.string.transition_search_box)).toBundle()
        SearchActivity.startWithConditionsOptions(activity as AppCompatActivity, SearchActivity.TYPE_LAWYER, this.getConditions(), options)
    }

    private fun onSearchButtonClick(view: View?) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity as AppCompatActivity, binding.layoutHeadSearchBox.viewSearchBox, this.getString(R.string.transition_search_box)).toBundle()
        SearchActivity.startWithConditionsOptions(activity as AppCompatActivity, SearchActivity.TYPE_LAWYER, this.getConditions(), options)
    }

    /**
     * Messages open only when a logged-in user is cached; otherwise the login screen is opened
     * instead.
     */
    private fun openMessages() {
        if (UserSessionCache.getLoginUserInfo() != null) {
            val intent = Intent(activity, SystemMessageActivity::class.java)
            startActivity(intent)
        } else {
            val loginIntent = Intent(activity, LoginActivity::class.java)
            startActivity(loginIntent)
        }
    }

    /**
     * The drawer opens only if the latest result supplied nested conditions; otherwise the click
     * does nothing.
     */
    private fun openFilterDrawer() {
        if (this.getNestedConditions().size > 0) {
            this.listener?.openDrawer()
        }
    }

    /**
     * Needs the binding, so it runs from afterCreate. Nested scrolling is turned off on the
     * RecyclerView so the outer NestedScrollView does the scrolling, and its scroll events drive
     * load-more.
     */
    private fun setupViews() {
        val layoutManager = LinearLayoutManager(getActivity())
        binding.recyclerView.layoutManager = layoutManager
        //设置Item变色
        activity?.let { binding.swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item)) }
        binding.swipeRefreshLayout?.setColorSchemeResources(R.color.main_green)
        binding.recyclerView?.setNestedScrollingEnabled(false)
        refreshChips()
        // The adapter gets this fragment's own profiles list object, so appends in
        // showSearchResult reach the same list.
        adapter = ProfileListAdapter().apply { profiles = this@ProfileListFragment.profiles }
        binding.recyclerView?.adapter = adapter
        // The bottom view starts with its progress bar shown and the end marker and retry button
        // hidden.
        binding.layoutListBottomView.progressBar.visibility = View.VISIBLE
        binding.layoutListBottomView.viewReachEnd.visibility = View.INVISIBLE
        binding.layoutListBottomView.btnErrorRetry.visibility = View.INVISIBLE
        binding.filterView.setOnClickListener { this.onFilterClick(it) }
        binding.layoutHeadSearchBox.btnMessage.setOnClickListener { this.onMessageClick(it) }
        binding.layoutHeadSearchBox.viewSearchBox.setOnClickListener { this.onSearchClick(it) }
    }

    private fun onFilterClick(view: View) {
        openFilterDrawer()
    }

    private fun onMessageClick(view: View) {
        openMessages()
    }

    private fun onSearchClick(view: View) {
        openSearch()
    }

    private fun setRefreshingState(refresh: Boolean) {
        this.binding.swipeRefreshLayout?.setRefreshing(refresh)
    }

    /**
     * 初始化监听器
     */
    private fun setupListeners() {
        // A pull-to-refresh request uses offset 0, the value that makes showSearchResult clear the
        // old lists.
        binding.swipeRefreshLayout?.setOnRefreshListener { this.onRefreshSwipe() }
        binding.imgBtnTop?.setOnClickListener { this.onScrollToTop(it) }
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
            v, scrollX, scrollY, oldScrollX, oldScrollY
            -> this.onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    private fun onRefreshSwipe() {
        presenter?.submitConditions(getConditions(), 0)
    }

    private fun onScrollToTop(view: View) {
        binding.nestedScrollView?.smoothScrollTo(0, 0)
    }

    /**
     * Runs on every scroll step. A visible rect starting at the bottom container's own top-left
     * corner (0,0) is taken to mean the bottom view has scrolled into sight; onLoadMore's guards
     * stop repeated requests.
     */
    private fun onNestedScroll(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val r = Rect()
        this.binding.layoutListBottomView.container?.getLocalVisibleRect(r)
        if (r.left == 0 && r.top == 0) {
            onLoadMore()
        }
    }

    /**
     * Rebuilds the chip row from scratch with one chip per top-level condition, tagging each chip
     * with its condition object so a click can remove that exact entry.
     */
    private fun refreshChips() {
        // The list screen hands over its conditions before this fragment has a view.
        if (!this::binding.isInitialized) return

        binding.llSearchConditions.removeAllViews()

        var i = 0
        val size = this.getConditions().size
        while (i < size) {
            if (getActivity() != null) {
                val itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_chips_view, null)
                val textView = itemView.findViewById<TextView>(R.id.txt_follow_item)
                textView.setText(getConditions().get(i).showLabel)
                binding.llSearchConditions.addView(itemView)
                val params = itemView.getLayoutParams() as LinearLayout.LayoutParams
                val context: Context? = getContext()
                // Each chip gets a 10dp left margin, or 0 when the fragment has no context.
                params.leftMargin = if (context != null) DensityUtil2.dpToPx(context, 10f) else 0
                itemView.setLayoutParams(params)
                itemView.setTag(this.getConditions().get(i))
                itemView.setOnClickListener { view -> onChipClick(itemView, view) }
            }
            i++
        }
    }

    /**
     * Removes the chip and its condition from the shared list. When the last chip goes, the
     * activity finishes with its exit transition. The refresh spinner is set before the new
     * request from offset 0, so onLoadMore ignores scrolling meanwhile.
     */
    private fun onChipClick(containerView: View, view: View) {
        binding.llSearchConditions.removeView(containerView)
        this.getConditions().remove(view.getTag() as SearchCondition)
        if (binding.llSearchConditions.childCount == 0) {
            getActivity()?.let { androidx.core.app.ActivityCompat.finishAfterTransition(it) }
        }

        binding.swipeRefreshLayout?.setRefreshing(true)
        // request remaining queries
        presenter?.submitConditions(this.getConditions(), 0)
    }

    /**
     * 用户点击一级查询发起三级页面调用的方法
     */
    fun openSearch() {
        // Both steps are skipped when the fragment is detached; the options bundle is null only in
        // that case.
        val options = getActivity()?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(it, binding.layoutHeadSearchBox.viewSearchBox, this.getString(R.string.transition_search_box)).toBundle() }
        getActivity()?.let { SearchActivity.startWithConditionsOptions(it, SearchActivity.TYPE_LAWYER, this.getConditions(), options) }
    }

    fun getPresenter(): ProfileListContract.ProfileListPresenter? {
        return presenter
    }

    /**
     * Implemented by the host that owns the drawer; updateSearchConditions receives the fragment's
     * own list object, not a copy.
     */
    interface DrawerListener {
        fun openDrawer();

        fun updateSearchConditions(getConditions: MutableList<SearchCondition>)
    }

    /**
     * 表示检索出来的结果总数
     *
     * @param totalCount
     */
    override fun setPage(totalCount: Int) {
        // For example, a total of 25 shows "共搜索到25个结果", and 0 or less shows the no-result text.
        this.resultCount = totalCount

        if (totalCount > 0) {
            binding.txtTotalCount?.setText(String.format("共搜索到%d个结果", totalCount))
        } else {
            binding.txtTotalCount?.setText("抱歉哦！没有搜索到结果")
        }
    }

    /**
     * Runs after getLayoutView has created the binding. The edit text is made non-focusable so a
     * tap opens the search screen instead of typing, and the keyboard is hidden.
     */
    override fun afterCreate(bundle: Bundle?) {
        //Let's make sure that our toolbar serves as the ActionBar for the app
        (activity as AppCompatActivity).setSupportActionBar(binding.mainToolbar)
        (activity as AppCompatActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        binding.layoutHeadSearchBox.btnMessage?.setVisibility(View.VISIBLE)
        binding.layoutHeadSearchBox.btnSearchType?.setText("律师")
        binding.layoutHeadSearchBox.editText.setFocusable(false)
        binding.layoutHeadSearchBox.editText.setOnClickListener { onSearchBoxClick(it) }
        binding.layoutHeadSearchBox.btnSearchType?.setOnClickListener { onSearchButtonClick(it) }
        KeyboardUtils.hideKeyboard(activity, binding.layoutHeadSearchBox.editText)
        setupViews()
        setupListeners()
    }

    /**
     * Returns the total result count, not a page index.
     */
    override fun getPage(): Int {
        return resultCount
    }

    override fun getConditions(): ArrayList<SearchCondition> {
        return this.searchConditions
    }

    /**
     * Replaces the list reference, passes the new list to the drawer listener and redraws the
     * chips; the redraw does nothing until the view exists.
     */
    override fun setConditions(value: ArrayList<SearchCondition>) {
        this.searchConditions = value

        if (this.listener != null) {
            this.listener?.updateSearchConditions(this.getConditions())
        }

        refreshChips()
    }

    /**
     * 设置DrawerLayout的监听器对象
     *
     * @param listener
     */
    fun setListener(listener: DrawerListener) {
        this.listener = listener
    }

    /**
     * 用于存放二级查询条件
     *
     * @return
     */
    override fun getNestedConditions(): ArrayList<NestedSearchCondition> {
        return this.nestedSearchConditions
    }

    /**
     * 用于存放二级查询条件
     *
     * @param nestedSearchConditions
     */
    override fun setNestedConditions(nestedSearchConditions: ArrayList<NestedSearchCondition>) {
        // Replaces the list reference; showSearchResult later clears and refills whichever list is
        // current.
        this.nestedSearchConditions = nestedSearchConditions
    }

    /**
     * 设置Presenter
     */
    fun setPresenter(presenter: ProfileListContract.ProfileListPresenter?) {
        this.presenter = presenter
    }

    /**
     * 覆盖的方法，表示构建view
     *
     * @param inflater
     * @param parent
     * @return
     */
    override fun getLayoutView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Initializes the lateinit binding that refreshChips checks before touching views.
        binding = ProfileListBinding.inflate(inflater, parent, false)
        return binding.root
    }

    /**
     * The presenter is told first, while the fragment is still in place.
     */
    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * 触发加载更多数据
     */
    fun onLoadMore() {
        // No page is requested while a refresh is running; setLoading turns that state on and off.
        if (binding.swipeRefreshLayout?.isRefreshing()!!) {
            return
        }

        val adapter = adapter
        if (adapter != null) {
            // All results are loaded once the total count equals the adapter's item count. For
            // example, with a total of 25 and 25 items shown it stops. A total of 0 stops once the
            // empty result has been shown.
            if (getPage() == 0 && binding.layoutListBottomView.viewReachEnd.visibility == View.VISIBLE) {
                return
            }
            if (getPage() == adapter.getItemCount()) {
                if (getPage() > 0) {
                    // no more
                    return
                }
            }
        }

        // The offset is the number of profiles already held. With 20 loaded the request passes 20,
        // while refresh and chip removal pass 0.
        binding.layoutListBottomView.progressBar.visibility = View.VISIBLE
        presenter?.submitConditions(getConditions(), profiles.size)
    }

    /**
     * Empties the nested conditions and the profile list, so the next load-more offset starts from
     * 0, then shows the message through the application instance.
     */
    override fun showError(errorDesc: String) {
        this.getNestedConditions().clear()
        this.profiles.clear()

        FixedToastUtils.show(App.getInstance(), errorDesc)
    }

    /**
     * The refresh state is posted to the swipe layout's queue. While a search is active the count
     * label reads "正在检索中..." and the bottom progress bar is hidden, so only the pull spinner
     * shows.
     */
    override fun setLoading(active: Boolean) {
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout?.post(Runnable { setRefreshingState(active) })
            if (active) {
                binding.txtTotalCount!!.setText("正在检索中...")
                binding.layoutListBottomView.progressBar.visibility = View.GONE
            } else {
                binding.layoutListBottomView.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Page 0 resets both lists and the total; any other page appends. For example, a first page of
     * 20 out of 25 leaves 20 profiles, and a second page of 5 brings them to 25, matching the
     * total checked in onLoadMore.
     */
    override fun showSearchResult(proFileSearchResultInfo: ProfileSearchResultInfo, page: Int) {
        binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        if (page == 0) {
            profiles.clear()
            recommendedProfiles.clear()
            setPage(proFileSearchResultInfo.totalCount)

            if (getPage() > 0) {
                binding.txtTotalCount?.setText(String.format("共搜索到%d个结果", getPage()))
            } else {
                binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
                binding.txtTotalCount?.setText("抱歉哦！没有搜索到结果")
            }
        }
        // Nested conditions are replaced by each response, not merged across pages.
        getNestedConditions().clear()
        nestedSearchConditionList = proFileSearchResultInfo.nestedSearchConditions
        // The filter entry is shown only when the response carries at least one nested condition,
        // the same condition openFilterDrawer checks.
        if (nestedSearchConditionList != null && nestedSearchConditionList!!.size != 0) {
            binding.filterView?.setVisibility(View.VISIBLE)
            getNestedConditions().addAll(nestedSearchConditionList ?: emptyList())
        } else {
            binding.filterView?.setVisibility(View.INVISIBLE)
        }

        proFileSearchResultInfo.profiles?.let {
            profiles.addAll(it)
        }
        if (proFileSearchResultInfo.recommendationActiveProfiles != null) {
            proFileSearchResultInfo.recommendationActiveProfiles?.let {
                recommendedProfiles.addAll(it)
            }
        }
        // With no matching profiles the adapter shows the recommended profiles and the end marker
        // appears; onLoadMore uses that marker to stop loading when the total is 0.
        if (profiles.size == 0) {
            adapter?.updateProfiles(recommendedProfiles)
            binding.layoutListBottomView.viewReachEnd.visibility = View.VISIBLE
            binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        } else {
            adapter?.updateProfiles(profiles)
        }

    }

    /**
     * Loading state is shown through setLoading instead, so this callback does nothing.
     */
    override fun showLoadingIndicator(b: Boolean) {
    }

}
