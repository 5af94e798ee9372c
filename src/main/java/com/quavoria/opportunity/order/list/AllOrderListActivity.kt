/*
 * Shows a pull-to-refresh, paged list of orders filtered by province, city and order type, with
 * each fetch delegated to OrderListPresenter and the rows shown through BaseOrderAdapter. Each
 * load (startup, pull to refresh, a new type filter, a city picked in SelectCityActivity,
 * scrolling to the bottom) calls presenter.loadOrders with the current filters and pageNo, and the
 * presenter answers through showOrders or showError. pageNo is shared state: it is reset to 0
 * before a fresh load and increased after each delivered page, so page 0 replaces the rows and
 * later pages append. The tag on the bottom view's container records the paging state, and
 * updateViewBottom turns that tag into the progress, retry or end indicator.
 */
package com.quavoria.opportunity.order.list

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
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

import app.binding.AllOrderListBinding

import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.common.LoginStage
import com.quavoria.core.BaseActivity
import com.quavoria.hanukkah.opportunity.MainOpportunityOrderActivity
import com.quavoria.opportunity.adapter.BaseOrderAdapter
import com.quavoria.opportunity.data.BaseOrder
import com.quavoria.util.PreferencesUtils

import java.util.Arrays

import kotlin.properties.Delegates

