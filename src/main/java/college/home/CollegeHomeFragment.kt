/*
 * Runs the college home tab: a pull-to-refresh screen that holds a banner carousel, a five-column
 * grid of navigation labels, a WebView page and an optional full-screen ad popup. afterCreate sets
 * up the views, starts the home data request and loads the web page. One request fills the banner,
 * the label grid and the ad. A refresh runs that request again and reloads the page. homeLoad and
 * adPopup keep the latest request and popup so onDestroy can cancel and dismiss them, and banner
 * autoplay stops and restarts as the fragment is paused, resumed, hidden or shown.
 */
package college.home

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentHomeCollegeBinding
import college.aliyun.utils.NetworkMonitor
import college.utils.CommonClickEvent
import college.utils.NativeRouter
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CollegeItemInfo
import com.quavoria.util.CommonClickEvent4Web
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideImageLoader
import com.quavoria.util.LogUtil
import extension.KeyboardUtils
import extension.SwipeRefreshHelper
import extension.configureWebView as setupWebView
import rx.Subscription

class CollegeHomeFragment : BaseFragment() {

    /**
     * Assigned in getLayoutView, so every method that reads it assumes the layout has already been
     * inflated.
     */
    private lateinit var binding: FragmentHomeCollegeBinding

    private var networkHelper: NetworkMonitor? = null

    /**
     * Evaluated on first read; if the fragment has no activity at that moment the value stays null
     * for good and the grid gets no adapter.
     */
    private val navAdapter: CollegeLabelAdapter? by lazy { activity?.let { CollegeLabelAdapter(it) } }

    private var homeLoad: Subscription? = null

    private var adPopup: PopupWindow? = null

    /**
     * Unsubscribing the earlier request first means overlapping refreshes deliver only the latest
     * response.
     */
    private fun loadHomeData() {
        homeLoad?.unsubscribe()
        homeLoad = RestClient.get().getCollegeHome().subscribe(
                { response ->
                    response?.apply {
                        ad?.let {
                            // Don't pop the ad up again while a pull-to-refresh is running
                            if (!binding.refreshLayout.isRefreshing) {
                                showAdPopup(it)
                            }
                        }
                        // Null or empty lists leave the current banner and grid as they are
                        // instead of clearing them.
                        bannerList?.let {
                            if (it.isNotEmpty()) {
                                setBannerImages(it)
                            }
                        }
                        navigationList?.let {
                            if (it.isNotEmpty()) {
                                navAdapter?.updateData(navigationList ?: emptyList())
                            }
                        }
                    }
                    // Runs even when the response is null, so the spinner stops on any success.
                    binding.refreshLayout.isRefreshing = false
                },
                { t ->
                    binding.refreshLayout.isRefreshing = false
                    // Other error types only stop the spinner and show nothing.
                    if (t is QuavoRiaThrowable) {
                        activity?.apply {
                            FixedToastUtils.show(this, t.msg)
                        }
                    }
                }
        )
    }

    private fun setBannerImages(list: List<CollegeItemInfo>) {
        binding.banner.setImageLoader(GlideImageLoader(1))
        binding.banner.setImages(list)
        binding.banner.isAutoPlay(true)
        binding.banner.setDelayTime(3000)
        binding.banner.setIndicatorGravity(6)
        // Positions index the same list given to setImages, so a tap maps straight onto its
        // CollegeItemInfo.
        binding.banner.setOnBannerListener { position ->
            val itemInfo = list[position]
            val from = "示例学院页"
            activity?.apply { CommonClickEvent.handleCollegeItemClick(this, itemInfo, from) }
        }
        binding.banner.setOnPageChangeListener(PageChangeListener())
        binding.banner.start()

    }

    private fun initNetworkHelper() {
        networkHelper = NetworkMonitor(activity)
        networkHelper?.start()
        networkHelper?.setListener(NetworkListener())
    }

    fun setupViews() {
        SwipeRefreshHelper.setup(binding.refreshLayout)
        binding.refreshLayout.setOnRefreshListener {
            loadHomeData()
            binding.webView.loadUrl(UrlConstant.getCollegeHomeUrl())
        }
        binding.labelList.apply {
            // Five label cells per row.
            layoutManager = GridLayoutManager(activity, 5)
            adapter = navAdapter
        }
        adjustBannerHeight()
    }

