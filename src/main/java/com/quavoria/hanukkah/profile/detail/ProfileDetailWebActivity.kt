/*
 * Shows a lawyer profile as a web page in a WebView and lets the viewer claim it. onCreate reads
 * profileId from the intent, creates the presenter, starts loading the page with the refresh
 * spinner showing, and asks the presenter for the basic profile. The presenter answers through the
 * view callbacks, chiefly showProfileBasic, which stores profileInfo and reveals the header
 * button. Pressing that button opens one of three dialogs, chosen by login and certification
 * state, and only the claim branch calls back into the presenter. Links tapped inside the page are
 * handed to MatchUrlUtils instead of being followed by the WebView.
 */
package com.quavoria.hanukkah.profile.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.data.ProfileBasicInfo
import com.quavoria.network.RestClient
import com.quavoria.network.data.BasicUserInfoResponse
import com.quavoria.user.certification.LawyerCertificationStepOneActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.MatchUrlUtils
import app.binding.ProfileWebBinding

/**
 * This activity is used to show profile web page
 *
 */
class ProfileDetailWebActivity : BaseActivity(), ProfileDetailContract.ProfileDetailView {

    private lateinit var binding: ProfileWebBinding
    /**
     * Stays null until showProfileBasic runs, so the header text and the claim dialog read it with
     * safe calls.
     */
    private var profileInfo: ProfileBasicInfo? = null
    /**
     * The toolbar's own background drawable, captured in onCreate so that setToolbarAlpha can fade
     * it without replacing it.
     */
    private var toolbarBackground: Drawable? = null

    private var profileId: String? = null
    /**
     * Assigned only after the userId redirect check in onCreate, so it is still null when the
     * activity finishes early; that is why every call goes through ?.
     */
    var presenter: ProfileDetailContract.ProfileDetailPresenter? = null

    /**
     * A logged-in user with certificationType 0 is asked to confirm the claim. Any other logged-in
     * user is offered certification instead. With no login, the dialog leads to the login screen.
     */
    private fun showClaimDialog() {
        if (UserSessionCache.getLoginUserInfo() != null) {
            val user = UserSessionCache.getLoginUserInfo()
            if (user != null && user.certificationType == 0) {
                DialogUtil.createDialog(this@ProfileDetailWebActivity, "名片认领", "您是${profileInfo?.lawFirm}的${profileInfo?.lawyerName}律师吗？", "认领", "取消", { dialog, which -> this.claimProfile(this, dialog, which) }, { dialog, which -> onClaimCancel(dialog, which) })
            } else {
                DialogUtil.createDialog(this@ProfileDetailWebActivity, "提示", "认证律师后才能认领", "去认证", getString(R.string.cancel), { dialog, which -> this.startCertification(this, dialog, which) }, { dialog, which -> onCertifyCancel(dialog, which) })
            }
        } else {
            DialogUtil.createDialog(this@ProfileDetailWebActivity, "提示", "登录后才能认领", "去登录", getString(R.string.cancel), { dialog, which -> this.goToLogin(this, dialog, which) }, { dialog, which -> onLoginCancel(dialog, which) })
        }
    }

    private fun claimProfile(activity: ProfileDetailWebActivity, dialog: DialogInterface, which: Int) {
        // Throws if profileId is null; a missing lawyerName is sent as empty. The button that leads
        // here only appears after showProfileBasic has set profileInfo, but lawyerName itself may still be null.
        presenter?.claimProfile(profileId!!, profileInfo?.lawyerName ?: "")
    }

    private fun startCertification(activity: ProfileDetailWebActivity, dialog: DialogInterface, which: Int) {
        activity.startActivity(Intent(activity, LawyerCertificationStepOneActivity::class.java))
    }

    private fun goToLogin(activity: ProfileDetailWebActivity, dialog: DialogInterface, which: Int) {
        NativeRouter.openLogin(activity)
    }

    /**
     * The label is the profile_me string followed by lawyerName. Kotlin string concatenation turns
     * a null name into the text "null".
     */
    private fun updateHeader() {
        binding.btn.visibility = View.VISIBLE
        binding.btn.text = getString(R.string.profile_me) + profileInfo?.lawyerName
        binding.btn.setOnClickListener{ onMeButtonClick(this, it) }
    }

    private fun onMeButtonClick(activity: ProfileDetailWebActivity, v: View) {
        activity.showClaimDialog()
    }

