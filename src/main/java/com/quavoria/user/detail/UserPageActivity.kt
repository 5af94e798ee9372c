/*
 * Shows a user's profile page: a WebView loads the server-rendered page for the userId passed in
 * the intent, while a presenter fetches basic user info whose result drives the share menu and a
 * single action button. onCreate checks the id and starts both loads. When the page belongs to the
 * logged-in user, it also refreshes that user through RestClient. userInfo is shared state: the
 * presenter callback fills it, and both the menu and the share action read it.
 */
package com.quavoria.user.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.binding.UserPageBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.BasicUserInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.data.ProfileBasicInfo
import com.quavoria.hanukkah.profile.detail.ProfileDetailContract
import com.quavoria.hanukkah.profile.detail.ProfileDetailPresenter
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.BasicUserInfoResponse
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.user.EditInfoActivity
import com.quavoria.user.LawyerEditInfoActivity
import com.quavoria.user.certification.EditGeneralInfoActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.MatchUrlUtils

class UserPageActivity : BaseActivity(), ProfileDetailContract.ProfileDetailView {

    private lateinit var binding: UserPageBinding

    private var shareMenuItem: MenuItem? = null
    /**
     * The toolbar background is captured once in onCreate. setHeaderAlpha changes its alpha and
     * assigns it back.
     */
    private var backgroundDrawable: Drawable? = null
    /**
     * This stays null until showBasicUserInfo delivers a response, though onOptionsItemSelected
     * may fill it from the session instead.
     */
    private var userInfo: BasicUserInfo? = null

    /**
     * Created on first use, which is the getBasicUserInfo call in onCreate.
     */
    val presenter: ProfileDetailContract.ProfileDetailPresenter by lazy { ProfileDetailPresenter(this) }

    /**
     * Chooses the button state from the response. A logged-out viewer sees no button. On the
     * viewer's own page (equal ids) it shows the edit-profile label. For another user of type 1 it
     * shows the follow label, or hides the button if already followed. Any other type hides it. A
     * null response gives isFollow false and a null userInfo.
     */
    private fun updateFollowButton(basicUserInfoResponse: BasicUserInfoResponse?) {

        userInfo = basicUserInfoResponse?.userInfo
        val isFollow = basicUserInfoResponse?.followed ?: false
        val isLayer = userInfo?.type == 1
        val id = userInfo?.userId

        val condition1 = id.equals(UserSessionCache.loginUserInfo?.userId)
        val condition2 = UserSessionCache.loginUserInfo != null

        when {
            condition2 -> {
                binding.btn.visibility = View.VISIBLE
                when {
                    condition1 -> {
                        binding.btn.text = getString(R.string.edit_profile)
                    }
                    isLayer -> when {
                        isFollow -> {
                            binding.btn.visibility = View.GONE
                        }
                        else -> {
                            binding.btn.text = getString(R.string.author_follow)
                        }
                    }
                    else -> {
                        binding.btn.visibility = View.GONE
                    }
                }
            }
            else -> {
                binding.btn.visibility = View.GONE
            }
        }

        // The click is dispatched on the button's current label, compared with the string
        // resources. Changing either the resource texts or the labels set above changes which
        // branch runs, and an unmatched label just hides the button.
        binding.btn.setOnClickListener {
            val content = binding.btn.text
            when (content) {
                getString(R.string.edit_profile) -> {
                    // A certificationType of -1 opens EditInfoActivity and 0 opens
                    // LawyerEditInfoActivity. Every other value, including null, opens
                    // EditGeneralInfoActivity.
                    when ((UserSessionCache.loginUserInfo?.certificationType)) {
                        -1 -> {
                            startActivity(Intent(this@UserPageActivity, EditInfoActivity::class.java))
                        }
                        0 -> {
                            startActivity(Intent(this@UserPageActivity, LawyerEditInfoActivity::class.java))
                        }
                        else -> {
                            startActivity(Intent(this@UserPageActivity, EditGeneralInfoActivity::class.java))
                        }
                    }
                }
                getString(R.string.author_follow) -> {
                    presenter.followAuthor(UserSessionCache.loginUserInfo?.userId, userInfo?.userId)
                }
                else -> {
                    binding.btn.visibility = View.GONE
                }
            }
        }

    }