    /**
     * Keeps the banner 30dp narrower than the screen at a 2.7:1 ratio: on a 1080 px screen at
     * density 3, width is 1080 - 90 = 990 and height is 990 / 2.7 = 366.67, truncated to 366.
     */
    private fun adjustBannerHeight() {
        val bannerLP = binding.banner.layoutParams
        activity?.apply {
            bannerLP.width = KeyboardUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 30F)
            bannerLP.height = (bannerLP.width / 2.7).toInt()
        }
        binding.banner.layoutParams = bannerLP
    }

    /**
     * Each call builds a new popup; only the newest is kept in adPopup for onDestroy to dismiss.
     */
    private fun showAdPopup(adInfo: CollegeItemInfo?) {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_collgeg_home_ad, null, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dismiss = view.findViewById<ImageView>(R.id.dismiss)
        val ad = view.findViewById<ImageView>(R.id.adImg)
        Glide.with(App.applicationContext)
                .load(adInfo?.img)
                .placeholder(R.drawable.bg_default_poster)
                .into(ad)
        ad.setOnClickListener { v ->
            activity?.apply {
                // A guest tap opens login and returns, leaving the popup open and reporting no
                // click.
                if (UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(this)
                    return@setOnClickListener
                }
                if (adInfo != null) {
                    // A missing id is reported as an empty string.
                    reportAdClick(adInfo.id ?: "")
                    CommonClickEvent.handleCollegeItemClick(this, adInfo, "示例学院页")
                    popup.dismiss()
                }
            }
        }
        dismiss.setOnClickListener {
            // Closing the ad is reported through the same click endpoint.
            reportAdClick(adInfo?.id ?: "")
            popup.dismiss()
        }
        adPopup = popup
        // With a background set and outside touches enabled, a touch outside the popup dismisses
        // it.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isOutsideTouchable = true
        popup.showAsDropDown(binding.webView)
    }

    /**
     * Success is ignored; only QuavoRiaThrowable failures surface as a toast.
     */
    private fun reportAdClick(id: String) {
        RestClient.get().collegeAdClickEvent(id).subscribe(
                { },
                {
                    if (it is QuavoRiaThrowable) {
                        activity?.apply { FixedToastUtils.show(this, it.msg) }
                    }
                }
        )
    }

    /**
     * The resize callback only logs the height it receives and changes no layout.
     */
    inner class WebHeightBridge {
        @JavascriptInterface
        fun resize(height: Int) {
            LogUtil.d("measuredHeight=$height")
        }
    }

    /**
     * setupViews must come first so the refresh listener and the grid adapter exist before any
     * response arrives.
     */
    override fun afterCreate(bundle: Bundle?) {
        setupViews()
        loadHomeData()
        initWebView()
        CommonRequestUtils.getPlayParams()

    }

    fun initWebView() {
        val settings = binding.webView.settings
        val web = binding.webView
        web.setupWebView(this.activity)
        settings.domStorageEnabled = true
        // Every link in the page is handed to the native click handling instead of loading in place
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                activity?.apply { CommonClickEvent4Web.clickEvent(this, url ?: "", "示例学院页") }
                // Returning true stops the WebView from navigating, so the home page stays in
                // place after a tap.
                return true
            }
        }
        binding.webView.loadUrl(UrlConstant.getCollegeHomeUrl())
    }


    override fun getLayoutView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentHomeCollegeBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        networkHelper?.stop()
        // The WebView itself is kept here and destroyed only in onDestroy.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
    }

    // BaseFragment keeps this view for the fragment's life, so the load, the popup and the page are released only with the fragment.
    override fun onDestroy() {
        homeLoad?.unsubscribe()
        homeLoad = null
        adPopup?.dismiss()
        adPopup = null
        // Guarded because binding is lateinit and would throw if getLayoutView never ran.
        if (mRootView != null) binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Show and hide transactions do not call onPause or onResume, so autoplay is toggled here as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            binding.banner.startAutoPlay()
        } else {
            binding.banner.stopAutoPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        binding.banner.startAutoPlay()
    }

    /**
     * Loads the page from the string resource, not from UrlConstant as a refresh does.
     */
    fun reloadContent() {
        loadHomeData()
        activity?.apply {
            binding.webView.loadUrl(getString(R.string.college_home_h5_url))
        }
    }
}