    private fun startRefreshing(binding: ProfileWebBinding) {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Maps a 0..1 fraction to the drawable's 0..255 alpha, truncating. For example, 0.5 gives
     * 127.5 and becomes 127, and the 0f passed in onCreate makes the toolbar fully transparent.
     */
    private fun setToolbarAlpha(alpha: Float) {
        val real = (alpha * 255).toInt()
        toolbarBackground?.alpha = real
        binding.mainToolbar.setBackgroundDrawable(toolbarBackground)
    }

    private fun initWebView() {
        // Posting defers switching the spinner on until the layout has been processed, instead of
        // setting it during onCreate.
        binding.swipeRefreshLayout.post {
            startRefreshing(binding) }
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        val webSettings = binding.webProfile.settings
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // 设置可以支持缩放
        webSettings.setSupportZoom(true)
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= 21) {
            // 5.0以上混合页面只允许加载http图片等被动内容，不允许加载http脚本
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The spinner is stopped only in onPageFinished. The layout is also disabled there, so
        // pulling down cannot start a refresh after the first load. The page URL is built from
        // HANUKKAH_URL plus profiles/profile/<profileId>/page and sent with the headers from
        // CommonUtils.addHeader().
        binding.webProfile.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.swipeRefreshLayout.isRefreshing = false
                binding.swipeRefreshLayout.isEnabled = false
            }

            /**
             * 证书校验失败时取消加载
             */
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // A certificate error cancels the load instead of proceeding, so the page is not
                // shown.
                handler?.cancel()
            }

            // Returning true for every URL means the WebView never navigates on its own. Non-null
            // URLs are routed with the "profile" source, and a null URL is simply swallowed.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    MatchUrlUtils.urlRouter(this@ProfileDetailWebActivity, url,"profile",null)
                }

                return true
            }
        }
        //进行加载
        binding.webProfile.loadUrl("${RestClient.get().HANUKKAH_URL}profiles/profile/${profileId}/page", CommonUtils.addHeader())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar flags are set before super.onCreate, ahead of the layout being inflated.
        statusBarFontDark = false
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        binding = ProfileWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setUpActionBar()
        // Must run before setToolbarAlpha, which changes the alpha of this captured drawable.
        toolbarBackground = binding.mainToolbar.background
        setToolbarAlpha(0f)
        // A null title leaves the transparent toolbar without title text.
        this.title = null
        profileId = intent.getStringExtra("profileId")
        // A deep link may name the user instead of the profile: that opens the user's page, as a
        // profile tied to a user does in showProfileBasic.
        if (profileId == null && intent.hasExtra("userId")) {
            CommonUtils.identityByUserId(this, intent.getStringExtra("userId"))
            finish()
            return
        }

        // The presenter is created only after the early-finish branch, so a redirected launch
        // never starts a request.
        presenter = ProfileDetailPresenter(this)
        initWebView()
        presenter?.loadProfileBasic(profileId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work when the screen goes away; a null presenter from an
        // early finish is skipped.
        presenter?.onDestroy()
    }

    override fun showBasicUserInfo(basicUserInfo: BasicUserInfoResponse?) {
        //nothing to do
    }

    override fun showClaimProfileResult() {
        FixedToastUtils.show(App.getInstance(), "认领成功")
    }

    override fun showDetailUserInfo(fullUserInfo: FullUserInfo) {
        //nothing to do
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.getInstance(), errorDesc)
    }

    override fun showFollowAuthorResult() {
        FixedToastUtils.show(App.getInstance(), "已关注")
    }
    override fun showLoadingIndicator(isShowing: Boolean) {
        //to do nothing
    }

    /**
     * profileInfo and the header are set first. If the profile is tied to a user (non-empty
     * userId), the user's page opens instead and this activity finishes.
     */
    override fun showProfileBasic(profileBasicInfo: ProfileBasicInfo) {
        profileInfo = profileBasicInfo
        updateHeader()
        if (!TextUtils.isEmpty(profileBasicInfo.userId)) {
            CommonUtils.identityByUserId(this, profileBasicInfo.userId)
            finish()
        }
    }

    /**
     * Negative-button callbacks for the three dialogs in showClaimDialog; none of them takes any
     * action.
     */
    private fun onClaimCancel(dialog: DialogInterface, which: Int) {

    }

    private fun onCertifyCancel(dialog: DialogInterface, which: Int) {

    }

    private fun onLoginCancel(dialog: DialogInterface, which: Int) {

    }
    companion object {

        /**
         * Stores profileId under the "profileId" key that onCreate reads.
         */
        fun start(context: Context,profileId: String?) {
            val intent = Intent(context, ProfileDetailWebActivity::class.java)
            intent.putExtra("profileId", profileId)
            context.startActivity(intent)
        }
    }
}
