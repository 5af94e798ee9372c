/*
 * Shows the paginated list of judgements linked to one profile, whose id arrives as an intent
 * extra, and lets the user narrow it by year, court, license area and region. onCreate checks the
 * id, and initView then wires the swipe refresh, the RecyclerView and one shared filter popup
 * before the first fetch. Every response from loadJudgements fills or extends the list and also
 * replaces the four filter option lists. Choosing a filter stores its value, resets paging to page
 * 0 and reloads. Each row offers an unlink action, shown only when the logged-in user owns the
 * profile.
 */
package com.quavoria.hanukkah.profile.judgement

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ProfileJudgementBinding

import college.utils.NativeRouter

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CourtInProfile
import com.quavoria.data.JudgementInfo
import com.quavoria.data.LicenseArea
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.DividerItemDecoration
import com.quavoria.widget.OnLoadMoreListener

import extension.addLoadMoreListener as setLoadMoreListener

import rx.Subscription

/**
 * Registers itself as the list's load-more listener in initView, so scrolling to the end drives
 * onLoadMore.
 */
class ProfileJudgementActivity : BaseActivity(), OnLoadMoreListener {

    private var requestSubscription: Subscription? = null
    private lateinit var binding: ProfileJudgementBinding

    /**
     * Skips the call while a refresh spinner is showing. Otherwise it increments the page counter
     * before requesting, and loadJudgements rolls the counter back if that request fails.
     */
    override fun onLoadMore() {
        if (binding.swipeRefreshLayout.isRefreshing) return
        loadJudgements(++page)
    }

    companion object {
        /**
         * The "profileId" extra key must match the one onCreate reads, or the activity finishes at
         * once.
         */
        fun start(context: Context, profileId: String) {
            val intent = Intent(context, ProfileJudgementActivity::class.java)
            intent.putExtra("profileId", profileId)
            context.startActivity(intent)
        }

    }