class AllOrderListActivity : BaseActivity(), OrderListContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: AllOrderListBinding
    /**
     * Assigned in onCreate; reading it before then throws because of Delegates.notNull.
     */
    var adapter: BaseOrderAdapter by Delegates.notNull()

    var presenter by Delegates.notNull<OrderListContract.Presenter>()
    /**
     * Index of the next page to request; 0 means the next result replaces the list instead of
     * appending to it.
     */
    private var pageNo = 0
    /**
     * null means no type filter; otherwise it holds 1, 2 or 4, as chosen in the popup.
     */
    private var orderType: Int? = null
    /**
     * null means no filter; it is stored as -1 in preferences and turned into null after it is
     * read.
     */
    private var cityId: Int? = null
    private var provinceId: Int? = null
    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    private val selectCity = 1234
    private var popupListView: ListView? = null
    private var popupWindow: PopupWindow? = null

    /**
     * Builds the dropdown once in onCreate, so it must run before the first click; showPopup only
     * swaps in a new adapter and click listener.
     */
    private fun initPopupWindow() {

        popupWindow = PopupWindow(this).apply {
            isOutsideTouchable = true
        }
        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this@AllOrderListActivity,
                android.R.drawable.dialog_holo_light_frame
            )
        )
        popupListView = ListView(this).apply {
            divider = ContextCompat.getDrawable(this@AllOrderListActivity, R.drawable.line_divider)
            dividerHeight = 1
            layoutParams = AbsListView.LayoutParams(
                DensityUtil2.dpToPx(this@AllOrderListActivity, 180F), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(ContextCompat.getColor(this@AllOrderListActivity, R.color.white))


        }

        popupWindow?.contentView = popupListView
        // Same 180dp width as the list's layout params, so the window fits the list.
        popupWindow?.width = DensityUtil2.dpToPx(this, 180F)
        popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT

    }

    private fun showPopup() {
        // Dismisses a popup that is already open before showing it again under txtOrderType.
        if (popupWindow?.isShowing as Boolean) {
            popupWindow?.dismiss()
        }
        val dataList = Arrays.asList("全部", "异地查档", "案件代理", "其他事项")

        popupListView?.adapter = PopupAdapter(dataList)
        popupWindow?.showAsDropDown(binding.txtOrderType)
        // The listener is set again on every show and uses this call's dataList.
        popupListView?.setOnItemClickListener { _, _, position, _ ->
            popupWindow?.dismiss()
            binding.txtOrderType.text = dataList[position]
            orderType = position

            // The first entry means all types; the last entry maps to order type 4
            if (orderType == 0) {
                orderType = null
            }
            // Positions map to types as 0 → null, 1 → 1, 2 → 2 and 3 → 4.
            if (orderType == 3) {
                orderType = 4
            }
            // A new filter restarts paging, so showOrders clears the old rows.
            pageNo = 0

            binding.swipeRefreshLayout.isRefreshing = true
            presenter.loadOrders(provinceId, cityId, orderType, pageNo)
        }

    }


    /**
     * Hides all three indicators, then shows at most one according to the container tag; noneStage
     * or any other tag leaves them all hidden.
     */
    private fun updateViewBottom() {
        binding.layoutListBottomView.progressBar.visibility = View.INVISIBLE
        binding.layoutListBottomView.viewReachEnd.visibility = View.INVISIBLE
        binding.layoutListBottomView.btnErrorRetry.visibility = View.INVISIBLE
        when (binding.layoutListBottomView.container.tag) {
            LoginStage.firstStage -> {
                binding.layoutListBottomView.progressBar.visibility = View.VISIBLE
            }
            LoginStage.secondStage -> {
                binding.layoutListBottomView.btnErrorRetry.visibility = View.VISIBLE
            }
            LoginStage.thirdStage -> {
                binding.layoutListBottomView.viewReachEnd.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles results from the city picker that come back with result code 0.
        if (requestCode == selectCity && resultCode == 0) {
            data?.let {
                // -1 marks a missing extra; it is saved to preferences as is and only then turned
                // into null, so onCreate's default of -1 reads back the same way.
                cityId = it.getIntExtra("cityId", -1)
                val cityName = it.getStringExtra("cityName")
                provinceId = it.getIntExtra("provinceId", -1)
                binding.txtCity.text = cityName
                // The !! cannot fail here because getIntExtra has just assigned a non-null Int.
                PreferencesUtils.setPreference(this, "opportunityCityId", cityId!!)
                PreferencesUtils.setPreference(this, "opportunityProvinceId", provinceId!!)
                if (cityName != null) {
                    PreferencesUtils.setPreference(this, "opportunityCityName", cityName)
                }

                if (cityId == -1) {
                    cityId = null
                }
                if (provinceId == -1) {
                    provinceId = null
                }
                // Raises the reload flag on MainOpportunityOrderActivity, then reloads this list
                // from page 0 with the new city.
                MainOpportunityOrderActivity.needsReload = true
                onRefresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("全部")
        supportActionBar?.elevation = 0F
        presenter = OrderListPresenter(this)
        // Restores the last city chosen in the picker, or -1 when none was saved.
        cityId = PreferencesUtils.getPreferenceInt(this, "opportunityCityId", -1)
        provinceId = PreferencesUtils.getPreferenceInt(this, "opportunityProvinceId", -1)

        val cityName = PreferencesUtils.getStringPreference(this, "opportunityCityName")
        if (!isEmpty(cityName)) {
            binding.txtCity.text = cityName
        }

        if (cityId == -1) {
            cityId = null
        }
        if (provinceId == -1) {
            provinceId = null
        }
        adapter = BaseOrderAdapter(this, 0, 3)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                this,
                R.color.main_item
            )
        )
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.main_green
            )
        )
        // First request, sent with pageNo still 0, so showOrders clears the list and then fills
        // it.
        presenter.loadOrders(provinceId, cityId, orderType, 0)
        binding.nestedScrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Load the next page once the bottom view is fully visible
                val rec = Rect()
                binding.layoutListBottomView.container.getLocalVisibleRect(rec)
                if (rec.left == 0 && rec.top == 0) {
                    // Tag thirdStage (end reached) and tag firstStage (load in flight) block a new
                    // request, so only noneStage or secondStage (after an error) can trigger
                    // onLoadMore.
                    if (binding.layoutListBottomView.container.tag != LoginStage.thirdStage &&
                        binding.layoutListBottomView.container.tag != LoginStage.firstStage
                    ) {
                        onLoadMore()
                    }
                }
            }
        })
        // The RecyclerView does not scroll by itself; the NestedScrollView scrolls it, which is
        // why paging listens to the outer view.
        binding.recyclerView.isNestedScrollingEnabled = false
        // Starts with no bottom indicator until the first page arrives.
        binding.layoutListBottomView.container.tag = LoginStage.noneStage
        updateViewBottom()
        initPopupWindow()
        binding.selectOrderType.setOnClickListener { showPopup() }
        binding.selectCity.setOnClickListener {
            val intent = Intent(this, SelectCityActivity::class.java)
            startActivityForResult(intent, selectCity)
        }
    }

    override fun showOrders(orders: List<BaseOrder>) {

        // Page 0 replaces the current rows; later pages are appended.
        if (pageNo == 0) {
            adapter.clear()
        }
        adapter.addData(orders)
        binding.swipeRefreshLayout.isRefreshing = false
        // Increased only on success, so after showError the next load asks for the same page
        // again.
        pageNo++



        if (orders.isEmpty()) {
            // An empty page counts as the end of the data: thirdStage shows the end view and stops
            // scroll-triggered loads until onRefresh resets the tag.
            binding.layoutListBottomView.container.tag = LoginStage.thirdStage
            updateViewBottom()
        } else {
            binding.layoutListBottomView.container.tag = LoginStage.noneStage
            updateViewBottom()
        }
    }


    /**
     * pageNo stays unchanged; secondStage shows the retry button and still lets scrolling start
     * another load.
     */
    override fun showError(errorDesc: String) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.layoutListBottomView.container.tag = LoginStage.secondStage
        updateViewBottom()
    }

    override fun showLoadingIndicator(loading: Boolean) {
    }

    override fun showMyPublishOrders(orders: List<BaseOrder>, position: Int) {


    }


    override fun showMyTakeOrders(orders: List<BaseOrder>, position: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    fun onLoadMore() {
        // Marks a load in flight, so the scroll listener does not send duplicate requests for the
        // same page.
        binding.layoutListBottomView.container.tag = LoginStage.firstStage
        updateViewBottom()
        presenter.loadOrders(provinceId, cityId, orderType, pageNo)
    }

    override fun onRefresh() {
        // Clears any end or error state so that paging can resume after the reload.
        binding.layoutListBottomView.container.tag = LoginStage.noneStage
        updateViewBottom()
        pageNo = 0
        presenter.loadOrders(provinceId, cityId, orderType, pageNo)
    }

    /**
     * Adapter for the order-type dropdown; each row is the text view from item_text.
     */
    inner class PopupAdapter(private val dataList: List<String>) : BaseAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row already has its size and padding from the inflate branch, so only its
            // color and text are set again.
            if (convertView != null) {
                val txtCustomer = convertView.findViewById<TextView>(R.id.txt_item)
                txtCustomer.setTextColor(
                    ContextCompat.getColor(
                        this@AllOrderListActivity,
                        R.color.text_primary
                    )
                )
                txtCustomer.text = getItem(position)
                return convertView
            } else {
                val view =
                    LayoutInflater.from(this@AllOrderListActivity)
                        .inflate(R.layout.item_text, parent, false)
                val txtCustomer = view.findViewById<TextView>(R.id.txt_item)
                // The 15dp text size and the 20dp padding on every side are set only when a row is
                // first inflated.
                txtCustomer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
                txtCustomer.setTextColor(
                    ContextCompat.getColor(
                        this@AllOrderListActivity,
                        R.color.text_primary
                    )
                )
                val padding = DensityUtil2.dpToPx(
                    this@AllOrderListActivity,
                    20F
                )
                txtCustomer.setPadding(
                    padding,
                    padding, padding, padding
                )
                txtCustomer.text = getItem(position)
                return view
            }

        }

        override fun getItem(position: Int): String {
            return dataList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }


}
