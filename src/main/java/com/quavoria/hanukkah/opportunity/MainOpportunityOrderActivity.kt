/*
 * Shows a paged list of orders that can be filtered by city and by order type, with a footer that
 * shows loading, retry or end-of-list. initViews builds the presenter and adapter, then restores
 * the saved city filter, which ends in onRefresh and a request for page 0. The presenter answers
 * through showOrders or showError, and both update pageNo and the footer state. That footer state
 * is kept as a LoginStage tag on the bottom view's container and is drawn by refreshStateView. The
 * city comes back from SelectCityActivity through onActivityResult, and the type comes from a
 * popup list.
 */
package com.quavoria.hanukkah.opportunity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MainOrdersBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.common.LoginStage
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityType
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.adapter.BaseOrderAdapter
import com.quavoria.opportunity.data.BaseOrder
import com.quavoria.opportunity.main.MainCounselOrderTypeActivity
import com.quavoria.opportunity.main.MainLawyerOrderTypeActivity
import com.quavoria.opportunity.main.SelectIdentityActivity
import com.quavoria.opportunity.order.list.MyOrderListActivity
import com.quavoria.opportunity.order.list.OrderListContract
import com.quavoria.opportunity.order.list.OrderListPresenter
import com.quavoria.opportunity.order.list.SelectCityActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import college.utils.NativeRouter
import kotlin.properties.Delegates

