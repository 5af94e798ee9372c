/*
 * Shows one law regulation as a web page inside a WebView, with a side drawer holding its chapter
 * outline and buttons for sharing, saving to a folder and jumping back to the top. onCreate reads
 * the regulation id, an optional article id and JSON-encoded search conditions from the Intent,
 * loads the page URL built from them and asks the presenter for the detail data in parallel. When
 * the presenter answers through showRegulationDetail, the activity stores the detail, sets the
 * favorite state and fills the expandable outline. After the page finishes loading, JavaScript
 * calls apply the saved font size and jump to the article, and a mask covering the page fades out.
 */
package com.quavoria.hanukkah.regulation.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebRegulationBinding
import college.utils.NativeRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.data.LawRegulationIndexesBean
import com.quavoria.data.LawRegulationInfo
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.folder.FoldersActivity
import com.quavoria.network.RestClient
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.util.CommonUtils
import com.quavoria.util.MatchUrlUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.WebJavascriptInterface
import com.quavoria.util.getImageUrlByJs
import law.regulation.adapter.LawIndexAdapter
import kotlin.properties.Delegates
import java.net.URLEncoder

/**
 * Acts as the view for RegulationDetailContract, so the presenter created in onCreate pushes
 * detail data and font-size changes back through the overridden view methods.
 */
