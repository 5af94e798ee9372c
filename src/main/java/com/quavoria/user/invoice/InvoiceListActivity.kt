/*
 * Shows a paged list of orders loaded through the presenter, lets the user tick orders one by one
 * or all at once, and passes the choice to InputInvoiceInfoActivity. Each load request ends in
 * showInvoice, which either replaces the adapter's rows or appends to them. The selection lives in
 * several places at once: the adapter's checkedMap, selectMode, and the adapter's selectedCount
 * and selectedAmount. updateSummary keeps the count and amount in step with the summary text.
 * Every path that reloads the first page clears all of this together. The type and date dialogs
 * call back into setSelectType and filterDate, and EventBus events either reload the list or close
 * the screen.
 */
package com.quavoria.user.invoice

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter
import com.kproduce.roundcorners.RoundLinearLayout
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.data.InvoiceCompanyResponse
import com.quavoria.network.data.InvoiceDetail
import com.quavoria.network.data.InvoiceDetailResponse
import com.quavoria.network.data.InvoiceResponse
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import app.binding.InvoiceListBinding
import extension.appendSmallColoredText as colorSuffix
import extension.fromHtml as formatHtml
import extension.setLoadMoreTexts
import extension.applyDefaultColors as setup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvoiceListActivity : BaseActivity(), PageView, InvoiceContract.InvoiceView {

    private val presenter: InvoiceContract.InvoicePresenter by lazy {
        InvoicePresenter(this)
    }

    private lateinit var binding: InvoiceListBinding

    private val adapter: InvoiceAdapter by lazy { InvoiceAdapter() }
    private val luAdapter: LuRecyclerViewAdapter by lazy { LuRecyclerViewAdapter(adapter) }
    /**
     * The current page, counted from 1. It is reset to 1 before every first-page request and
     * increased only by loadNextPage.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 10
    /**
     * pages, total and totalWscoin are copied from the latest response in showInvoice. total is
     * the order count across all pages, not just the rows loaded so far.
     */
    private var pages: Int = 0
    private var total: Int = 0
    private var totalWscoin: Int = 0
    private var selectType: Int = 0
    private var startDate: String? = null
    private var endDate: String? = null
    // 0: only the checked orders, 1: all orders except the unchecked ones, 2: all orders
    private var selectMode: Int = 0
    private val checkedOrderIds = ArrayList<String>()
    private val uncheckedOrderIds = ArrayList<String>()

    override fun initWebView() {

    }

    /**
     * The summary bar and the adapter's counters are both written here, so the text always matches
     * what the adapter holds. Row clicks call this with relative changes, such as selectedCount +
     * 1, while resets and select-all pass absolute values.
     */
    private fun updateSummary(orderCount: Int, totalAmount: Int) {
        adapter.selectedCount = orderCount
        adapter.selectedAmount = totalAmount
        val selectedText = "<font color='#4187F2'> ${adapter.selectedCount} </font>个订单，共<font color='#4187F2'> ${CommonUtils.formatPrice(adapter.selectedAmount)} </font>元"
        binding.selectInvoiceCount.visibility = View.VISIBLE
        binding.selectInvoiceCount.text = selectedText.formatHtml()
    }

    private fun loadNextPage() {
        // With pages = 3, pageNum 1 or 2 moves on to the next page. At pageNum 3 no request is
        // sent and the list is told there is nothing more to load.
        if (pageNum < pages) {
            pageNum += 1
            presenter.loadInvoiceList(pageNum, pageSize, selectType, startDate, endDate)
        } else {
            binding.invoiceRecyclerView.setNoMore(true)
        }
    }

    /**
     * A pull-to-refresh reloads page 1 with the current type and dates.
     */
    private fun refreshInvoices() {
        binding.invoiceRecyclerView.setRefreshing(true)
        pageNum = 1
        // The reload passes startDate/endDate, as loadNextPage does.
        presenter.loadInvoiceList(pageNum, pageSize, selectType, startDate, endDate)
        // The selection is cleared only for type 0, because setSelectType hides the summary and
        // the next button for every other type.
        if (selectType == 0) {
            updateSummary(0, 0)
            binding.allSelected.isChecked = false
            selectMode = 0
        }
    }

    /**
     * The filter label turns blue with the checked icon while a date range is active, and grey
     * with the unchecked icon otherwise.
     */
    private fun updateFilterIcon(hasFilter: Boolean = false) {
        val drawable: Drawable?
        if (hasFilter) {
            drawable = ContextCompat.getDrawable(this, R.drawable.icon_invoice_filter)
            binding.txtFilter.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.icon_invoice_filter_uncheck)
            binding.txtFilter.setTextColor(ContextCompat.getColor(this, R.color.gray_normal))
        }
        binding.txtFilter.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

    }

    /**
     * Builds the order lists that InputInvoiceInfoActivity needs, based on selectMode. Mode 0
     * sends the ticked rows, mode 1 sends the unticked rows, and mode 2 sends both lists empty
     * together with the full amount. Both lists are cleared first, so tapping the button twice
     * does not pile up ids.
     */
    private fun submitInvoice2(v: View) {
        // The guard checks the amount rather than the count, so a selection that adds up to zero
        // is also turned away.
        if (adapter.selectedAmount == 0) {
            FixedToastUtils.show(this, "请选择你要开票的订单")
            return
        }
        checkedOrderIds.clear()
        uncheckedOrderIds.clear()
        when (selectMode) {
            // A null orderId is sent as an empty string instead of being left out.
            0 -> adapter.checkedMap.filter { it.value }.forEach {
                val orderId = adapter.invoiceList[it.key].orderId ?: ""
                checkedOrderIds.add(orderId)
            }
            // setAllChecked adds a key for every order across all pages. The size check skips keys
            // whose rows have not been loaded yet, which would otherwise index past invoiceList.
            1 -> adapter.checkedMap.filter { !it.value && it.key < adapter.invoiceList.size }.forEach {
                val orderId = adapter.invoiceList[it.key].orderId ?: ""
                uncheckedOrderIds.add(orderId)
            }
        }
        InputInvoiceInfoActivity.start(this, adapter.selectedAmount, selectMode, checkedOrderIds, uncheckedOrderIds)
    }

    /**
     * Ticking the box selects every order across all pages, using total and totalWscoin from the
     * server, not the rows loaded so far.
     */
    private fun onSelectAllChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            selectMode = 2
            updateSummary(total, totalWscoin)
            adapter.setAllChecked(true)
            adapter.notifyDataSetChanged()
        } else {
            // A row click also sets this box to false and reaches this listener. That path must
            // not wipe the other ticks. Example: with total = 25, unticking one row leaves
            // selectedCount at 24. Since 24 is not 25, only that row is unticked. A direct tap on
            // the box after select-all still has 25 selected, so everything is cleared.
            if (adapter.selectedCount == total) {
                selectMode = 0
                updateSummary(0, 0)
                adapter.setAllChecked(false)
                adapter.notifyDataSetChanged()

            }
        }
    }

    private fun onInvoiceTypeClick(v: View) {
        InvoiceDialogs.instance.showInvoiceTypeSelector(this, binding.txtInvoiceType, SelectTypeListener(this))
    }

    private fun onFilterClick(v: View) {
        InvoiceDialogs.instance.showTimePicker(this, binding.txtFilter, FilterDateListener(this), startDate, endDate)

    }

    /**
     * Called back from the type selector dialog. Changing the type drops any date range and loads
     * page 1 with no dates. Only type 0 shows the filter, the summary and the next button, and
     * only type 0 resets the selection.
     */
    fun setSelectType(type: Int) {
        selectType = type
        startDate = null
        endDate = null
        pageNum = 1
        if (type == 0) {
            updateFilterIcon(false)
            binding.txtFilter.visibility = View.VISIBLE
            binding.selectInvoiceCount.visibility = View.VISIBLE
            binding.lyNext.visibility = View.VISIBLE
            updateSummary(0, 0)
            binding.allSelected.isChecked = false
            selectMode = 0
        } else {
            binding.txtFilter.visibility = View.GONE
            binding.selectInvoiceCount.visibility = View.GONE
            binding.lyNext.visibility = View.GONE
        }
        presenter.loadInvoiceList(pageNum, pageSize, selectType)
    }

    /**
     * Called back from the time picker. A null start and a null end together mean no filter. Type
     * 0 is passed directly because the filter button is visible only when selectType is 0.
     */
    fun filterDate(start: String?, end: String?) {
        if (start == null && end == null) {
            updateFilterIcon(false)
        } else {
            updateFilterIcon(true)
        }
        startDate = start
        endDate = end
        pageNum = 1
        updateSummary(0, 0)
        binding.allSelected.isChecked = false
        selectMode = 0
        presenter.loadInvoiceList(pageNum, pageSize, 0, start, end)
    }

    /**
     * Rows are drawn from invoiceList. checkedMap records the tick state by adapter position.
     * selectedAmount and selectedCount are written only through updateSummary.
     */
    inner class InvoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var invoiceList = ArrayList<InvoiceDetail>()
        var checkedMap = HashMap<Int, Boolean>()
        var selectedAmount = 0
        var selectedCount = 0

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val invoiceData = invoiceList[position]
            when (holder) {
                is InvoiceViewHolder -> {
                    holder.timeView.text = invoiceData.createTime
                    holder.titleView.text = invoiceData.courseName
                    holder.priceView.text = CommonUtils.formatPrice(invoiceData.payAmount
                            ?: 0)?.colorSuffix("元", "#666666")
                    holder.totalView.text = ("总价：${CommonUtils.formatPrice(invoiceData.price
                            ?: 0)}").colorSuffix("元", "#666666")
                    // The discount line is shown only when couponAmount is present and greater
                    // than zero. Otherwise it is hidden, so a recycled view does not keep another
                    // order's discount.
                    if (invoiceData.couponAmount != null && invoiceData.couponAmount ?: 0 > 0) {
                        holder.preferentialView.visibility = View.VISIBLE
                        holder.preferentialView.text = ("优惠：${CommonUtils.formatPrice(invoiceData.couponAmount
                                ?: 0)}").colorSuffix("元", "#666666")
                    } else {
                        holder.preferentialView.visibility = View.GONE
                    }
                    holder.realPriceView.text = ("实付：${CommonUtils.formatPrice(invoiceData.wscoin
                            ?: 0)}").colorSuffix("充值币+", "#666666")
                    holder.wsCoinView.text = CommonUtils.formatPrice(invoiceData.extraWscoin
                            ?: 0)?.colorSuffix("赠送币", "#666666")
                    // Ticking rows is possible only for type 0. For other types the row is
                    // disabled, which stops its click listener from firing, and only type 3 shows
                    // a payment-method label based on pType.
                    if (selectType == 0) {
                        holder.layoutInvoice.isEnabled = true
                        holder.selectView.visibility = View.VISIBLE
                        holder.payTypeView.visibility = View.GONE
                        if (checkedMap[position] == true) {
                            holder.selectView.background = ContextCompat.getDrawable(this@InvoiceListActivity, R.drawable.icon_invoice_checked)
                        } else {
                            holder.selectView.background = ContextCompat.getDrawable(this@InvoiceListActivity, R.drawable.icon_invoice_unchecked)
                        }

                    } else {
                        holder.selectView.visibility = View.GONE
                        holder.layoutInvoice.isEnabled = false
                        holder.payTypeView.visibility = View.GONE
                        if (selectType == 3) {
                            holder.payTypeView.visibility = View.VISIBLE
                            when (invoiceData.pType) {
                                0 -> holder.payTypeView.text = "无讼币支付"
                                1 -> holder.payTypeView.text = "免单支付"
                                2 -> holder.payTypeView.text = "小鹅通支付"
                                3 -> holder.payTypeView.text = "兑换码支付"
                                4 -> holder.payTypeView.text = "微信支付"
                            }
                        }
                    }
                    // The listener captures the position and invoiceData from this bind. It
                    // changes the summary by this order's payAmount, not by recounting checkedMap.
                    holder.layoutInvoice.setOnClickListener {
                        // Only an explicit false counts as unticked. A position missing from the
                        // map takes the untick branch instead.
                        if (checkedMap[position] == false) {
                            holder.selectView.background = ContextCompat.getDrawable(this@InvoiceListActivity, R.drawable.icon_invoice_checked)
                            checkedMap[position] = true
                            updateSummary(selectedCount + 1, selectedAmount + (invoiceData.payAmount ?: 0))
                        } else {
                            holder.selectView.background = ContextCompat.getDrawable(this@InvoiceListActivity, R.drawable.icon_invoice_unchecked)
                            checkedMap[position] = false
                            updateSummary(selectedCount - 1, selectedAmount - (invoiceData.payAmount ?: 0))
                            binding.allSelected.isChecked = false
                            // After select-all (mode 2), unticking a row moves to mode 1, "all
                            // except the unticked". Mode 0 stays 0.
                            selectMode = if (selectMode == 1 || selectMode == 2) 1 else 0
                        }

                    }
                }
            }
        }

        override fun getItemCount() = invoiceList.size
        /**
         * Replacing the rows also clears every tick, because checkedMap is keyed by position and
         * the old positions no longer refer to the same orders.
         */
        fun updateData(newData: List<InvoiceDetail>) {
            invoiceList.clear()
            checkedMap.clear()
            invoiceList.addAll(newData)
            notifyDataSetChanged()
        }

        fun appendData(newData: List<InvoiceDetail>) {
            invoiceList.addAll(newData)
            notifyDataSetChanged()
        }

        /**
         * Writes keys 0 to total - 1, which covers every order on every page, including rows not
         * loaded yet.
         */
        fun setAllChecked(checked: Boolean? = false) {
            if (checked == true) {
                repeat(total) {
                    checkedMap[it] = true
                }
            } else {
                repeat(total) {
                    checkedMap[it] = false
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_invoice_detail, parent, false)
            return InvoiceViewHolder(view)
        }

        inner class InvoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var timeView: TextView = itemView.findViewById(R.id.invoiceTime)
            var titleView: TextView = itemView.findViewById(R.id.invoiceTitle)
            var priceView: TextView = itemView.findViewById(R.id.invoicePrice)
            var totalView: TextView = itemView.findViewById(R.id.invoiceTotal)
            var preferentialView: TextView = itemView.findViewById(R.id.invoicePreferential)
            var realPriceView: TextView = itemView.findViewById(R.id.invoiceRealPrice)
            var wsCoinView: TextView = itemView.findViewById(R.id.invoiceWsCoin)
            var layoutInvoice: RoundLinearLayout = itemView.findViewById(R.id.lyInvoice)
            var selectView: TextView = itemView.findViewById(R.id.selectInvoice)
            var payTypeView: RoundTextView = itemView.findViewById(R.id.invoicePayType)
        }
    }

    /**
     * The activity's adapter is wrapped in luAdapter, which the recycler view needs for its
     * load-more footer. Reaching the end of the list calls loadNextPage.
     */
    override fun initRecyclerView() {
        binding.invoiceRecyclerView.run {
            layoutManager = LinearLayoutManager(this@InvoiceListActivity)
            adapter = luAdapter
            setHasFixedSize(true)
        }
        binding.invoiceRecyclerView.setOnLoadMoreListener {
            loadNextPage()
        }
        binding.invoiceRecyclerView.setLoadMoreTexts()
    }

    override fun initView() {
        binding.layoutActionbarNoShadow.txtMore.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.txtMore.text = "按订单开票"
        binding.swipeRefreshLayout.setup()
        binding.swipeRefreshLayout.setOnRefreshListener { refreshInvoices() }
        updateSummary(0, 0)

    }

    /**
     * The binding must be inflated before initView, setListener and initRecyclerView, since they
     * all reach views through it. The first load is started before the activity registers with
     * EventBus, and onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InvoiceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        initView()
        setListener()
        initRecyclerView()
        startLoadData()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it touches views. "update_invoice_list" reloads page 1 with
     * the date range and clears the selection, and "FINISH_ACTIVITY" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(event: RxBusUpdateResult) {
        if (event.updateType == "update_invoice_list") {
            pageNum = 1
            presenter.loadInvoiceList(pageNum, pageSize, selectType, startDate, endDate)
            updateSummary(0, 0)
            binding.allSelected.isChecked = false
            selectMode = 0
        } else if (event.updateType == "FINISH_ACTIVITY") {
            finish()
        }
    }

    /**
     * The page counts and totals are updated on every response, so later select-all and paging
     * decisions use the latest values from the server.
     */
    override fun showInvoice(invoice: InvoiceResponse, pageType: Int) {
        pages = invoice.pageData?.pages ?: 0
        total = invoice.pageData?.total ?: 0
        totalWscoin = invoice.totalWscoin ?: 0
        binding.invoiceRecyclerView.visibility = View.VISIBLE
        binding.layoutEmptyCustomView.emptyLayout.visibility=View.GONE
        // Type 1 replaces the rows and re-marks every order as unticked, and it turns load-more
        // back on. An empty first page shows the empty layout instead. Any other pageType appends
        // the rows and keeps the existing ticks.
        if (pageType == 1) {
            pageNum = 1
            binding.invoiceRecyclerView.setNoMore(false)
            if (invoice.pageData?.list != null && (invoice.pageData?.list?.size ?: 0) > 0) {
                adapter.updateData(invoice.pageData?.list ?: listOf())
                adapter.setAllChecked()
            }else{
                adapter.updateData(listOf())
                binding.invoiceRecyclerView.visibility = View.GONE
                binding.layoutEmptyCustomView.emptyLayout.visibility = View.VISIBLE
                binding.layoutEmptyCustomView.emptyText.text = "暂无开开票记录"
            }
        } else {
            adapter.appendData(invoice.pageData?.list ?: listOf())
        }
        // Ends the refresh and load-more spinners. luAdapter is also notified, since it wraps the
        // inner adapter that was just changed.
        binding.invoiceRecyclerView.refreshComplete(pageSize)
        luAdapter.notifyDataSetChanged()
    }

    override fun showInvoiceLastInfo(lastInfo: InvoiceDetailResponse) {

    }

    override fun showInvoiceCompany(company: InvoiceCompanyResponse) {
        TODO("Not yet implemented")
    }

    override fun showSubmitResult() {

    }

    /**
     * The select-all listener also fires when code sets isChecked, which is why onSelectAllChanged
     * checks selectedCount before clearing anything.
     */
    override fun setListener() {
        binding.btnNext.setOnClickListener { submitInvoice2(it) }
        binding.allSelected.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(buttonView, isChecked)
        }
        binding.txtInvoiceType.setOnClickListener { onInvoiceTypeClick(it) }
        binding.txtFilter.setOnClickListener { onFilterClick(it) }
    }

    /**
     * The first load uses the initial page, type 0 and no date range.
     */
    override fun startLoadData() {
        presenter.loadInvoiceList(pageNum, pageSize, selectType)
    }

    /**
     * The presenter uses this to drive the swipe-refresh spinner.
     */
    override fun showLoadingIndicator(loading: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = loading
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(this, errorDesc)
    }

    companion object {
        /**
         * The screen needs no extras, so any Context can start it.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, InvoiceListActivity::class.java))
        }
    }
}