class MainOpportunityOrderActivity : BaseFragment(), OrderListContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before initViews assigns it.
     */
    var presenter: OrderListContract.Presenter by Delegates.notNull()
    /**
     * This is assigned only inside activity?.let, so it exists only while the fragment is attached
     * to an activity.
     */
    var adapter: BaseOrderAdapter by Delegates.notNull()

    companion object {
        // Lives in the companion object, so it is shared by all instances. onResume reloads the
        // city preferences and clears the flag when it is set.
        var needsReload = false
    }
    private lateinit var binding: MainOrdersBinding
    /**
     * Zero-based page index. At 0, showOrders replaces the list. onLoadMore increments it and
     * showError rolls it back.
     */
    var pageNo: Int = 0
    /**
     * Null means no city filter. A stored -1 is turned into null before loading.
     */
    var cityId: Int? = null
    private var provinceId: Int? = null
    var orderType: Int? = null
    /**
     * Matched in onActivityResult to recognise the city picker's reply.
     */
    private val SELECT_CITY_REQUEST_CODE = 1234

    private var popupWindow: PopupWindow? = null

    private var typeListView: ListView? = null

    /**
     * Order matters: the presenter and adapter must exist before loadCityPreferences runs, because
     * it ends in onRefresh, which calls presenter.loadOrders.
     */
    fun initViews() {
        getUserIdentity()
        presenter = OrderListPresenter(this)
        binding.refreshLayout?.setOnRefreshListener(this)
        // Posted, so the spinner is switched on after the layout has attached and measured.
        binding.refreshLayout?.post { binding.refreshLayout?.isRefreshing = true }
        activity?.let {
            binding.refreshLayout?.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
            binding.refreshLayout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            adapter = BaseOrderAdapter(it, 1, 3)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        loadCityPreferences()

        // Load the next page once the scroll view reaches its bottom
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                onLoadMore()
            }
        })

        // The list scrolls as part of the NestedScrollView, so that scroll view's listener is what
        // drives paging.
        binding.recyclerView.isNestedScrollingEnabled = false

        // The tag is the footer state that refreshStateView reads. noneStage hides every footer
        // view.
        binding.bottomView.container?.tag = LoginStage.noneStage
        refreshStateView()
        setupCityPopup()

        // The user's own orders open only when a user is logged in. Otherwise a toast is shown and
        // the login screen opens.
        binding.myOrderText.setOnClickListener {
            if (UserSessionCache.getLoginUserInfo() != null) {
                startActivity(Intent(activity, MyOrderListActivity::class.java))
            } else {
                FixedToastUtils.show(App.getContext(), getString(R.string.after_login_view))
                activity?.let {
                    NativeRouter.openLogin(it)
                }
            }
        }

        binding.orderTypeLayout.setOnClickListener {
            showTypeDropdown()
        }

        binding.cityLayout.setOnClickListener {
            val intent = Intent(activity, SelectCityActivity::class.java)
            startActivityForResult(intent, SELECT_CITY_REQUEST_CODE)
        }

        // If no one is logged in, this shows a toast and opens login. With no identity, or
        // userType 0, it opens SelectIdentityActivity. A LEGAL identity opens the counsel type
        // screen, and any other identity opens the lawyer type screen.
        binding.publishButton.setOnClickListener {
            if (UserSessionCache.getLoginUserInfo() != null) {
                val user = UserSessionCache.getUserIdentity()
                if (user != null && user.userType != 0) {
                    if (user.userType == UserIdentityType.LEGAL) {
                        startActivity(Intent(activity, MainCounselOrderTypeActivity::class.java))
                    } else {
                        startActivity(Intent(activity, MainLawyerOrderTypeActivity::class.java))
                    }
                } else {
                    startActivity(Intent(activity, SelectIdentityActivity::class.java))
                }
            } else {
                FixedToastUtils.show(App.getContext(), getString(R.string.after_login_order))
                activity?.let {
                    NativeRouter.openLogin(it)
                }
            }

        }
        binding.backImage.setOnClickListener {
            activity?.finish()
        }
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MainOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initViews()
    }

    /**
     * The page is advanced before the request, so showOrders appends instead of clearing. The
     * footer shows the progress bar meanwhile.
     */
    fun onLoadMore() {
        pageNo++
        binding.bottomView.container?.tag = LoginStage.firstStage
        refreshStateView()
        presenter.loadOrders(provinceId, cityId, orderType, pageNo)
    }

    override fun showLoadingIndicator(isShow: Boolean) {
    }

    /**
     * Rolls the page back, never below 0, so the next scroll to the bottom asks for the same page
     * again. The footer then shows the retry button.
     */
    override fun showError(errorDesc: String) {
        if (pageNo > 0) {
            pageNo--
        }
        binding.refreshLayout?.isRefreshing = false
        binding.bottomView.container?.tag = LoginStage.secondStage
        refreshStateView()
    }

    override fun showMyTakeOrders(orders: List<BaseOrder>, processingNumber: Int) {
        // do nothing
    }

    override fun showMyPublishOrders(orders: List<BaseOrder>, processingNumber: Int) {
        // do nothing
    }

    /**
     * Page 0 replaces the list and later pages append to it. An empty batch switches the footer to
     * the end-of-list view. For example, an empty reply for page 3 keeps pages 0–2 visible and
     * shows that view.
     */
    override fun showOrders(orders: List<BaseOrder>) {
        if (pageNo == 0) {
            adapter.clear()
        }
        adapter.addData(orders)
        binding.refreshLayout?.isRefreshing = false
        if (orders.isEmpty()) {
            // 显示界面暂无订单
            binding.bottomView.container?.tag = LoginStage.thirdStage
        } else {
            binding.bottomView.container?.tag = LoginStage.noneStage
        }
        refreshStateView()
    }

    /**
     * The presenter's onDestroy runs on every pause. The same presenter instance is kept and used
     * by later loads.
     */
    override fun onPause() {
        super.onPause()
        presenter.onDestroy()
    }

    /**
     * Shared by the swipe gesture, a city change and loadCityPreferences. It clears the footer and
     * reloads from page 0 with the current filters.
     */
    override fun onRefresh() {
        binding.bottomView.container?.tag = LoginStage.noneStage
        refreshStateView()
        pageNo = 0
        presenter.loadOrders(provinceId, cityId, orderType, pageNo)
    }

    /**
     * The join_cooperation preference makes this re-fetch the user identity once and then reset
     * the flag. The agreement status is checked on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (needsReload) {
            loadCityPreferences()
            needsReload = false
        }
        if (activity != null) {
            if (PreferencesUtils.getPreferenceBoolean(activity!!, "join_cooperation", false)) {
                getUserIdentity()
                PreferencesUtils.setPreference(activity!!, "join_cooperation", false)
            }
        }
        checkAgreementStatus()
    }

    /**
     * The ids and name are saved under the same keys that loadCityPreferences reads, so the choice
     * survives restarts. The in-memory cityId -1 then becomes null, and the list reloads from page
     * 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_CITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED && data !== null) {
                cityId = data.getIntExtra("cityId", -1)
                val cityName = data.getStringExtra("cityName")
                provinceId = data.getIntExtra("provinceId", -1)
                binding.cityText.text = cityName
                activity?.let {
                    PreferencesUtils.setPreference(it, "opportunityCityId", cityId!!)
                    PreferencesUtils.setPreference(it, "opportunityProvinceId", provinceId!!)
                    if (cityName != null) {
                        PreferencesUtils.setPreference(it, "opportunityCityName", cityName)
                    }
                }
                if (cityId == -1) {
                    cityId = null
                }
                onRefresh()
            }
        }
    }

    /**
     * A stored value of -1 means the filter is unset and becomes null. An empty name leaves the
     * current city text as it is. This always ends in onRefresh, so calling it starts a load.
     */
    private fun loadCityPreferences() {
        cityId = activity?.let {
            PreferencesUtils.getPreferenceInt(it, "opportunityCityId", -1)
        }
        provinceId = activity?.let {
            PreferencesUtils.getPreferenceInt(it, "opportunityProvinceId", -1)
        }
        val cityName = activity?.let {
            PreferencesUtils.getStringPreference(it, "opportunityCityName")
        }
        if (!TextUtils.isEmpty(cityName)) {
            binding.cityText.text = cityName
        }
        if (cityId == -1) {
            cityId = null
        }
        if (provinceId == -1) {
            provinceId = null
        }
        onRefresh()
    }

    /**
     * The popup and its ListView are built once and reused by showTypeDropdown. The width is 180
     * dp, and a height of -2 is WRAP_CONTENT. The background drawable is set so that touching
     * outside the popup can dismiss it.
     */
    private fun setupCityPopup() {
        popupWindow = PopupWindow(activity)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setBackgroundDrawable(activity?.let {
            ContextCompat.getDrawable(it, android.R.drawable.dialog_holo_light_frame)
        })
        typeListView = ListView(activity)
        typeListView?.divider = activity?.let {
            ContextCompat.getDrawable(it, R.drawable.line_divider)
        }
        typeListView?.dividerHeight = 1
        typeListView?.layoutParams = AbsListView.LayoutParams(activity?.let { DensityUtil2.dpToPx(it, 180f) } ?: 0, -2)
        typeListView?.setBackgroundColor(activity?.let { ContextCompat.getColor(it, R.color.white) } ?: 0)
        popupWindow?.contentView = typeListView
        popupWindow?.width = (activity?.let { DensityUtil2.dpToPx(it, 180f) } ?: 0)
        popupWindow?.height = -2
    }

    /**
     * Closes the popup if it is already open. It then gives the list a fresh adapter over the four
     * labels and anchors the popup below the type text.
     */
    private fun showTypeDropdown() {
        if (popupWindow?.isShowing as Boolean) {
            popupWindow?.dismiss()
        }
        val tags = listOf("全部", "案件协作", "异地查档", "案件代理")
        typeListView?.adapter = OrderTypeAdapter(tags)
        popupWindow?.showAsDropDown(binding.orderTypeText)
        typeListView?.setOnItemClickListener { parent, view, position, id ->
            onTypeSelected(tags, position)
        }
    }

    /**
     * Maps the row position to the orderType filter: 0 gives null (no filter), 1 gives 4, 2 gives
     * 1 and 3 gives 2. For example, tapping the third row sends orderType 1. This reloads page 0
     * directly rather than through onRefresh, so the spinner is switched on here.
     */
    private fun onTypeSelected(tags: List<String>, position: Int) {
        popupWindow?.dismiss()
        binding.orderTypeText.text = tags[position]
        when (position) {
            in 0..0 -> orderType = null
            in 1..1 -> orderType = 4
            in 2..2 -> orderType = 1
            in 3..3 -> orderType = 2
            else -> orderType = null
        }
        pageNo = 0
        binding.refreshLayout?.isRefreshing = true
        presenter.loadOrders(provinceId, cityId, orderType, pageNo)
    }

    /**
     * Each row is a plain label string, and a row's id is its position.
     */
    inner class OrderTypeAdapter(private val types: List<String>) : BaseAdapter() {


        override fun getItem(position: Int): String {
            return types[position]
        }
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return types.size
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            if (convertView != null) {
                val textItem = convertView.findViewById<View>(R.id.txt_item) as TextView
                activity?.let {
                    if (Build.VERSION.SDK_INT > 23) {
                        textItem.setTextColor(ContextCompat.getColor(it, R.color.text_primary))
                    } else {
                        textItem.setTextColor(it.resources.getColor(R.color.text_primary))
                    }
                }
                textItem.text = getItem(position)
                return convertView
            } else {
                val view = LayoutInflater.from(activity).inflate(R.layout.item_text, parent, false)
                val textItem = view.findViewById<TextView>(R.id.txt_item)
                textItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                textItem.setTextColor(ContextCompat.getColor(activity!!, R.color.text_primary))
                val padding = DensityUtil2.dpToPx(activity!!, 20f)
                textItem.setPadding(padding, padding, padding, padding)
                textItem.text = getItem(position)
                return view
            }
        }
    }


    /**
     * Hides all three footer views, then shows the one matching the tag. With noneStage or no tag,
     * nothing is shown.
     */
    private fun refreshStateView() {
        binding.bottomView.progressBar?.visibility = View.INVISIBLE
        binding.bottomView.viewReachEnd?.visibility = View.INVISIBLE
        binding.bottomView.btnErrorRetry?.visibility = View.INVISIBLE
        when (binding.bottomView.container?.tag) {
            LoginStage.firstStage -> {
                binding.bottomView.progressBar.visibility = View.VISIBLE
            }
            LoginStage.secondStage -> {
                binding.bottomView.btnErrorRetry.visibility = View.VISIBLE
            }
            LoginStage.thirdStage -> {
                binding.bottomView.viewReachEnd.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs only when a logged-in user id is present. A successful reply is ignored and errors are
     * printed. The returned subscription is not kept.
     */
    private fun checkAgreementStatus() {
        val userId = UserSessionCache.getLoginUserInfo()?.hanukkahUserId
        userId?.let {
            RestClient.get().agreementStatus(userId)
                .subscribe({
                }, {
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    } else {
                        it.printStackTrace()
                    }
                })
        }


    }
}