@SuppressLint("SetJavaScriptEnabled")
class RegulationDetailWebActivity : BaseActivity(),
        RegulationDetailContract.RegulationDetailView,
        GridSharedBottomSheetDialog.OnShareMenuClick {

    private lateinit var binding: WebRegulationBinding

    private var adapter: LawIndexAdapter? = null
    private var detailInfo: LawRegulationDetailInfo? = null
    var lawRegulationId: String? = null
    var title: String? = null
    private var searchConditions: ArrayList<SearchCondition>? = null
    var conditions: String? = null
    var articleId: String? = null
    private var dayNightMode: Int? = null

    /**
     * Reading presenter before onCreate assigns it throws IllegalStateException, so listeners and
     * onDestroy rely on onCreate having run first.
     */
    var presenter by Delegates.notNull<RegulationDetailContract.RegulationDetailPresenter>()
    /**
     * The same list instance is handed to the adapter and is refilled, not replaced, on each
     * detail result.
     */
    private val indexes: ArrayList<LawRegulationIndexesBean> = ArrayList<LawRegulationIndexesBean>() //法律法规章节大纲
    /**
     * Used both as the request code for FoldersActivity and as the result code onActivityResult
     * expects back.
     */
    private val requestCode = 2000

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        binding = WebRegulationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("")

        lawRegulationId = intent.getStringExtra("lawRegulationId")
        articleId = intent.getStringExtra("articleId")
        var conditionStr = intent.getStringExtra("condition")

        var token: TypeToken<List<SearchCondition>> = object : TypeToken<List<SearchCondition>>() {}
        // Gson returns null for a null or "null" string, so with no conditions searchConditions
        // stays null and the query part becomes empty.
        searchConditions = Gson().fromJson<ArrayList<SearchCondition>>(conditionStr, token.type)

        presenter = RegulationDetailPresenterImpl(this)

        initWebView()
        setListener()

        // Without a regulation id nothing is loaded: no page, no presenter request, and the mask
        // stays hidden.
        lawRegulationId?.let { id ->
            conditions = searchConditions?.let {
                buildKeywordQuery(it)
            } ?: ""
            dayNightMode = PreferencesUtils.getPreferenceInt(this, "day_night_mode", 1);
            // The mask covers the WebView until showAnimation fades it out after the page has
            // finished loading.
            binding.nightMask.visibility = View.VISIBLE
            // For example, labels "a" and "b" with mode 1 give
            // ".../page?keywords=a&keywords=b&dayNight=1"; with no conditions it is
            // ".../page?dayNight=1", because each keyword pair already ends with "&".
            binding.contentWebView.loadUrl(RestClient.get().HANUKKAH_URL + "lawRegulations/lawRegulation/" + id + "/page?" + conditions
                    + "dayNight=" + dayNightMode, CommonUtils.addHeader())
            presenter.loadRegulationDetail(id)
        }
    }

    private fun buildKeywordQuery(list: ArrayList<SearchCondition>): String {
        val buffer = StringBuffer()
        for (condition in list) {
            // Every condition must carry a label; a null label throws here and aborts onCreate.
            val kw = condition.label!!
            buffer.append("keywords=${URLEncoder.encode(kw, "UTF-8")}&")
        }
        return buffer.toString()
    }

    fun scrollToPosition(id: String) {
        // Asks the page's gotoLocation script to scroll to the element for this id, then toggles
        // the drawer, which closes it when it is open.
        binding.contentWebView.loadUrl("javascript:(gotoLocation('" + id + "'))")
        togglePanel()
    }

    fun setListener() {
//        删除默认分组图标
        binding.expandedList?.setGroupIndicator(null)
        binding.guideButton.setOnClickListener {
            onPanelToggleClick(it)
        }
        binding.guideBack.setOnClickListener {
            onPanelToggleTap(it)
        }

        binding.topButton.setOnClickListener {
            onScrollTopClick(it)
        }

        binding.actionBarLayout.menuIcon.setOnClickListener {
            onShareClick(it)
        }

        binding.favoriteButton.setOnClickListener{
            onFolderClick(it)
        }

    }

    private fun onPanelToggleClick(view: View) {
        togglePanel()
    }

    private fun onPanelToggleTap(view: View) {
        togglePanel()
    }

    private fun onScrollTopClick(view: View) {
        // The scroll runs 300 ms after the tap rather than at once.
        Handler().postDelayed({ scrollWebViewToTop() }, 300)
    }

    private fun scrollWebViewToTop() {
        binding.contentWebView.scrollTo(0, 0)
    }

    private fun onShareClick(view: View) {
        // Taps before the presenter has delivered the detail are ignored.
        detailInfo?.let {
            GridSharedBottomSheetDialog.showBottom(this, 6, it, lawRegulationId, this)
        }
    }

    private fun onFolderClick(view: View) {
        var info = UserSessionCache.getLoginUserInfo()
        // A user who is not logged in is sent to login and nothing is saved.
        if (info == null) {
            NativeRouter.openLogin(this)
            return
        } else {
            detailInfo?.let {
                // Copies the fields FoldersActivity needs from the loaded detail; it is sent as
                // JSON and the outcome comes back in onActivityResult.
                var info = LawRegulationInfo()

                info.id = lawRegulationId
                info.title = detailInfo?.title
                info.effectiveLevel = detailInfo?.effectiveLevel
                info.publishDepartment = detailInfo?.publishDepartment
                info.publishDate = detailInfo?.publishDate
                info.effectiveDate = detailInfo?.effectiveDate
                info.sourceType = 3
                var intent = Intent(this, FoldersActivity::class.java)
                intent.putExtra("regulationDetail", Gson().toJson(info))
                startActivityForResult(intent, requestCode)
            }
        }
    }

    private fun togglePanel() {
        if (binding.drawerLayout.isDrawerOpen(binding.rightDrawerLayout)) {
            binding.drawerLayout.closeDrawer(binding.rightDrawerLayout)
        } else {
            binding.drawerLayout.openDrawer(binding.rightDrawerLayout)
        }
    }

    private fun initWebView() {
        binding.contentWebView.settings.domStorageEnabled = true
        binding.contentWebView.settings.allowContentAccess = true
        binding.contentWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.contentWebView.settings.useWideViewPort = true
        binding.contentWebView.settings.loadWithOverviewMode = true
        //设置支持缩放
        binding.contentWebView.settings.setSupportZoom(true)
        binding.contentWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.contentWebView.settings.loadWithOverviewMode = true
        binding.contentWebView.addJavascriptInterface(WebJavascriptInterface(), WebJavascriptInterface.jsName)
        // Mixed-content mode can only be set from API 21 on, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 以上混合模式只加载http图片等被动内容，不加载http脚本
            binding.contentWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.contentWebView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                // The bar is shown again on each progress update and hidden only when progress
                // reaches 100.
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = progress
                if (progress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        binding.contentWebView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs the script returned by getImageUrlByJs on the loaded page before the font
                // and position scripts.
                binding.contentWebView.loadUrl(getImageUrlByJs())
                var fontSize = PreferencesUtils.getPreferenceFloat(this@RegulationDetailWebActivity, "fontsize", 0.0f)
                if (fontSize > 0) {
                    // The stored value is scaled by ten, so a stored 2.0 becomes "20.0px"; a
                    // stored 0 or missing value keeps the page's own size.
                    var px = "${fontSize * 10}px"
                    binding.contentWebView.loadUrl("javascript:(changeFontSize('" + px + "'))")
                }
                // Jumps to the requested article only when one was passed in through the Intent.
                if (!TextUtils.isEmpty(articleId)) {
                    binding.contentWebView.loadUrl("javascript:(gotoLocation('" + articleId + "'))");
                }
                // The mask fade starts 100 ms after the page reports it has finished.
                Handler().postDelayed({
                    showAnimation()
                },100)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    // Every link is passed to MatchUrlUtils.urlRouter with the "regulation" tag
                    // and the current title, which is still null if the detail has not arrived
                    // yet.
                    MatchUrlUtils.urlRouter(this@RegulationDetailWebActivity, it, "regulation", title)
                }
                // Returning true stops the WebView from navigating itself, so the regulation page
                // stays loaded.
                return true
            }
        }



        //        启用javascript
        binding.contentWebView.settings.javaScriptEnabled = true
    }

    private fun showAnimation() {
        var animator = ObjectAnimator.ofFloat(binding.nightMask, "alpha", 1.0f, 0.0f)
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hiding the view once the alpha reaches 0 keeps the invisible mask from remaining
                // part of the layout.
                binding.nightMask.visibility = View.GONE
            }
        })
        animator.start()
    }

    override fun showLoadingIndicator(loading: Boolean) {
    }

    override fun showError(errorDesc: String) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive before the detail has loaded leave the button unchanged.
        detailInfo?.let {
            if(requestCode==this.requestCode && resultCode==this.requestCode){
                binding.favoriteButton.isSelected = true //收藏夹页只在收藏成功后返回此结果
            }
        }
    }

    override fun showRegulationDetail(lawRegulationDetailInfo: LawRegulationDetailInfo) {
        detailInfo = lawRegulationDetailInfo
        title = lawRegulationDetailInfo.title
        indexes.clear() //先清空之前的数据
        // The button's selected state follows the watched flag from the server each time detail
        // data arrives.
        binding.favoriteButton.isSelected = lawRegulationDetailInfo.watched //选中状态逻辑反着来
        // A null or empty index list hides the outline button and leaves the drawer list without
        // an adapter.
        if (lawRegulationDetailInfo.lawRegulationIndexes==null || (lawRegulationDetailInfo.lawRegulationIndexes?.size
                        ?: 0 <= 0)) {
            binding.guideButton.visibility = View.GONE
            return
        }
        indexes.addAll(lawRegulationDetailInfo.lawRegulationIndexes!!)
        adapter = LawIndexAdapter(this, indexes)
        binding.expandedList.setAdapter(adapter)
        // Every group in the outline is expanded, so all chapters show their entries at once.
        var count = binding.expandedList.getCount()
        //展开所有分组
        if (count > 0) {
            for (position in 0 until count) {
                binding.expandedList.expandGroup(position)
            }
        }
    }

    override fun changeFontSize(px: String) {
        // Called by the presenter; px is inserted into the script as it is, for example "16px".
        binding.contentWebView.loadUrl("javascript:(changeFontSize('" + px + "'))")
    }

    override fun onDestroy() {
        // The presenter is released before the activity finishes its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Conditions are serialized to JSON here and parsed back with a TypeToken in onCreate; a
         * null list is stored as "null" and read back as null.
         */
        fun launch(context: Context, lawRegulationId: String?, articleId: String? = null, conditions: List<SearchCondition>?) {
            val intent = Intent(context, RegulationDetailWebActivity::class.java)
            intent.putExtra("lawRegulationId", lawRegulationId)
            intent.putExtra("articleId", articleId)

            intent.putExtra("condition", Gson().toJson(conditions))

            context.startActivity(intent)
        }
    }

}
