/*
 * A fragment that lists orders filtered by region and order type, and shows a banner row above the
 * list. afterCreate registers for EventBus, reads the session city into cityId/provinceId,
 * requests page 0 and then wires the list and the filter popups. Every request goes through the
 * presenter, which calls back showOrders, showError or showLoadingIndicator. Those callbacks read
 * pageIndex to decide between replacing the list, appending to it or rolling back. The EventBus
 * registration in afterCreate is paired with the unregister in onDestroyView, and the companion
 * flag needRefresh makes onResume reload.
 */
package com.quavoria.hanukkah.opportunity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentOrderList4AllBinding
import cache.ListCache
import college.utils.CommonClickEvent
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.City
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CooperationEventDataResponse
import com.quavoria.opportunity.adapter.CommentOpportunityOrderAdapter
import com.quavoria.opportunity.data.BaseOrder
import com.quavoria.opportunity.order.list.OrderListContract
import com.quavoria.opportunity.order.list.OrderListPresenter
import com.quavoria.util.GlideImageLoader
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.KeyboardUtils
import extension.RecyclerViewExtensions
import extension.SwipeRefreshHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllOpportunityOrderListFragment : BaseFragment(), OrderListContract.View {

    /**
     * Assigned in getLayoutView; lateinit, so touching it before inflation throws.
     */
    private lateinit var binding: FragmentOrderList4AllBinding
    /**
     * Zero-based index of the last requested page. 0 makes the next result replace the list, and
     * higher values append to it.
     */
    private var pageIndex = 0
    /**
     * Null means no city filter. The -1 value from the session or the popup is turned into null
     * before any request, and loadBanners sends nothing while this is null.
     */
    private var cityId: Int? = null
    private var provinceId: Int? = null

    /**
     *  案件类型：1(异地查档)  2(案件代理)  4(案件协作)，其余为全部
     */
    private var orderType: Int? = null
    private var selectedIndex = -1

    private val adapter by lazy {
        CommentOpportunityOrderAdapter(1)
    }

    /**
     * Lazily built with this fragment as its view, so results come back through the show*
     * overrides below.
     */
    private val presenter: OrderListContract.Presenter by lazy {
        OrderListPresenter(this)
    }

    /**
     * Shared by every instance because it lives in the companion; onResume reloads once when it is
     * set and clears it.
     */
    companion object {
        // 为 true 时在 onResume 中重新加载数据
        var needRefresh = false
    }

    /**
     * Expanded gives blue text and an up arrow, collapsed gives the default colour and a down
     * arrow. The drawable goes in the end slot with 4px padding, and nothing happens while the
     * fragment has no activity.
     */
    private fun updateTypeArrow(isExpand: Boolean) {
        if (activity != null) {
            var drawable: Drawable? = null
            if (isExpand) {
                binding.selectOrderType.setTextColor(ContextCompat.getColor(activity!!, R.color.main_blue))
                drawable = ContextCompat.getDrawable(activity!!, R.drawable.icon_arrow_up_4_order)
            } else {
                binding.selectOrderType.setTextColor(ContextCompat.getColor(activity!!, R.color.default_title_color))
                drawable = ContextCompat.getDrawable(activity!!, R.drawable.icon_arrow_down_4_order)
            }
            binding.selectOrderType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding.selectOrderType.compoundDrawablePadding = 4
        }
    }

    /**
     * Same styling as updateTypeArrow, applied to the city label.
     */
    private fun updateCityArrow(isExpand: Boolean) {
        if (activity != null) {
            var drawable: Drawable? = null
            if (isExpand) {
                binding.citySelectName.setTextColor(ContextCompat.getColor(activity!!, R.color.main_blue))
                drawable = ContextCompat.getDrawable(activity!!, R.drawable.icon_arrow_up_4_order)
            } else {
                binding.citySelectName.setTextColor(ContextCompat.getColor(activity!!, R.color.default_title_color))
                drawable = ContextCompat.getDrawable(activity!!, R.drawable.icon_arrow_down_4_order)
            }
            binding.citySelectName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding.citySelectName.compoundDrawablePadding = 4
        }
    }

    /**
     * Opens or closes the type popup, keeping the arrow in step. A selection stores the type,
     * relabels the button and reloads page 0. For example, caseType 4 shows "案件协作", while null or
     * 3 falls to "全部". onConfirm only resets the arrow.
     */
    private fun toggleTypePopup() {
        val ctx = activity ?: return
        if (CaseTypePopup.instance.isShowing()) {
            updateTypeArrow(false)
            CaseTypePopup.instance.dismiss()
        } else {
            updateTypeArrow(true)
            CaseTypePopup.instance.show(ctx, binding.showPopTop, object : CaseTypePopup.OnCaseTypeListener {
                override fun onConfirm() {
                    updateTypeArrow(false)
                }

                override fun onCaseTypeSelected(caseType: Int?) {
                    CaseTypePopup.instance.dismiss()
                    updateTypeArrow(false)
                    orderType = caseType
                    when (orderType) {
                        2 -> binding.selectOrderType.text = "案件代理"
                        1 -> binding.selectOrderType.text = "异地查档"
                        4 -> binding.selectOrderType.text = "案件协作"
                        else -> binding.selectOrderType.text = "全部"
                    }
                    loadFirstPage()
                }
            })
        }
    }

    private fun toggleCityPopup() {
        val activity = activity ?: return
        val popup = CitySelectPop.instance.popupWindow
        // A null popupWindow counts as not showing, so the popup is opened.
        if (popup != null && popup.isShowing) {
            updateCityArrow(false)
            CitySelectPop.instance.dismiss()
        } else {
            updateCityArrow(true)
            CitySelectPop.instance.show(activity, binding.showPopTop, object : CityListAdapter.OnCitySelectListener {
                override fun onDismiss() {
                    updateCityArrow(false)
                }

                override fun onCitySelected(city: City) {
                    CitySelectPop.instance.dismiss()

                    // Stores a fresh City in the session so a later loadInitialData, such as after
                    // needRefresh, starts from this choice; city.id is copied into cityId.
                    UserSessionCache.city = City().apply {
                        this.alias = city.alias
                        this.cityId = city.id
                        this.provinceId = city.provinceId
                    }

                    cityId = city.id
                    binding.citySelectName.text = city.alias
                    provinceId = city.provinceId

                    // -1 is treated as no city filter. provinceId is not converted here, unlike in
                    // loadInitialData.
                    if (cityId == -1) cityId = null
                    updateCityArrow(false)

                    loadFirstPage()
                    // Banners are requested per cityId, so they are fetched again along with the
                    // list.
                    loadBanners()
                }
            })
        }
    }

    /**
     * Shows the refresh spinner and reads the session city. With no city stored, both ids fall
     * back to -1, which becomes null, and the label reads "全国".
     */
    private fun loadInitialData() {
        binding.layoutRecyclerviewNoBg.refreshLayout?.isRefreshing = true
        val city = UserSessionCache.city
        cityId = city?.cityId ?: -1
        provinceId = city?.provinceId ?: -1
        val cityStr = city?.alias ?: "全国"
        binding.citySelectName.text = cityStr
        if (cityId == -1) cityId = null
        if (provinceId == -1) provinceId = null
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Reset before the request so showOrders replaces the list instead of appending.
        pageIndex = 0
        presenter.loadOrders(provinceId, cityId, orderType, pageIndex)
    }

    private fun loadNextPage() {
        // Incremented before the request; showError steps it back on failure, and showOrders or
        // showError clears the loading-more flag set next.
        ++pageIndex
        adapter.setLoadingMore(true)
        presenter.loadOrders(provinceId, cityId, orderType, pageIndex)
    }

    /**
     * Shows the banner with the given images, auto-playing every 3000 ms. A tap maps the page
     * position back into the same list and hands that entry to the click handler with the "律师协作"
     * label; a null list makes taps do nothing.
     */
    private fun setupBanner(banners: List<CooperationEventDataResponse>?) {
        binding.opportunityBanner.visibility = View.VISIBLE
        binding.opportunityBanner.setImageLoader(GlideImageLoader(4))
        binding.opportunityBanner.setImages(banners)
        binding.opportunityBanner.isAutoPlay(true)
        binding.opportunityBanner.setDelayTime(3000)
        binding.opportunityBanner.setIndicatorGravity(7)
        binding.opportunityBanner.setOnBannerListener { position ->
            val event = if (banners != null) banners[position] else null
            activity?.let {
                if (event != null) {
                    CommonClickEvent.handleCooperationClick(it, event, "律师协作")
                }
            }
        }
        binding.opportunityBanner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.opportunityBanner.start()
    }

    private fun initRecyclerView() {
        // Needs cityId already set, which is why afterCreate calls loadInitialData first.
        loadBanners()
        // 设置刷新
        binding.layoutRecyclerviewNoBg.refreshLayout.apply {
            SwipeRefreshHelper.setup(this)
            // Pull-to-refresh always starts over at page 0 with the current filters.
            setOnRefreshListener { loadFirstPage() }
        }

        binding.layoutRecyclerviewNoBg.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // The qualified reference is needed because inside apply a bare adapter means
            // RecyclerView.adapter.
            adapter = this@AllOpportunityOrderListFragment.adapter
            RecyclerViewExtensions.setOnLoadMoreListener(this, object : OnLoadMoreListener {
                override fun onLoadMore() {
                    loadNextPage()
                }
            })
        }

        // 填充常量给Adapter
        adapter.mOrderListType = 0
    }

    /**
     * Sends a request only when a logged-in user id and a non-null cityId exist; otherwise the
     * banner is left as it is. A non-empty result is shown and cached in ListCache, an empty or
     * null one hides the banner, and errors are only printed.
     */
    private fun loadBanners() {
        val loginUserInfo = UserSessionCache.loginUserInfo
        loginUserInfo?.userId?.let { userId ->
            cityId?.let { cityId ->
                RestClient.get()
                        .cooperationBanners(cityId, userId)
                        .subscribe({ banners ->
                            if (banners != null && banners.isNotEmpty()) {
                                setupBanner(banners)
                                ListCache.setCooperationBanner(banners)
                            } else {
                                binding.opportunityBanner.visibility = View.GONE
                            }
                        }, { it.printStackTrace() })
            }
        }
    }

    /**
     * Sizes the banner to the screen width at a 2.7:1 ratio. For example, a width of 1080 gives
     * 1080 / 2.7 = 400. Without an activity, the params are set back unchanged.
     */
    private fun initBannerSize() {
        val params = binding.opportunityBanner.layoutParams
        activity?.let {
            params.width = KeyboardUtils.getScreenWidth(it)
            params.height = (params.width / 2.7).toInt()
        }
        binding.opportunityBanner.layoutParams = params
    }

    private fun initListeners() {
        initBannerSize()

        binding.closePage.setOnClickListener {
            // Closes the whole host activity, not just this fragment.
            activity?.finish()
        }

        binding.citySelectName.setOnClickListener {
            toggleCityPopup()
        }

        binding.selectOrderType.setOnClickListener {
            toggleTypePopup()
        }
    }

    /**
     * Queries agreement status for the logged-in user's hanukkahUserId. A success value is not
     * used here, and both error branches print the stack trace.
     */
    private fun checkAgreementStatus() {
        UserSessionCache.loginUserInfo?.hanukkahUserId?.let {
            RestClient.get().agreementStatus(it).subscribe({ }, {
                when (it) {
                    is QuavoRiaThrowable -> it.printStackTrace()
                    else -> it.printStackTrace()
                }
            })
        }
    }

    /**
     * Steps run in order: EventBus registration, identity lookup, session filters with the first
     * page, then the list and banners, which depend on cityId, and the click listeners.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getUserIdentity()
        loadInitialData()
        initRecyclerView()
        initListeners()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        binding = FragmentOrderList4AllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the shared type popup and stops event delivery; afterCreate registers again when
        // the view is recreated.
        CaseTypePopup.instance.releasePopup()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            loadInitialData()
            needRefresh = false
        }
        // The join_cooperation preference is reset right after use, so getUserIdentity runs once
        // for each time the flag is set. checkAgreementStatus runs on every resume.
        if (activity?.let { PreferencesUtils.getPreferenceBoolean(it, "join_cooperation", false) } == true) {
            getUserIdentity()
            activity?.let { PreferencesUtils.setPreference(it, "join_cooperation", false) }
        }
        checkAgreementStatus()
    }

    /**
     * Delivered on the main thread. Only the exact updateType string reloads page 0; all other
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: RxBusUpdateResult) {
        if (event.updateType == "order_publish_success_refresh_list") {
            loadFirstPage()
        }
    }

    /**
     * On error, the refresh indicator is cleared and the current list is left as it was. A failed
     * later page takes the index back and clears the loading-more state, so the next load-more asks
     * for that page again.
     */
    override fun showError(errorDesc: String) {
        // 隐藏刷新状态栏
        binding.layoutRecyclerviewNoBg.refreshLayout?.isRefreshing = false
        if (pageIndex > 0) {
            --pageIndex
            adapter.setLoadingMore(false)
        }
    }

    /**
     * The refresh spinner is the only loading indicator this fragment has.
     */
    override fun showLoadingIndicator(show: Boolean) {
        binding.layoutRecyclerviewNoBg.refreshLayout?.isRefreshing = show
    }

    /**
     * Page 0 replaces the adapter data. Later pages are appended, clear the loading-more footer
     * and set reachEnd when they come back empty. For example, an empty page 3 adds nothing and
     * marks the end.
     */
    override fun showOrders(orders: List<BaseOrder>) {
        // 隐藏刷新状态栏
        binding.layoutRecyclerviewNoBg.refreshLayout.isRefreshing = false
        if (pageIndex == 0) {
            adapter.updateData(orders)
        } else {
            adapter.apply {
                appendData(orders)
                setLoadingMore(false)
                if (orders.isEmpty()) {
                    reachEnd = true
                }
            }
        }
    }

    /**
     * This list view ignores the own-published and own-taken variants of the contract.
     */
    override fun showMyPublishOrders(publishOrders: List<BaseOrder>, noticeCount: Int) {
        // do nothing
    }

    override fun showMyTakeOrders(takeOrders: List<BaseOrder>, noticeCount: Int) {
        // do nothing
    }
}