    private var profileId: String? = null
    private var page = 0
    private var deleteSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileJudgementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null or blank id shows a toast and finishes before initView, so no request is ever
        // sent with an empty id.
        profileId = intent.getStringExtra("profileId")
        setUpActionBar()
        title = "可查案例"
        if (profileId.isNullOrBlank()) {
            FixedToastUtils.show(App.getInstance(), "缺少用户id，请重试")
            finish()
            return
        }
        initView()
    }

    /**
     * Both subscriptions are dropped here so that late network callbacks do not touch the adapter
     * or binding of a destroyed activity.
     */
    override fun onDestroy() {
        requestSubscription?.unsubscribe()
        deleteSubscription?.unsubscribe()
        super.onDestroy()
    }

    fun initView() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this,
            R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_green)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resetting the counter makes the next load-more request page 1 instead of continuing
            // from the old position.
            page = 0
            loadJudgements(0)
        }
        judgementAdapter = JudgementAdapter()
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.setHasFixedSize(true)
        binding.listView.addItemDecoration(DividerItemDecoration(this))
        binding.listView.adapter = judgementAdapter
        binding.listView.setLoadMoreListener(this)
        // The popup must exist before setListener runs, because every filter click handler reuses
        // it. The filter option lists stay null until the first response, so the filter buttons do
        // nothing until then.
        initPopupWindow()
        loadJudgements(page)
        setListener()
    }

    private var popupWindow: PopupWindow? = null
    private var popupListView: ListView? = null

    /**
     * One PopupWindow and one ListView serve all four filter buttons. Each click swaps in a new
     * adapter and item-click listener, so only the most recently opened filter is live.
     */
    private fun initPopupWindow() {
        popupWindow = PopupWindow(this)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setBackgroundDrawable(ContextCompat.getDrawable(this,
            android.R.drawable.dialog_holo_light_frame))
        popupListView = ListView(this)
        popupListView?.divider = ContextCompat.getDrawable(this, R.drawable.line_divider)
        popupListView?.dividerHeight = 1
        popupListView?.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        popupListView?.setBackgroundColor(ContextCompat.getColor(this, R.color.main_background))
        popupWindow?.contentView = popupListView
        popupWindow?.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private var judgementAdapter: JudgementAdapter? = null

    /**
     * Cancelling the previous subscription means only the latest request's result is applied. For
     * example, a pull-to-refresh issued during a page-2 load discards the page-2 result. The
     * current filter fields go with every call, where null means no filter, and the parameter
     * shadows the page field; the error handler reaches the field through this.page.
     */
    private fun loadJudgements(page: Int) {
        requestSubscription?.unsubscribe()
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = true }
        requestSubscription = RestClient.get().profileJudgements(profileId
            ?: "",
            year,
            courtCode,
            licenseAreaCode,
            null,
            regionCode,
            page)
            .subscribe({ response ->
                binding.swipeRefreshLayout.isRefreshing = false
                // The option lists are overwritten on every successful response, including later
                // pages, so the filter menus follow whatever the server last returned.
                years = response.years
                licenseAreas = response.licenseAreas
                courts = response.courts
                regions = response.regions
                // Page 0 replaces the list, which covers the first load, refresh and filter
                // changes. A later page appends, and an empty or null later page shows a "no more"
                // toast.
                if (page == 0) {
                    judgementAdapter?.replaceData(response.judgements)
                } else {
                    judgementAdapter?.appendData(response.judgements)
                    if (response.judgements.isNullOrEmpty()) {
                        FixedToastUtils.show(App.getInstance(), "没有更多了")
                    }
                }
            }
            ) { httpError ->
                binding.swipeRefreshLayout.isRefreshing = false
                // A failed later page is not counted, so the next load-more asks for it again.
                if (page > 0) this.page = page - 1
                // Errors that are not QuavoRiaThrowable only stop the spinner, with no message
                // shown.
                if (httpError is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getInstance(), httpError.msg)
                }

            }
    }


    /**
     * Holds the rows shown in the RecyclerView. Data changes from loading and from deletion all
     * finish with a full notifyDataSetChanged.
     */
    inner class JudgementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A null list still clears the rows, so a page-0 response without judgements empties the
         * screen.
         */
        fun replaceData(judgements: List<JudgementInfo>?) {
            this.judgements.clear()
            if (judgements != null) this.judgements.addAll(judgements)
            notifyDataSetChanged()
        }

        fun appendData(judgements: List<JudgementInfo>?) {
            if (judgements != null) {
                this.judgements.addAll(judgements)
            }
            notifyDataSetChanged()
        }

        /**
         * Also changed directly by the delete callback in onBindViewHolder, which removes a row
         * from it.
         */
        var judgements: ArrayList<JudgementInfo> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_judgement, parent, false)
            return JudgementViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as JudgementViewHolder
            val judgementInfo = judgements[position]
            holder.apply {
                titleView.text = judgementInfo.title
                courtView.text = judgementInfo.court
                dateView.text = judgementInfo.judgementDate
                // The unlink action shows only when a user is logged in and that user's profileId
                // equals the viewed profileId exactly, with case counted. A logged-out viewer sees
                // no action row.
                val loginUserInfo = UserSessionCache.loginUserInfo
                if (loginUserInfo != null) {
                    if (loginUserInfo.profileId.equals(profileId, false)) {
                        actionLayout.visibility = View.VISIBLE
                    } else {
                        actionLayout.visibility = View.GONE
                    }
                } else {
                    actionLayout.visibility = View.GONE
                }
            }

            // Listeners are reassigned on each bind, so they capture the JudgementInfo currently
            // at this position rather than the one from a recycled holder's earlier bind.
            holder.notMyJudgementButton.setOnClickListener {
                DialogUtil.createDialog(this@ProfileJudgementActivity, "不是我的案例", "确定取消与此案例的关联吗？", "确定", "取消",
                    DialogInterface.OnClickListener { dialog, which ->
                        deleteSubscription?.unsubscribe()
                        // Starting a new delete cancels any pending one, so only one unlink
                        // request has its callback handled at a time.
                        deleteSubscription = RestClient.get().deleteClaimedJudgement(judgementInfo.id)
                            .subscribe({
                                // Removing by object instead of by position keeps the right row
                                // even if earlier rows were removed after this one was bound.
                                judgements.remove(judgementInfo)
                                notifyDataSetChanged()

                            }) { throwable ->
                                if (throwable is QuavoRiaThrowable) {
                                    // On failure a message is shown, and the row stays.
                                    throwable.printStackTrace()
                                    FixedToastUtils.show(App.getInstance(), throwable.msg)
                                } else {
                                    FixedToastUtils.show(App.getInstance(), "操作失败，请重试")
                                }
                            }

                    }, DialogInterface.OnClickListener { dialog, which -> })
            }
            // Tapping anywhere on the row opens the detail page for this judgement id.
            holder.contentView.setOnClickListener {
                NativeRouter.openJudgementDetailPage(this@ProfileJudgementActivity,
                    judgementInfo.id)
            }

        }

        override fun getItemCount(): Int {
            return judgements.size
        }

        /**
         * Looks up the row's views once at creation, so later binds can set them without searching
         * the layout again.
         */
        inner class JudgementViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
            var titleView: TextView = view.findViewById(R.id.tv_title)
            var courtView: TextView = view.findViewById(R.id.tv_court)
            var dateView: TextView = view.findViewById(R.id.tv_date)
            var notMyJudgementButton: Button = view.findViewById(R.id.btn_not_my_judgement)
            var actionLayout: LinearLayout = view.findViewById(R.id.btn_ly)
            var contentView = itemView
        }
    }

    /**
     * Filter options from the latest response, null until the first one arrives. The click
     * handlers read them both to build the popup and to map a tapped row back to a value.
     */
    private var years: List<String>? = null
    private var licenseAreas: List<LicenseArea>? = null
    private var courts: List<CourtInProfile>? = null
    private var regions: List<CourtInProfile>? = null

    /**
     * Each handler closes an open popup, returns early if its options are not loaded, then
     * installs an OptionAdapter and shows the popup under its button. Row 0 is the "全部" entry, so
     * option n sits at row n+1. For example, with years ["2020","2021"], tapping row 2 sets year
     * to "2021" and tints the button green. Tapping row 0 clears the filter and restores the
     * default color.
     */
    fun setListener() {
        binding.year.setOnClickListener { view ->
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            val list = years ?: return@setOnClickListener
            popupListView?.adapter = OptionAdapter(list)
            popupWindow?.showAsDropDown(binding.year)
            popupListView?.setOnItemClickListener { parent, v, position, id ->
                popupWindow?.dismiss()
                if (position == 0) {
                    year = null
                    binding.year.setTextColor(ContextCompat.getColor(this,
                        R.color.text_primary))
                } else {
                    year = years?.get(position - 1)
                    binding.year.setTextColor(ContextCompat.getColor(this, R.color.main_green))
                }
                // Any filter change restarts paging at 0, so the result replaces the list instead
                // of being appended to it.
                page = 0
                loadJudgements(page)
            }
        }
        binding.courtBtn.setOnClickListener { view ->
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            val list = courts ?: return@setOnClickListener
            popupListView?.adapter = OptionAdapter(list)
            popupWindow?.showAsDropDown(binding.courtBtn)
            popupListView?.setOnItemClickListener { parent, v, position, id ->
                popupWindow?.dismiss()
                if (position == 0) {
                    courtCode = null
                    binding.courtBtn.setTextColor(ContextCompat.getColor(this,
                        R.color.text_primary))
                } else {
                    courtCode = courts?.get(position - 1)?.code
                    binding.courtBtn.setTextColor(ContextCompat.getColor(this, R.color.main_green))
                }
                page = 0
                loadJudgements(page)
            }
        }

        // Unlike year and court, this handler measures the list first and shows the popup through
        // PopupWindowCompat with zero offsets and an explicit gravity value. It also resets the
        // button to Color.BLACK rather than text_primary.
        binding.areaBtn.setOnClickListener { view ->
            val list = licenseAreas ?: return@setOnClickListener
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            popupListView?.adapter = OptionAdapter(list)
            popupListView?.measure(0, 0)
            popupWindow?.let { PopupWindowCompat.showAsDropDown(it, binding.areaBtn, 0, 0, 10) }
            popupListView?.setOnItemClickListener { parent, v, position, id ->
                popupWindow?.dismiss()
                if (position == 0) {
                    licenseAreaCode = null
                    binding.areaBtn.setTextColor(Color.BLACK)
                } else {
                    licenseAreaCode = licenseAreas?.get(position - 1)?.code
                    binding.areaBtn.setTextColor(ContextCompat.getColor(this, R.color.main_green))
                }
                page = 0
                loadJudgements(page)
            }
        }

        binding.regionBtn.setOnClickListener { view ->
            val list = regions ?: return@setOnClickListener
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            popupListView?.adapter = OptionAdapter(list)
            popupListView?.measure(0, 0)
            popupWindow?.let { PopupWindowCompat.showAsDropDown(it, binding.regionBtn, 0, 0, 10) }
            popupListView?.setOnItemClickListener { parent, v, position, id ->
                popupWindow?.dismiss()
                if (position == 0) {
                    regionCode = null
                    binding.regionBtn.setTextColor(Color.BLACK)
                } else {
                    regionCode = regions?.get(position - 1)?.code
                    binding.regionBtn.setTextColor(ContextCompat.getColor(this, R.color.main_green))
                }
                page = 0
                loadJudgements(page)
            }
        }

    }


    /**
     * Current filter values sent with every loadJudgements call, where null means unfiltered. year
     * holds the year string itself, while the other three hold the code of the chosen entry.
     */
    private var year: String? = null
    private var licenseAreaCode: String? = null
    private var regionCode: String? = null
    private var courtCode: String? = null


    /**
     * Builds the popup's rows for any of the four option lists, with one extra leading "全部" row; a
     * null list gives zero rows.
     */
    inner class OptionAdapter<T>(private val options: List<T>?) : BaseAdapter() {
        /**
         * Courts and regions share the CourtInProfile type, so a reference-identity check against
         * the regions list decides which selected code to compare against. It works because
         * setListener passes the same list reference held in regions.
         */
        private val isRegionList = options != null && options === regions

        override fun getCount(): Int {
            return if (options == null) 0 else options.size + 1
        }

        override fun getItem(position: Int): Any {
            return options?.get(position) as Any
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * New rows are styled once at 15dp text with 20dp padding. The color is reset to
         * text_primary on every call, because a recycled row may still be green from an earlier
         * selected item.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            Log.d("Profile", "getView")
            var view = convertView
            if (convertView == null) {
                view = LayoutInflater.from(this@ProfileJudgementActivity).inflate(R.layout.item_text, parent, false)
                (view.findViewById(R.id.txt_item) as? TextView)?.setTextSize(1, 15f)
                (view.findViewById(R.id.txt_item) as? TextView)?.setTextColor(ContextCompat.getColor(this@ProfileJudgementActivity,
                    R.color.text_primary))
                val padding = DensityUtil2.dpToPx(this@ProfileJudgementActivity, 20f)
                (view?.findViewById(R.id.txt_item) as? TextView)?.setPadding(padding, padding, padding, padding)
            }
            val textView: TextView = view?.findViewById(R.id.txt_item)!!
            textView.setTextColor(ContextCompat.getColor(this@ProfileJudgementActivity,
                R.color.text_primary))

            if (position == 0) {
                (view?.findViewById(R.id.txt_item) as? TextView)?.text = "全部"
            } else {

                // The branch is chosen by runtime type, and the entry equal to the active filter
                // value is tinted green. For example, if year is "2021", the "2021" row is tinted
                // while the others stay text_primary.
                when (val item = options!![position - 1]) {
                    is String -> {
                        (view?.findViewById(R.id.txt_item) as? TextView)?.text = item
                        if (item == year) {
                            textView.setTextColor(ContextCompat.getColor(parent.context, R.color.main_green))
                        }
                    }
                    is CourtInProfile -> {
                        textView.text = item.name
                        if (item.code.equals(if (isRegionList) regionCode else courtCode, false)) {
                            textView.setTextColor(ContextCompat.getColor(parent.context, R.color.main_green))
                        }
                    }

                    is LicenseArea -> {
                        textView.text = item.name
                        if (item.code.equals(licenseAreaCode, false)) {
                            textView.setTextColor(ContextCompat.getColor(parent.context, R.color.main_green))
                        }
                    }

                }

            }

            return view as View
        }

    }


}
