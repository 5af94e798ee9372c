/*
 * Drives the "mine" tab: a fragment that shows either an inline phone/password and WeChat login
 * form or the signed-in user's profile panel, with menu entries that open other screens. Several
 * RestClient requests write profile data into UserSessionCache, and updateView redraws the badges
 * and the logged-out state from that shared cache. Requests are kept in a list, so hiding the
 * fragment or destroying its view cancels them. EventBus delivers WeChat login events between
 * afterCreate and onDestroyView. Data is reloaded on every resume and each time the fragment
 * becomes visible again.
 */
package com.quavoria.user.refactor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.MineDetailBinding
import app.binding.WsMinePageBinding
import college.my.private_.LearningSummaryNewActivity
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.WxHolder
import com.quavoria.core.BaseFragment
import com.quavoria.core.WSConstant
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.hanukkah.folder.FavoriteFolderActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.BalanceResponse
import com.quavoria.network.data.CollegeLoginInfo
import com.quavoria.network.data.TempUserInfoResponse
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.opportunity.order.list.MyNewOpportunityListActivity
import com.quavoria.other.SettingsActivity
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.user.AccountUpgradeActivity
import com.quavoria.user.LoginActivity
import com.quavoria.user.RegisterActivity
import com.quavoria.user.ResetPasswordActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.user.account.MyAccountActivity
import com.quavoria.user.account.RecordsOfConsumptionActivity
import com.quavoria.user.authentication.NewVerificationWebViewActivity
import com.quavoria.user.videocache.VideoCacheActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.PreferencesUtils
import com.zxing.CaptureActivity
import extension.KeyboardUtils
import extension.SwipeRefreshHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import com.permissionx.guolindev.PermissionX