    private fun setupWebView(userId: String) {

        val showRefreshing = { binding.swipeRefreshLayout.isRefreshing = true }
        // Queued through post so the spinner is set on a later pass of the UI thread instead of
        // during onCreate. onPageFinished turns it off again.
        binding.swipeRefreshLayout.post { showRefreshing() }
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))

        binding.webProfile.settings.apply {
            domStorageEnabled = true
            allowContentAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        binding.webProfile.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Stops the spinner started in setupWebView and enables pull gestures once the
                // page has loaded.
                binding.swipeRefreshLayout.isRefreshing = false
                binding.swipeRefreshLayout.isEnabled = true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Every SSL error cancels the load instead of proceeding.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { MatchUrlUtils.urlRouter(this@UserPageActivity, it, "profile", null) }
                // Returning true for every URL keeps the WebView from navigating on its own. Links
                // go to MatchUrlUtils.urlRouter with the string profile, and a null url does
                // nothing.
                return true
            }
        }

        if (!isEmpty(userId)) {
            // Example: userId abc gives HANUKKAH_URL followed by users/user/abc/page, loaded with
            // the headers from CommonUtils.addHeader().
            val url = "${RestClient.get().HANUKKAH_URL}users/user/$userId/page"
            binding.webProfile.loadUrl(url, CommonUtils.addHeader())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        // Captured before setHeaderAlpha(0f), which needs it to start the toolbar fully
        // transparent.
        backgroundDrawable = binding.mainToolbar.background
        setHeaderAlpha(0f)
        title = null
        val userId = intent?.getStringExtra("userId") ?: ""
        // A missing or blank id shows an error toast and finishes the activity.
        if (userId.isBlank()) {
            FixedToastUtils.show(App.context, "用户信息错误请重试")
            finish()
        }
        setupWebView(userId)
        presenter.getBasicUserInfo(userId)
        // Only on the logged-in user's own page is the token refreshed. The result replaces the
        // cached login info, and only QuavoRiaThrowable failures get printed while others are
        // ignored.
        if (userId == UserSessionCache.loginUserInfo?.userId) {
            RestClient.get().refreshToken().subscribe({
                UserSessionCache.loginUserInfo = it
            }, {
                if (it is QuavoRiaThrowable) {
                    it.printStackTrace()
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wsuser, menu)
        shareMenuItem = menu.findItem(R.id.action_share)

        // Share stays hidden until user info is loaded, and showBasicUserInfo makes it visible
        // later. If the info arrived before the menu was built, the item keeps its inflated
        // visibility.
        if (userInfo == null) {
            shareMenuItem?.isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val fullUserInfo = UserSessionCache.fullUserInfo
        if (id == R.id.action_share) {
            // Without loaded info, this falls back to the session's full info, that is the
            // logged-in user's own, before opening the share sheet. userInfo is still null if both
            // are missing.
            if (userInfo == null && fullUserInfo != null) {
                with(fullUserInfo) {
                    userInfo = BasicUserInfo(userId, realName, avatarUrl, company, description, region = region)
                }
            }
            GridSharedBottomSheetDialog.showBottom(this, 5, userInfo, null, null)
        }
        // Returns the superclass result even after handling share.
        return super.onOptionsItemSelected(item)
    }

    /**
     * These contract callbacks are not used by this screen and do nothing.
     */
    override fun showClaimProfileResult() {

    }

    override fun showDetailUserInfo(fullUserInfo: FullUserInfo) {

    }

    override fun showFollowAuthorResult() {
        FixedToastUtils.show(App.context, "关注成功")
        // Hiding the button after a successful follow stops the follow request from being sent
        // again on this page.
        binding.btn.visibility = View.GONE
    }

    override fun showLoadingIndicator(loading: Boolean) {

    }

    override fun showProfileBasic(profileBasicInfo: ProfileBasicInfo) {

    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.context, errorDesc)
    }

    override fun showBasicUserInfo(basicUserInfo: BasicUserInfoResponse?) {
        // Made visible here because onCreateOptionsMenu hid it while userInfo was null.
        shareMenuItem?.isVisible = true
        updateFollowButton(basicUserInfo)
    }



    companion object {

        fun start(context: Context, userId: String?) {
            // A null or blank id starts nothing. FLAG_ACTIVITY_NEW_TASK lets callers pass a
            // context that is not an activity.
            if (!userId.isNullOrBlank()) {
                val it = Intent(context, UserPageActivity::class.java)
                it.putExtra("userId", userId)
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(it)
            }
        }

        private fun UserPageActivity.setHeaderAlpha(alpha: Float) {
            // Maps 0..1 onto the drawable's 0..255 range, truncating: 0f gives 0, 0.5f gives 127
            // and 1f gives 255. Assigning the background again applies the changed drawable to the
            // toolbar.
            val viewAlpha = (alpha * 255).toInt()
            backgroundDrawable?.alpha = viewAlpha
            binding.mainToolbar.background = backgroundDrawable
        }


    }


}