class WsMineFragment : BaseFragment() {
    internal lateinit var binding: WsMinePageBinding
    internal var retryLimit = 5
    internal var loginSubscription:Subscription?=null
    /**
     * Holds the subscriptions started by loadSelfUserInfo, autoLoginCollege and
     * loadCertificationStatus so that unsubscribeAll can cancel them together.
     */
    private val subscriptions = ArrayList<Subscription>()
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The view is not attached to the container here, because the container adds it itself;
        // every other method reaches its views through this binding.
        binding = WsMinePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in afterCreate; without it the bus would keep this fragment
        // and deliver WeChat events to a view that no longer exists.
        EventBus.getDefault().unregister(this)
        unsubscribeAll()
    }


    override fun afterCreate(savedInstanceState: Bundle?) {
        // Registration comes before the listeners are bound, so a WeChat event can reach
        // weChatLogin, the only subscriber method here.
        EventBus.getDefault().register(this)
        // Draws the first state from UserSessionCache alone; the network reload happens later in
        // onResume.
        updateView()
        bindMenuListeners()
        bindLoginListeners()
    }
    /**
     * Resets every logged-in element: it hides the balance, the badges and the profile and
     * certification entries, and shows the default avatar drawable as placeholder. Pull-to-refresh
     * is disabled so a refresh cannot start without a session.
     */
    private fun showLoggedOutView(){
            val d= binding.mineDetail
            d.userName.text="登录/注册"
            d.swipeRefreshLayout.isEnabled=false
            d.exclusiveProfile.visibility=View.GONE
            d.lawyerAuthentication.visibility=View.GONE
            d.txtBalance.text=""
            d.txtBalance.visibility=View.GONE
            d.imgIdentity.visibility=View.GONE
            d.imgAuthor.visibility=View.GONE
            Glide.with(App.appContext()).load("").placeholder(R.drawable.icon_my_avatar_default).into(d.headAvatar)
    }


    /**
     * Redraws only from cached session state, without network calls, so the loaders call it again
     * after each response updates the cache. While fullUserInfo is still null the badges keep
     * their previous state. The certification and exclusive profile entries are not touched here;
     * loadCertificationStatus sets them.
     */
    private fun updateView() {
            if(UserSessionCache.loginUserInfo==null){
                showLoggedOutView()
                return
            }
            val d= binding.mineDetail
            d.swipeRefreshLayout.isEnabled=true
            d.lyRoot.visibility=View.VISIBLE
            if(UserSessionCache.fullUserInfo!=null){
                // Certification state 3 is the only value that shows the identity badge; any other
                // state, or no certification data yet, hides it.
                if(UserSessionCache.authenticationCenterInfo!=null&&
                    UserSessionCache.authenticationCenterInfo?.state==3){
                    d.imgIdentity?.visibility=View.VISIBLE
                    d.imgIdentity?.setImageResource(R.drawable.icon_identity_lawyer)
                }else{
                    d.imgIdentity?.visibility=View.GONE
                }
                // Type 1 is the only value that shows the author badge and arms its click handler,
                // which only shows a toast.
                if(UserSessionCache.fullUserInfo?.type==1){
                    d.imgAuthor.visibility=View.VISIBLE
                    d.imgAuthor.setOnClickListener {
                        onAuthorClick(it)
                    }
                }else{
                    d.imgAuthor.visibility=View.GONE
                }

            }
    }
    private fun onAuthorClick(view: View){
        FixedToastUtils.show(App.appContext(), "我是作者")
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view reloads from the network and redraws; hiding cancels in-flight
        // requests so their callbacks do not update a hidden view.
        if(!hidden){
            loadUserData()
            updateView()
        }
        else{
            unsubscribeAll()
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from login, settings or account screens picks up
        // session changes; loadUserData does nothing while logged out.
        loadUserData()
        updateView()
    }

    private fun bindLoginListeners() {
        val l=binding.mainLoginLayout
        // The WeChat entry is shown only when the WeChat app is installed, since authorization
        // goes through it.
        if (WxHolder.wxApi.isWXAppInstalled) {
            l.weChatLoginText.visibility = View.VISIBLE
        } else {
            l.weChatLoginText.visibility = View.GONE
        }
        l.registerLayout.setOnClickListener {
          activity?.let {
               it.startActivity(
                   Intent(activity, RegisterActivity::class.java)
               )
          }
        }

        l.forgetPasswordText.setOnClickListener {
            startActivity(Intent(activity, ResetPasswordActivity::class.java))
        }
        l.weChatLoginText.setOnClickListener {
            // WeChat login is refused until the agreement box is ticked, the same check that
            // attemptLogin applies.
            if (l.agreementCheckBox.isChecked) {
                WxLoginHelper.startWxAuth()
            } else {
                FixedToastUtils.show(App.appContext(), "请勾选同意《用户服务协议》和《隐私政策》")
            }
        }

        l.loginButton.setOnClickListener { attemptLogin() }

        // Clears only the phone field; the password stays as typed.
        l.clearPhoneIcon.setOnClickListener { l.phoneEdit.setText("") }

        l.userAgreementText.setOnClickListener {
            activity?.let {
                WebViewActivity.start(it, "用户服务协议", UrlConstant.agreementUrl)
            }
        }

        l.privacyText.setOnClickListener {
            activity?.let { WebViewActivity.start(it,"隐私政策",UrlConstant.privacyUrl) }
        }
    }

    /**
     * Checks run in the order phone, password, agreement and stop at the first failure with a
     * single toast; for example a filled phone with an empty password shows only the password
     * message. Inputs are trimmed, so a field holding only spaces counts as empty.
     */
    private fun attemptLogin() {
        val u = binding.mainLoginLayout.phoneEdit.text.toString().trim()
        val p = binding.mainLoginLayout.passwordEdit.text.toString().trim()
        if (TextUtils.isEmpty(u)) {
            FixedToastUtils.show(App.appContext(), R.string.phone_no_empty)
            return
        } else if (TextUtils.isEmpty(p)) {
            FixedToastUtils.show(App.appContext(), R.string.password_no_empty)
            return
        }
        if (!binding.mainLoginLayout.agreementCheckBox.isChecked) {
            FixedToastUtils.show(App.appContext(), "请勾选同意《用户服务协议》和《隐私政策》")
            return
        }
        // The progress dialog is null when the fragment has no activity, which is why every later
        // use is null-safe.
        val dialog = activity?.let { DialogUtil.showProgressDialog(it, "正在登录", null) }
        dialog?.show()
        KeyboardUtils.hideKeyboard(this, binding.mainLoginLayout.passwordEdit)
        // On success the response goes to PhoneLoginChecker together with this fragment, the
        // dialog and the trimmed credentials; the error lambda always closes the dialog.
        RestClient.get().login(u, p).subscribe(PhoneLoginChecker(this, dialog, u, p), { e ->
            loginSubscription?.unsubscribe()
            // Errors other than QuavoRiaThrowable close the dialog without any message.
            if (e is QuavoRiaThrowable) {
                FixedToastUtils.show(App.appContext(), e.msg)
            }
            dialog?.dismiss()
        })
    }

    /**
     * When the server asks for a password change, the session is not stored and the credentials go
     * to AccountUpgradeActivity as the extras "account" and "pwd". Otherwise the response's user
     * becomes the cached session, its token is saved (an empty string when absent), the
     * new-message counter is reset to 0, and the follow-up checks and loads run. Both input fields
     * are cleared in either case so the credentials do not stay on screen.
     */
    internal fun handleLoginResult(
        userInfoResponse: UserInfoResponse,
        u: String,
        p: String,
        type: String
    ) {
        if (userInfoResponse.notifyChangePassword) {
            val intent = Intent(activity, AccountUpgradeActivity::class.java)
            intent.putExtra("account", u)
            intent.putExtra("pwd", p)
            startActivity(intent)
        } else {
            UserSessionCache.loginUserInfo = userInfoResponse.userInfo
            activity?.let {
                PreferencesUtils.setPreference(it, "user.token", userInfoResponse.userInfo?.token ?: "")
                PreferencesUtils.setPreference(it, WSConstant.messageNewKey, 0)
            }
            login4College()
            // Broadcasts the login to other bus subscribers; this fragment's own weChatLogin
            // ignores the "message_login" type.
            EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
            CommonRequestUtils.checkUserType()
            FixedToastUtils.show(App.appContext(), R.string.login_success)
            LeanCloudCreateConnectUtil.createConnect()
            CommonRequestUtils.checkAuthStatus()
            // These run last, after the session was set above, because both return early or show
            // the logged-out view while loginUserInfo is null.
            loadUserData()
            updateView()

        }
        binding.mainLoginLayout.phoneEdit.setText("")
        binding.mainLoginLayout.passwordEdit.setText("")
    }
    /**
     * Most entries share one guard: while UserSessionCache.isLoggedOut is true they open
     * LoginActivity and return instead of the target screen. The settings, help and recommend-app
     * entries have no guard and also open for logged-out users.
     */
    private fun bindMenuListeners() {
        val m=binding.mineDetail
        SwipeRefreshHelper.setup(m.swipeRefreshLayout)
        // Pull-to-refresh reloads all profile data; the spinner is stopped by the callbacks in
        // loadSelfUserInfo or by unsubscribeAll.
        m.swipeRefreshLayout.setOnRefreshListener{
            loadUserData()
        }
        m.btnSettings.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }
        m.myCourse.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            activity?.let {
                LearningSummaryNewActivity.start(it)
            }
        }
        m.lyFolder.setOnClickListener{
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            startActivity(Intent(activity, FavoriteFolderActivity::class.java))
        }
        m.myFavorite.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            startActivity(Intent(activity, CollectCourseAndArticleActivity::class.java))
        }

        m.myOpportunityOrder.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            startActivity(Intent(activity, MyNewOpportunityListActivity::class.java))
        }
        // Guarded against rapid repeated taps
        m.lyAccount.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if(UserSessionCache.isLoggedOut){
                    activity?.let {
                        LoginActivity.launch(it)
                    }
                    return
                }
                startActivity(Intent(activity, MyAccountActivity::class.java))
            }
        })
        m.lyRecord.setOnClickListener{
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            startActivity(Intent(activity, RecordsOfConsumptionActivity::class.java))
        }
        m.lyCoupon.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            startActivity(Intent(activity, CouponListActivity::class.java))
        }
        m.lyFollow.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            activity?.startActivity(Intent(activity, AuthorFollowActivity::class.java))
        }

        m.lyAssociation.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            activity?.let {
                // The URL carries the user id, the college token and the phone as query parameters
                // so the web page can identify the user.
                val url = it.getString(R.string.college_h5_url) +
                        "lawSocietySection" + "?userId=" + UserSessionCache.loginUserInfo?.hanukkahUserId +
                        "&token=" + PreferencesUtils.getCollegeToken(App.appContext()) + "&phone=" +
                        UserSessionCache.loginUserInfo?.phone + "&from=app"
                CollegeCommonWebViewActivity.launch(it, url, null, true, "#4187F2")

            }
        }

        m.lyHelp.setOnClickListener {
            activity?.let {
                // A missing name, phone or email becomes an empty string, so every parameter is
                // present; for example with only phone 123 known the query reads
                // "?name=&phone=123&email=" followed by the "#/WSHelpAppPage" fragment.
                val url = it.getString(R.string.mine_help_base_url) + "?name=" +
                        (UserSessionCache.fullUserInfo?.realName?:"") + "&phone=" +
                        (UserSessionCache.loginUserInfo?.phone?:"") + "&email=" +
                        (UserSessionCache.fullUserInfo?.email?:"") + "#/WSHelpAppPage"
                WebViewActivity.start(it, "帮助中心", url)
            }
        }


        // Both scan entries lead to the same permission request, which opens the scanner only
        // after consent.
        m.lyQrCode.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            requestCameraPermission()
        }

        m.qrCodeScan.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            requestCameraPermission()
        }

        m.lyRecommendApp.setOnClickListener {
            activity?.let { it1 -> GridSharedBottomSheetDialog.showBottom(it1, 1, null, null, null) }
        }
        // Tapping the header or the avatar opens the user's own detail page; the two handlers are
        // identical.
        m.lyHead.setOnClickListener {
            activity?.let { it1 ->
                if(UserSessionCache.isLoggedOut){
                    LoginActivity.launch(it1)
                    return@setOnClickListener
                }

                UserDetailPageActivity.start(it1,UserSessionCache.loginUserInfo?.userId)
            }
        }
        m.lyVideoCache.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            startActivity(Intent(activity, VideoCacheActivity::class.java))
        }

        m.headAvatar.setOnClickListener {
            activity?.let { it1 ->
                if(UserSessionCache.isLoggedOut){
                    LoginActivity.launch(it1)
                    return@setOnClickListener
                }
                UserDetailPageActivity.start(it1,UserSessionCache.loginUserInfo?.userId)
            }
        }

        m.exclusiveProfile.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
               activity?.let {
                   LoginActivity.launch(it)
               }
                return@setOnClickListener
            }
            // Besides the logged-out flag, a non-null userId is required before anything opens.
            if (UserSessionCache.loginUserInfo == null||UserSessionCache.loginUserInfo?.userId == null) return@setOnClickListener
            activity?.let {
                // The card page opens only for certification state 3; with any other state the tap
                // does nothing. A cached legalUserInfo selects the authenticated start, otherwise
                // the card-parameter start is used.
                if (UserSessionCache.authenticationCenterInfo?.state == 3) {
                    val url = "${context?.getString(R.string.kw_h5_base_url)}/card"
                    if(UserSessionCache.legalUserInfo!=null){
                        QuavoRiaActivityWebActivity.startWithAuth(it,url)
                    }else{
                        QuavoRiaActivityWebActivity.startWithCardParams(it, url)
                    }
                    return@setOnClickListener
                }
            }
        }

        m.lawyerAuthentication.setOnClickListener {
            if(UserSessionCache.isLoggedOut){
                activity?.let {
                    LoginActivity.launch(it)
                }
                return@setOnClickListener
            }
            activity?.let {
                // Nothing opens until loadCertificationStatus has filled authenticationCenterInfo,
                // so a tap right after login, before that response arrives, is ignored.
                if(UserSessionCache.authenticationCenterInfo==null){
                    return@setOnClickListener
                }
                // Reads the "collegeToken" preference that autoLoginCollege writes after a
                // successful college login.
                val url = getString(R.string.app_function_url) + "/credentials?userId=" +
                        UserSessionCache.loginUserInfo?.hanukkahUserId + "&token=" +
                        PreferencesUtils.getStringPreference(
                            it,
                            "collegeToken"
                        ) + "&from=app"
                NewVerificationWebViewActivity.startWithoutFinish(it,url, false, "身份认证")
            }
        }

    }

    /**
     * Requests the camera together with external storage read and write. A rationale dialog is
     * shown before the system prompt, and permissions that are permanently denied lead to a dialog
     * pointing to the system settings. The scanner starts only when every listed permission is
     * granted; any denial ends in a short toast.
     */
    private fun requestCameraPermission(){
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = "我们需要访问您的相机和存储权限，以便您可以使用扫码功能，并保存或读取相关图片信息。"
                scope.showRequestReasonDialog(deniedList, message, "同意", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                val message = "您需要手动在“设置”中允许必要的权限"
                scope.showForwardToSettingsDialog(deniedList, message, "同意", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    CaptureActivity.start(activity)
                } else {
                    Toast.makeText(
                        App.appContext(),
                        "您拒绝了访问相机权限将无法使用二维码识别,请允许使用相机",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

            }

    }

    // Refreshes profile, certification state and college session for the logged-in user
    private fun loadUserData(){
        // The four loads start together and are not ordered against each other; each writes its
        // own part of UserSessionCache and the views.
        if(UserSessionCache.loginUserInfo!=null){
            loadSelfUserInfo()
            loadCertificationStatus()
            login4College()
            autoLoginCollege()
        }
    }


    /**
     * The session is read once into a local value, so both requests and the callback work on the
     * same object even if the cache changes in between.
     */
    private fun loadSelfUserInfo() {
        if (UserSessionCache.loginUserInfo == null)
            return
        val loginUserInfo1 = UserSessionCache.loginUserInfo ?: return
        // Avatar and nickname come from this separate request, so they can appear before or after
        // the full profile.
        loadBaseUserInfo(loginUserInfo1.hanukkahUserId)
        // The spinner is stopped in both the success and the error callback, so a pull-to-refresh
        // does not keep spinning after this request ends.
        val subscription = RestClient.get().selfUserInfo(loginUserInfo1.hanukkahUserId)
            .subscribe({ fullUserInfo: FullUserInfo? ->
                binding.mineDetail.swipeRefreshLayout?.isRefreshing = false
                if (fullUserInfo != null) {
                    UserSessionCache.fullUserInfo = fullUserInfo
                    // certificationType is copied onto the login user and written back to the
                    // cache, with -1 when the profile has none.
                    loginUserInfo1.certificationType = fullUserInfo?.certificationType ?: -1
                    UserSessionCache.loginUserInfo = loginUserInfo1
                    updateView()

                }
            }, { e: Throwable? -> binding.mineDetail.swipeRefreshLayout?.isRefreshing = false })
        subscriptions.add(subscription)
    }

    @SuppressLint("SetTextI18n")
    private fun autoLoginCollege(){
        // Runs only when the session has an id. On success the returned college token is saved
        // under "collegeToken", and only then is the coin balance fetched; a response without a
        // token ends the chain there. Errors are only printed.
        UserSessionCache.loginUserInfo?.hanukkahUserId?.let {
            val subscription=
            RestClient.get().automaticLogin(it)
                .subscribe({ collegeLoginInfo: CollegeLoginInfo? ->
                    collegeLoginInfo?.token?.let { token ->
                        activity?.let { act ->
                            PreferencesUtils.setPreference(act,
                                "collegeToken", token)
                        }

                        RestClient.get().balanceCoin()
                            .subscribe(
                                { o-> CoinBalanceUpdater(this).updateBalance(o) },
                                { obj: Throwable -> obj.printStackTrace() })


                    }
                }) { obj: Throwable -> obj.printStackTrace() }
            subscriptions.add(subscription)
        }
    }

    private fun loadCertificationStatus() {
        UserSessionCache.loginUserInfo?.hanukkahUserId?.let {
            val subscription=
                RestClient.get().lawyerCertificationStatus(it)
                    .subscribe({ authenticationCenterInfo ->
                        UserSessionCache.authenticationCenterInfo=authenticationCenterInfo
                        // State 3 hides the certification entry and shows the exclusive profile
                        // entry; any other state does the reverse.
                        if (authenticationCenterInfo.state == 3) {
                            binding.mineDetail.lawyerAuthentication.visibility = View.GONE
                            binding.mineDetail.exclusiveProfile.visibility = View.VISIBLE

                        } else {
                            binding.mineDetail.lawyerAuthentication.visibility = View.VISIBLE
                            binding.mineDetail.exclusiveProfile.visibility = View.GONE
                        }
                    }) { obj: Throwable -> obj.printStackTrace() }
            subscriptions.add(subscription)
        }
    }

    /**
     * Finishes a WeChat login whose session is already in UserSessionCache; with no cached user it
     * does nothing. Like the non-upgrade branch of handleLoginResult, it saves the token, resets
     * the message counter, notifies subscribers and reloads, but it does not call login4College or
     * checkAuthStatus directly.
     */
    private fun handleLoginSuccess() {
        UserSessionCache.loginUserInfo?.let {
            activity?.let { act ->
                PreferencesUtils.setPreference(act, "user.token", it.token?:"")
                PreferencesUtils.setPreference(act, WSConstant.messageNewKey, 0)
            }
            EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
            CommonRequestUtils.checkUserType()
            FixedToastUtils.show(App.appContext(), R.string.login_success)
            LeanCloudCreateConnectUtil.createConnect()
            loadUserData()
            updateView()
        }



    }

    /**
     * Fills the avatar and nickname through AvatarNameUpdater; errors are swallowed, leaving the
     * previous avatar and name on screen.
     */
    private fun loadBaseUserInfo(hanukkahUserId: String?) {
        val callback=binding.mineDetail
        RestClient.get().getBaseUserInfo(hanukkahUserId).subscribe({
            AvatarNameUpdater(callback).updateProfile(it)
        }) { }
    }

    /**
     * Stops the spinner as well, because cancelled requests never reach the callbacks that would
     * stop it. Clearing the list keeps it from growing across resume and show cycles.
     */
    private fun unsubscribeAll(){
        binding.mineDetail.swipeRefreshLayout?.isRefreshing = false
        for(subscription in subscriptions){
            subscription.unsubscribe()
        }
        subscriptions.clear()
    }

    // Handles the WeChat authorization callback and its login result
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatLogin(event: RxBusUpdateResult) {
        // The state event carries the WeChat authorization state in obj, and an event without obj
        // is dropped; the success event finishes the login through handleLoginSuccess.
        if ("wechat_login_state" == event.updateType) {
            val state = event.obj?.toString() ?: return
            activity?.let { WxLoginHelper.authorize(it,state) }
        } else if ("wechat_login_success" == event.updateType) {
            handleLoginSuccess()
        }
    }



    /**
     * Fills the header from a base profile response; a missing nickname shows as empty text.
     */
    private class AvatarNameUpdater(private val binding: MineDetailBinding) {
        fun updateProfile(profileResponse: TempUserInfoResponse) {
            Glide.with(App.appContext()).load(profileResponse.photo
                ?: "").placeholder(R.drawable.icon_my_avatar_default).into(binding.headAvatar)
            binding.userName.text = profileResponse.nickName ?: ""
        }


    }

    /**
     * Stores the total coin count on the cached base user and shows the balance line only for a
     * positive count. If baseUserInfo is null, the store is skipped and the check reads 0, so the
     * line stays hidden. For example totalCoin 12 with a cached base user puts the count 12 in the
     * balance text, while a null totalCoin stores 0 and hides the line.
     */
    private class CoinBalanceUpdater(private val controller: WsMineFragment) {
        fun updateBalance(response: BalanceResponse) {
            UserSessionCache.baseUserInfo?.cloudCoin = response?.totalCoin ?: 0
            if(UserSessionCache.baseUserInfo?.cloudCoin?:0>0){
                controller.binding.mineDetail.txtBalance.visibility=View.VISIBLE
                controller.binding.mineDetail.txtBalance.text=
                    "我的云币:".plus("${UserSessionCache.baseUserInfo?.cloudCoin}个  ")+"去赚更多"
            }else{
                controller.binding.mineDetail.txtBalance.visibility=View.GONE
                controller.binding.mineDetail.txtBalance.text=""
            }

        }
    }
}
