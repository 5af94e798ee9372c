/*
 * Drives the account tab: it shows a phone/password login form when UserSessionCache has no login
 * info, and the profile panel otherwise. A login, a resume or a pull-to-refresh starts several
 * RestClient requests: profile, lawyer certification status, college auto-login, legal-user check
 * and page button config. Their replies write back into UserSessionCache, SharedPreferences and
 * the detail views. Most click handlers only read that cached session state to choose which
 * activity or H5 page to open. Subscriptions held in fields are cancelled before being replaced
 * and again in onDestroy, and the binding must be inflated by getLayoutView before afterCreate
 * wires the listeners.
 */
package com.quavoria.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import app.binding.MainMyBinding
import app.binding.MyDetailBinding

import college.my.private_.LearningSummaryNewActivity
import college.utils.NativeRouter

import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.hanukkah.folder.FavoriteFolderActivity
import com.quavoria.lawyer.authentication.SelectIdentityForAuthenticationActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.opportunity.order.list.MyOrderListActivity
import com.quavoria.other.SettingsActivity
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.tgkw.PlatformCommonWebActivity
import com.quavoria.user.account.MyAccountActivity
import com.quavoria.user.account.RecordsOfConsumptionActivity
import com.quavoria.user.certification.EditGeneralInfoActivity
import com.quavoria.user.certification.LawyerCertificationStepOneActivity
import com.quavoria.user.certification.OtherCertificationActivity
import com.quavoria.user.course.AllCourseListActivity
import com.quavoria.user.detail.UserPageActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import extension.KeyboardUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.PopWindowUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.clickEvent
import com.zxing.CaptureActivity

import org.greenrobot.eventbus.EventBus

import rx.Subscription

class MainMyFragment : BaseFragment() {

    /**
     * Assigned in getLayoutView, and every handler reaches its views through it, so touching it
     * before inflation throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: MainMyBinding
    /**
     * Holds the current selfUserInfo request. loadSelfUserInfo cancels it before starting a new
     * one, so only the newest reply reaches UserInfoUpdater, and openSettings cancels it before
     * leaving.
     */
    var userInfoSubscription: Subscription? = null
    private var certificationSubscription: Subscription? = null
    private var extraSubscription: Subscription? = null
    var userType = 0
    private var pageGroup = 0
    var pageState = 0
    var learningState = 0
    /**
     * Filled from the "my_page_button_url" online config entry by applyOnlineConfig and passed on
     * as the "url" extra of UserRightsActivity. It stays null until updateView has run with
     * configs cached.
     */
    private var myPageButtonUrl: String? = null
    private var loginSubscription: Subscription? = null
    /**
     * Read by attemptLogin: an empty string is replaced by the loginDirect string resource, and
     * any non-blank value other than "judgement" is reported through clickEvent.
     */
    var loginSource: String? = null
    var activityCodeSubscription: Subscription? = null
    /**
     * Copied from the page button config state. A value of 1 sends the course entry to
     * LearningSummaryNewActivity; any other value, including the initial 0 or null, opens
     * AllCourseListActivity.
     */
    private var courseType: Int? = 0
    /**
     * Last course URL from the page button config, also saved under "MY_ALL_COURSE" (an empty
     * string when null).
     */
    private var myPageUrl: String? = ""
    var pageIndex = 5


    /**
     * 跳转到关注用户列表
     */
    private fun openFollowList(v: View) {
        // Returns quietly when the fragment is detached, because the start helper needs a non-null
        // activity.
        val act = activity ?: return
        FollowUserAndConditionActivity.start(act, UserSessionCache.fullUserInfo)
    }

    private fun openFans(v: View) {
        val act = activity ?: return
        FansActivity.start(act, UserSessionCache.fullUserInfo?.realName,UserSessionCache.fullUserInfo?.userId)
    }

    /**
     * 编辑个人信息
     */
    private fun openEditInfo(v: View) {
        // Authentication state 3 selects the lawyer editor before certificationType is looked at.
        // Otherwise certificationType -1 opens EditInfoActivity, 0 opens the lawyer editor, and
        // null or any other value opens the general editor. For example, state 2 with
        // certificationType 5 lands in EditGeneralInfoActivity.
        if (UserSessionCache.authenticationCenterInfo != null && UserSessionCache.authenticationCenterInfo?.state == 3) {
            startActivity(Intent(activity, LawyerEditInfoActivity::class.java))
        } else {
            val loginUserInfo = UserSessionCache.loginUserInfo
            val certTypeLogin = loginUserInfo?.certificationType
            if (certTypeLogin != null && (certTypeLogin == -1)) {
                startActivity(Intent(activity, EditInfoActivity::class.java))
            } else if (certTypeLogin != null && (certTypeLogin == 0)) {
                startActivity(Intent(activity, LawyerEditInfoActivity::class.java))
            } else {
                startActivity(Intent(activity, EditGeneralInfoActivity::class.java))
            }
        }
    }

    /**
     * 律师用户权益
     */
    private fun openUserRights(v: View) {
        val intent = Intent(activity, UserRightsActivity::class.java)
        // The URL comes from online config; if no matching entry was seen, the extra is null.
        intent.putExtra("url", myPageButtonUrl)
        startActivity(intent)
    }

    private fun onCertificationClick(v: View) {
        activity?.let {
            // Records in preferences that the certification entry was tapped, before the identity
            // choice dialog opens.
            PreferencesUtils.setPreference(it, "certification_tag", true)
        }
        showIdentityDialog()
    }

    /**
     * 法律服务订单
     * @param v
     */
    private fun openAdviceOrder(v: View) {
        startActivity(Intent(activity, MyAdviceOrderActivity::class.java))
    }

    /**
     * 商机订单
     * @param v
     */
    private fun openOrderList(v: View) {
        startActivity(Intent(activity, MyOrderListActivity::class.java))
    }

    private fun openFeedback(v: View) {
        startActivity(Intent(activity, AvosFeedBackActivity::class.java))
    }

    private fun showShareDialog(v: View) {
        val act = activity ?: return
        GridSharedBottomSheetDialog.showBottom(act, 1, null, null, null)
    }


    private fun openAppMarket(v: View) {
        val uri = Uri.parse("market://details?id=" + activity?.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // A device with no app that handles market: URIs throws ActivityNotFoundException; the
        // catch turns it into a toast instead of a crash.
        try {
            activity?.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            FixedToastUtils.show(App.INSTANCE, "找不到相关应用")
        }
    }


    private fun openUsageGuide(v: View) {
        activity?.let { WebViewActivity.start(it, "示例律师App使用指南", "http://help.example/hc_mobile/section/22698") }
    }

    private fun openCourseList(v: View) {
        // courseType is set by loadMyPageButtonConfig, so before that reply arrives the default 0
        // always opens the full course list.
        if (courseType == 1) {
            activity?.let{
                LearningSummaryNewActivity.start(it)
            }
        } else {
            startActivity(Intent(activity, AllCourseListActivity::class.java))
        }
    }

    /**
     * 注册
     * @param v
     */
    private fun openRegister(v: View) {
        startActivity(Intent(activity, RegisterActivity::class.java))
    }

    /**
     * 重置密码
     * @param v
     */
    private fun openResetPassword(v: View) {
        startActivity(Intent(activity, ResetPasswordActivity::class.java))
    }

    /**
     * 登陆
     * @param v
     */
    private fun onLoginClick(v: View) {
        attemptLogin()
    }

    /**
     * 激活码点击事件
     * @param v
     */
    private fun showActivityCodePop(binding: MyDetailBinding, v: View) {
        val act = activity ?: return
        // Anchors the activity-code popup on the detail binding's activityCode view.
        PopWindowUtils.activityCodePop(act, binding.activityCode)
    }

    /**
     * 登陆用户个人主页
     */
    private fun openUserPage(v: View) {
        // Without a logged-in userId nothing happens. Users whose authentication state is unknown
        // or not 3 go to the native user page. State-3 users get the "/card" H5 page, opened with
        // auth when checkLegalUser cached legal user info and with card parameters otherwise.
        val userId = UserSessionCache.loginUserInfo?.userId ?: return
        if (UserSessionCache.authenticationCenterInfo == null || UserSessionCache.authenticationCenterInfo?.state != 3) {
            activity?.let { UserPageActivity.start(it, userId) }
            return
        }
        val url = context?.getString(R.string.kw_h5_base_url) + "/card"
        if (UserSessionCache.legalUserInfo != null) {
            activity?.let {
                QuavoRiaActivityWebActivity.startWithAuth(it, url)
            }
        } else {
            activity?.let {
                QuavoRiaActivityWebActivity.startWithCardParams(it, url)
            }
        }
    }

    /**
     * 去认证
     * @param v
     */
    private fun openAuthentication(v: View) {
        // Needs the authentication info cached by loadCertificationStatus; before that reply the
        // tap does nothing. State 0 with certificationType 0, or any non-zero state, opens the
        // credentials H5 page built by WSConstant.getCredentialsPath from userId, state, source
        // and reAuthorization. State 0 with any other certificationType opens the native identity
        // picker. The cached userId must be non-null on the H5 paths, or the !! throws.
        if (UserSessionCache.authenticationCenterInfo == null) return
        if (UserSessionCache.authenticationCenterInfo!!.state == 0 && UserSessionCache.loginUserInfo?.certificationType == 0) {
            val url = getString(R.string.kw_h5_base_url) +
                    WSConstant.getCredentialsPath(UserSessionCache.authenticationCenterInfo!!.userId!!,
                            UserSessionCache.authenticationCenterInfo!!.state,
                            UserSessionCache.authenticationCenterInfo!!.source, UserSessionCache.authenticationCenterInfo!!.reAuthorization)
            activity?.let {
                QuavoRiaActivityWebActivity.startCooperated(it, url)
            }
        } else if (UserSessionCache.authenticationCenterInfo!!.state != 0) {
            val url = getString(R.string.kw_h5_base_url) +
                    WSConstant.getCredentialsPath(UserSessionCache.authenticationCenterInfo!!.userId!!,
                            UserSessionCache.authenticationCenterInfo!!.state,
                            UserSessionCache.authenticationCenterInfo!!.source, UserSessionCache.authenticationCenterInfo!!.reAuthorization)
            activity?.let {
                QuavoRiaActivityWebActivity.startCooperated(it, url)
            }
        } else {
            startActivity(Intent(activity, SelectIdentityForAuthenticationActivity::class.java))
        }

    }

    /**
     * 二维码扫描组件扫描二维码点击事件
     * @param v
     */
    private fun scanQrCodeClick(v: View) {
        // The scan-component entry and the album-recognition entry share the same permission
        // request, and both open CaptureActivity once it is granted.
        requestScanPermission()
    }

    /**
     * 二维码识别，识别相册中的二维码点击事件
     * @param v
     */
    private fun scanQrCodeAction(v: View) {
        requestScanPermission()
    }

    private fun openEditInfoOrSelect(v: View) {
        // Same routing as openEditInfo, reached from the avatar instead of the profile box.
        if (UserSessionCache.authenticationCenterInfo != null && UserSessionCache.authenticationCenterInfo?.state == 3) {
            startActivity(Intent(activity, LawyerEditInfoActivity::class.java))
        } else {
            val loginUserInfo = UserSessionCache.loginUserInfo
            val certTypeLogin = loginUserInfo?.certificationType
            if (certTypeLogin != null && (certTypeLogin == -1)) {
                startActivity(Intent(activity, EditInfoActivity::class.java))
            } else if (certTypeLogin != null && (certTypeLogin == 0)) {
                startActivity(Intent(activity, LawyerEditInfoActivity::class.java))
            } else {
                startActivity(Intent(activity, EditGeneralInfoActivity::class.java))
            }
        }
    }

    /**
     * 学院账号自动登录，保存collegeToken
     */
    @SuppressLint("SetTextI18n")
    private fun loadCollegeLogin() {
        // Skips silently when no one is logged in or hanukkahUserId is null. On a reply carrying a
        // token it stores "collegeToken" first, because loadMyPageButtonConfig reads that
        // preference and returns early without it. It then fetches the coin balance for
        // BalanceUpdater.
        val hankUserId = UserSessionCache.loginUserInfo?.hanukkahUserId ?: return
        RestClient.get().automaticLogin(hankUserId).subscribe({
            // A null reply or a null token ends the chain, so neither the button config nor the
            // balance is loaded.
            it.takeIf { login -> login != null }?.let { result ->
                result.token?.let { token ->
                    activity?.let {
                        PreferencesUtils.setPreference(it, "collegeToken", token)
                    }
                    loadMyPageButtonConfig()
                    RestClient.get().balanceCoin().subscribe({
                        // A fresh BalanceUpdater bound to this fragment is invoked with the
                        // balance reply.
                        BalanceUpdater(this)(it)
                    }, {
                        it.printStackTrace()
                    })
                }
            }
        }, { logCollegeLoginError(it) })

    }

    private fun logCollegeLoginError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun loadCertificationStatus() {
        // Caches the reply in UserSessionCache.authenticationCenterInfo for openEditInfo,
        // openUserPage and openAuthentication, then toggles the two entries. State 3 shows the
        // exclusive profile and hides the certification prompt. Other states show the prompt
        // unless either cached certificationType is above 0. A null certificationType counts as
        // -1, so with loginUserInfo type 0 and fullUserInfo absent the prompt stays visible.
        val loginUserInfo = UserSessionCache.loginUserInfo ?: return
        val hankUserId = loginUserInfo.hanukkahUserId
        if (hankUserId != null) {
            certificationSubscription = RestClient.get().lawyerCertificationStatus(hankUserId).subscribe({ result ->
                UserSessionCache.authenticationCenterInfo = result
                if (result.state == 3) {
                    binding.detail.lawyerAuthentication.visibility = View.GONE
                    binding.detail.exclusiveProfile.visibility = View.VISIBLE
                } else {
                    binding.detail.lawyerAuthentication.visibility = View.VISIBLE
                    binding.detail.exclusiveProfile.visibility = View.GONE
                    if ((UserSessionCache.loginUserInfo?.certificationType ?: -1) > 0 ||
                            (UserSessionCache.fullUserInfo?.certificationType ?: -1) > 0
                    ) {
                        binding.detail.lawyerAuthentication.visibility = View.GONE
                    }
                }
            }, { logCertificationError(it) })
        }

    }


    private fun openSettings(v: View) {
        // Cancels the pending profile request before opening settings; onResume starts a fresh one
        // on return.
        userInfoSubscription?.unsubscribe()
        startActivity(Intent(activity, SettingsActivity::class.java))
    }

    /**
     * 跳转到收藏列表界面
     */
    private fun openFavorites(v: View) {
        startActivity(Intent(activity, FavoriteFolderActivity::class.java))
    }

    private fun logCertificationError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun openArticles(v: View) {
        val act = activity ?: return
        MyArticleListActivity.start(act, UserSessionCache.fullUserInfo, null)
    }

    private fun checkLegalUser() {
        // Cleared first, so a failed or unsuccessful check leaves no legal user info from an
        // earlier login in the cache.
        UserSessionCache.legalUserInfo = null
        val loginUserInfo = UserSessionCache.loginUserInfo ?: return
        val hankUserId = loginUserInfo.hanukkahUserId
        // On a successful check the result is cached, and any pending push URL stored under
        // "PUSHDATA_URL" is opened in PlatformCommonWebActivity.
        RestClient.get().checkUserById(hankUserId).subscribe({ result ->
            if (result != null && result.isSuccess) {
                UserSessionCache.legalUserInfo = result
                var url: String? = activity?.let {
                    PreferencesUtils.getStringPreference(it, "PUSHDATA_URL")
                }
                if (!url.isNullOrBlank()) {
                    // The marker value "IMURL" becomes the H5 base URL plus "/tgIm" for
                    // accountType 0 and the bare base URL for accountType 1. Any other accountType
                    // leaves "IMURL" as the URL that is opened.
                    if (url == "IMURL") {
                        url = if (result.accountType == 0) {
                            App.INSTANCE.getString(R.string.kw_h5_base_url) + "/tgIm"
                        } else if (result.accountType == 1) {
                            App.INSTANCE.getString(R.string.kw_h5_base_url)
                        } else url
                    }
                    activity?.let {
                        if(url!=null){
                            PlatformCommonWebActivity.start(it, url)
                        }
                    }
                }
            }
            // Posted on every reply, successful or not; onLegalUserError posts the same event on
            // failure. When no one is logged in, nothing is requested and no event is posted.
            EventBus.getDefault().post(RxBusUpdateResult("case_manage_login", null))
        }, { throwable ->
            onLegalUserError(throwable)
        })
    }

    private fun onLegalUserError(throwable: Throwable) {
        // The event goes out before the error is handled, so listeners still hear that the check
        // ended. Only a QuavoRiaThrowable gets its stack trace printed.
        EventBus.getDefault().post(RxBusUpdateResult("case_manage_login", null))
        if (throwable is QuavoRiaThrowable) {
            throwable.printStackTrace()
        }
    }

    private fun showIdentityDialog() {
        // The builder stays null when the fragment is detached; every later call is then skipped
        // through ?. and no dialog appears.
        var builder: AlertDialog.Builder? = null
        activity?.let {
            builder = AlertDialog.Builder(it)
        }
        builder?.setTitle("请选择认证身份")
        val items = arrayOf("律师", "其他身份")
        builder?.setItems(items) { dialog, which ->
            when (which) {
                0 -> {
                    startActivity(
                        Intent(
                            activity,
                            LawyerCertificationStepOneActivity::class.java
                        )
                    )
                }
                1 -> {
                    startActivity(
                        Intent(
                            activity,
                            OtherCertificationActivity::class.java
                        )
                    )
                }
            }
        }
        builder?.show()
    }

    private fun loadMyPageButtonConfig() {
        // Runs only after loadCollegeLogin has stored a non-blank collegeToken. A non-zero state
        // also replaces the course entry label with the returned title. The state drives
        // openCourseList through courseType, and the url and title are saved to preferences, with
        // null stored as an empty string.
        val token = activity?.let {
            PreferencesUtils.getStringPreference(it, "collegeToken")
        }
        if (token.isNullOrBlank()) {
            return
        }
        RestClient.get().myPageButtonConfig().subscribe({ res ->
            if (res.state != 0) {
                binding.detail.myCourse.text = res.title
            }
            courseType = res.state
            myPageUrl = res.url
            activity?.let {
                PreferencesUtils.setPreference(it, "MY_ALL_COURSE", myPageUrl ?: "")
                PreferencesUtils.setPreference(it, "MY_ALL_COURSE_TITLE", res.title ?: "")
            }
        }, { logPageButtonError(it) })
    }

    @Deprecated("活动")
    private fun loadActivityCodeStatus() {
        // Marked deprecated. With no legal user info the exclusive profile entry is hidden at
        // once. Otherwise it is shown only when the server reports the code as used and the cached
        // legal user has accountType 0; in that case verifyCode is also set true in the cache.
        if (UserSessionCache.legalUserInfo == null) {
            binding.detail.exclusiveProfile.visibility = View.GONE
            return
        }
        RestClient.get().activityCodeUsed().subscribe({
            if (it.result && UserSessionCache.legalUserInfo != null && UserSessionCache.legalUserInfo!!.accountType == 0) {
                binding.detail.exclusiveProfile.visibility = View.VISIBLE
                val legalUserInfo = UserSessionCache.legalUserInfo
                legalUserInfo?.verifyCode = it.result
                UserSessionCache.legalUserInfo = legalUserInfo
            } else {
                binding.detail.exclusiveProfile.visibility = View.GONE
            }
        }, {
            onActivityCodeError(it)
        })
    }

    private fun logPageButtonError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Only a QuavoRiaThrowable resets verifyCode and hides the entry; other errors leave the view as
     * it was.
     */
    private fun onActivityCodeError(throwable: Throwable) {
        if (throwable is QuavoRiaThrowable) {
            throwable.printStackTrace()
            UserSessionCache.legalUserInfo?.verifyCode = false
            binding.detail.exclusiveProfile.visibility = View.GONE
        }
    }

    private fun loadSelfUserInfo() {
        // With no logged-in user only the refresh spinner is stopped. Otherwise any earlier
        // profile request is cancelled before a new one starts. A null userId is sent as an empty
        // string, and the reply is applied by UserInfoUpdater with the detail binding, login info
        // and this fragment.
        val c = binding.detail
        val loginUserInfo = UserSessionCache.loginUserInfo
        if (loginUserInfo == null) {
            c.swipeRefreshLayout?.isRefreshing = false
            return

        }
        checkUserId()
        userInfoSubscription?.unsubscribe()
        userInfoSubscription = RestClient.get().selfUserInfo(loginUserInfo.userId.orEmpty())
            .subscribe({ userInfo ->
                UserInfoUpdater(c, loginUserInfo, this)(userInfo)
            }, { throwable ->
                onUserInfoError(c, throwable)
            })
    }

    private fun checkUserId() {
        val info = UserSessionCache.loginUserInfo
        if (TextUtils.isEmpty(info?.userId)) {
            return
        }
    }

    private fun applyOnlineConfig() {
        // Walks every cached key/value pair. "my_page_button_txt" sets the rights entry label and
        // "my_page_button_url" its target URL; with duplicate keys the last pair wins. Nothing
        // happens when no configs are cached.
        val configList = UserSessionCache.onlineConfigs ?: return
        configList.forEach { config ->
            val (onlineKey, onlineValue) = config
            if ("my_page_button_txt" == onlineKey) {
                binding.detail.txtLawyerRights.text = onlineValue
            }
            if ("my_page_button_url" == onlineKey) {
                myPageButtonUrl = onlineValue
            }
        }
    }

    /**
     * The spinner is always stopped; only a QuavoRiaThrowable carries a message worth showing.
     */
    private fun onUserInfoError(c: MyDetailBinding, throwable: Throwable) {
        c.swipeRefreshLayout?.isRefreshing = false
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.INSTANCE, throwable.msg)
        }
        throwable.printStackTrace()
    }

    private fun showNonLawyerToast(v: View) {
        FixedToastUtils.show(App.INSTANCE, "非律师认证")
    }

    private fun showLawyerToast(v: View) {
        FixedToastUtils.show(App.INSTANCE, "我是律师")
    }

    private fun requestScanPermission() {
        // Camera and external storage read/write are requested together with a rationale text.
        // onGranted opens CaptureActivity; onDenied receives the refused permissions and shows a
        // toast instead.
        var options = AcpOptions.Builder()
                    .setRationalMessage("App将申请设备的摄像头和文件读写权限，用于扫描二维码或识别二维码图片")
                    .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)

                    .build()
        Acp.getInstance(activity).request(options, object : AcpListener {
            override fun onGranted() {
                CaptureActivity.start(activity)
            }

            override fun onDenied(permissions: MutableList<String>) {
                Toast.makeText(App.INSTANCE, "您拒绝了访问相机权限将无法使用二维码识别,请允许使用相机", Toast.LENGTH_SHORT).show()
            }

        })

    }

    private fun showAuthorToast(v: View) {
        FixedToastUtils.show(App.INSTANCE, "我是作者")
    }

    /**
     * 显示注册成功后跳转过来的提示窗
     */
    private fun showRegisterDialog() {
        // The popup is meant to show once: it returns when the stored "isregester" flag is false
        // and clears the flag after showing. Only an explicit false returns early; the null result
        // of a detached fragment does not.
        val isregester = activity?.let {
            PreferencesUtils.getPreferenceBoolean(it, "isregester", false)
        }

        if (isregester == false) return
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_register, null)
        // The popup covers the whole screen, is focusable and ignores outside touches, so it
        // closes only through its own views.
        val pop = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pop.isFocusable = true
        pop.isOutsideTouchable = false
        pop.setBackgroundDrawable(activity?.let { ContextCompat.getDrawable(it, android.R.color.transparent) })
        val lyDialog = view.findViewById(R.id.ly_dialog) as RelativeLayout
        val btnGeneral = view.findViewById(R.id.btn_general) as Button
        val btnLawyer = view.findViewById(R.id.btn_lawyer) as Button
        // Tapping the backdrop closes the popup; each certification button starts its activity and
        // then closes it.
        lyDialog.setOnClickListener { dismissPopup(pop, it) }
        btnGeneral.setOnClickListener { openOtherCertification(pop, it) }
        btnLawyer.setOnClickListener { openLawyerCertification(pop, it) }
        pop.update()
        // The refresh layout only supplies the window token; the popup is centred with zero
        // offset.
        pop.showAtLocation(binding.detail.swipeRefreshLayout, Gravity.CENTER, 0, 0)
        activity?.let {
            PreferencesUtils.setPreference(it, "isregester", false) }
    }

    private fun dismissPopup(pop: PopupWindow, v: View) {
        pop.dismiss()
    }

    private fun openOtherCertification(pop: PopupWindow, v: View) {
        startActivity(Intent(activity, OtherCertificationActivity::class.java))
        pop.dismiss()
    }

    private fun openLawyerCertification(pop: PopupWindow, v: View) {
        startActivity(Intent(activity, LawyerCertificationStepOneActivity::class.java))
        pop.dismiss()
    }

    /**
     * 尝试登陆
     */
    private fun attemptLogin() {
        // Hides the exclusive profile entry, then checks the trimmed input. A blank phone or
        // password shows a toast and stops before the keyboard, progress dialog or network call.
        binding.detail.exclusiveProfile.visibility = View.GONE

        // Store values at the time of the login attempt.
        val phone = binding.loginLayout.phoneEdit.text.toString().trim()
        val password = binding.loginLayout.passwordEdit.text.toString().trim()

        if (phone.isBlank()) {
            FixedToastUtils.show(App.INSTANCE, R.string.phone_no_empty)
            return
        } else if (password.isBlank()) {
            FixedToastUtils.show(App.INSTANCE, R.string.password_no_empty)
            return
        }

        // 手机键盘回收
        KeyboardUtils.hideKeyboard(activity, binding.loginLayout.phoneEdit)

        //显示登录进度框
        var loginProgressDialog: ProgressDialog? = null
        activity?.let {
            loginProgressDialog = DialogUtil.showProgressDialog(it, "正在登录", null)
        }

        loginProgressDialog?.show()
        // An empty loginSource becomes the loginDirect string, while null and any other value are
        // kept. For example, "" is replaced by loginDirect and reported, whereas "judgement" is
        // kept, not reported here, and later makes handleLoginResponse post "pay_success".
        var source  :String? = loginSource
        if (source?.length == 0){
            source = getString(R.string.loginDirect)
        }else{
            source = loginSource
        }
        if (!source.isNullOrBlank() && source != "judgement") {
            clickEvent("login", null, null, null, null,source)

        }
        // A val copy lets the subscription lambdas use the dialog without capturing the mutable
        // local.
        val progressDialog = loginProgressDialog

        // Cancels an earlier in-flight login, so two quick taps cannot both reach
        // handleLoginResponse.
        loginSubscription?.unsubscribe()
        loginSubscription = RestClient.get().login(phone, password)
                .subscribe({ info ->
                    progressDialog?.dismiss()
                    handleLoginResponse(info, phone, password, source)
                }, { throwable ->
                    onLoginError(progressDialog, throwable)
                })
    }

    private fun onLoginError(progressDialog: ProgressDialog?, throwable: Throwable) {
        // Only a QuavoRiaThrowable carries a server message for the toast; the progress dialog is
        // dismissed on every failure.
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.INSTANCE, throwable.msg)
        }

        // 登陆失败
        progressDialog?.dismiss()

    }

    /**
     * 登录成功
     * @param loginPhone
     * @param password
     * @param source //登入来源统计
     */

    fun handleLoginResponse(response: UserInfoResponse, loginPhone: String?, password: String?, source: String?) {
        // When the server sets notifyChangePassword, the entered phone and password go to
        // AccountUpgradeActivity and no session is stored. Otherwise the user info and its token
        // (empty if missing) are saved, the new-message count is reset to 0, events are posted and
        // the follow-up requests start. checkLegalUser and loadCollegeLogin run after
        // loginUserInfo is set, because both return early without it.
        if (response.notifyChangePassword) {
            //需要跳转到账户升级界面
            val intent = Intent(activity, AccountUpgradeActivity::class.java)
            intent.putExtra("account", loginPhone)
            intent.putExtra("pwd", password)
            startActivity(intent)
        } else {
            UserSessionCache.loginUserInfo = response.userInfo
            //更新Token至SharedPreference
            activity?.let {
                PreferencesUtils.setPreference(it, "user.token", response.userInfo?.token
                        ?: "")
            }
            //清空消息条数
            activity?.let {
                PreferencesUtils.setPreference(it, WSConstant.messageNewKey, 0)
            }
            EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
            // The "judgement" source also triggers "pay_success" for its listeners.
            if (!TextUtils.isEmpty(source) && source == "judgement") {
                EventBus.getDefault().post(RxBusUpdateResult("pay_success", null))

            }
            checkLegalUser()
            loadCollegeLogin()
            FixedToastUtils.show(App.INSTANCE, R.string.login_success)
            LeanCloudCreateConnectUtil.createConnect()
            // The vLogin reply is subscribed to, but both handlers ignore its result.
            RestClient.get().vLogin().subscribe({ success ->
                onVLoginSuccess(success)
            }, { failure ->
                onVLoginError(failure)
            })
            // Clears the credentials and swaps the login form for the profile panel. Then the
            // profile and certification status load, which both need the loginUserInfo set above.
            binding.loginLayout.phoneEdit.setText("")
            binding.loginLayout.passwordEdit.setText("")
            binding.detail.baseLayout?.visibility = View.VISIBLE
            binding.loginLayout.loginLayout?.visibility = View.GONE
            loadSelfUserInfo()
            loadCertificationStatus()
        }
    }

    private fun onVLoginSuccess(any: Any) {

    }

    private fun onVLoginError(throwable: Throwable) {
    }

    private fun bindClickListeners() {

        // Wires every entry on the profile panel and on the login form to its handler. The refresh
        // gesture reloads the profile and repeats the college auto-login, which also refreshes the
        // button config and the balance.
        val c = binding.detail
        val act = activity
        if (act != null) {
            // The progress background colour needs a Context, so it is applied only while
            // attached.
            c.swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(act, R.color.main_item))
        }
        c.swipeRefreshLayout?.setColorSchemeResources(R.color.main_green)
        c.swipeRefreshLayout?.setOnRefreshListener {
            loadSelfUserInfo()
            loadCollegeLogin()
        }

        // setting
        c.btnDetailSettings.setOnClickListener { v -> openSettings(v) }

        //收藏处
        c.myFavorite.setOnClickListener { v -> openFavorites(v) }
        //文章
        c.myArticle.setOnClickListener { v -> openArticles(v) }
        //关注
        c.myFollowAuthors.setOnClickListener { v -> openFollowList(v) }

        c.myFans.setOnClickListener { v -> openFans(v) }

        // 编辑个人信息
        c.boxMyLoggedIn.setOnClickListener { v -> openEditInfo(v) }

        // 律师用户权益
        c.lyRights.setOnClickListener { v -> openUserRights(v) }

        // 律师认证
        c.lyCertification.setOnClickListener { v -> onCertificationClick(v) }

        //法律服务订单
        c.myAdvice.setOnClickListener { v -> openAdviceOrder(v) }

        //商机订单
        c.opportunityOrder.setOnClickListener { v -> openOrderList(v) }

        //反馈
        c.gotoFeedbackActivity.setOnClickListener { v -> openFeedback(v) }

        //推荐app
        c.recommendApp.setOnClickListener { v -> showShareDialog(v) }

        //跳转应用市场
        c.ratingApp.setOnClickListener { v -> openAppMarket(v) }

        //使用指南
        c.useHelp.setOnClickListener { v -> openUsageGuide(v) }

        //课程列表
        c.myCourse.setOnClickListener { v -> openCourseList(v) }


        /** 其它UI控件功能实现 **/
        // 注册
        binding.loginLayout.registerLayout.setOnClickListener { v -> openRegister(v) }

        // 重置密码
        binding.loginLayout.forgetPasswordText.setOnClickListener { v -> openResetPassword(v) }

        // 登陆
        binding.loginLayout.loginButton.setOnClickListener { v -> onLoginClick(v) }

        // 激活码
        c.activityCode.setOnClickListener { v -> showActivityCodePop(c, v) }
        // 律师排他专属特权
        c.exclusiveProfile.setOnClickListener { v -> openUserPage(v) }
        // 去认证
        c.lawyerAuthentication.setOnClickListener { v -> openAuthentication(v) }

        //助手二维码扫描组件
        c.itemCodeScan.setOnClickListener { v -> scanQrCodeClick(v) }

        //助手二维码扫描识别相册中二维码
        c.qrCodeScan.setOnClickListener { v -> scanQrCodeAction(v) }

        // The avatar uses the same identity-based editor routing as openEditInfoOrSelect
        // describes.
        c.headAvatar.setOnClickListener { openEditInfoOrSelect(it) }

        // The account entry uses OnMultiClickListener, whose onMultiClick opens MyAccountActivity.
        c.lyAccount.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                startActivity(
                    Intent(
                        activity,
                        MyAccountActivity::class.java
                    )
                )
            }
        })
        c.lyRecord.setOnClickListener { openConsumptionRecords(it)}
        c.lyCoupon.setOnClickListener { openLibrary(it) }
    }

    private fun openConsumptionRecords(it:View) {
        startActivity(Intent(activity, RecordsOfConsumptionActivity::class.java))
    }

    private fun openLibrary(it: View) {
        activity?.let { NativeRouter.openUsableCouponList(it) }


    }


    override fun afterCreate(savedInstanceState: Bundle?) {
        // Only listeners are bound here; data loading happens in onResume and onHiddenChanged.
        bindClickListeners()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Stores the binding in the lateinit field before returning its root view.
        binding = MainMyBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        // Cancels the four subscriptions kept in fields.
        super.onDestroy()
        userInfoSubscription?.unsubscribe()
        certificationSubscription?.unsubscribe()
        extraSubscription?.unsubscribe()
        loginSubscription?.unsubscribe()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show/hide transactions, so reloading only when shown refreshes
        // the profile each time the tab comes back.
        if (!hidden) {
            loadSelfUserInfo()
        }
    }

    override fun onResume() {
        // updateView runs first from cached data, so the correct layout appears at once. The
        // profile, certification status and college login are then refreshed from the server.
        super.onResume()
        updateView()
        loadSelfUserInfo()
        loadCertificationStatus()
        login4College()
        loadCollegeLogin()
    }

    fun updateView() {
        // Chooses between the login form and the profile panel by loginUserInfo, and stops after
        // that when logged out. The remaining labels need fullUserInfo and are left untouched when
        // it is not cached.
        val c = binding.detail
        if (UserSessionCache.loginUserInfo == null) {
            //用户未登录状态
            binding.loginLayout.loginLayout.visibility = View.VISIBLE
            binding.detail.baseLayout?.visibility = View.GONE
            return
        } else {
            c.baseLayout?.visibility = View.VISIBLE
            binding.loginLayout.loginLayout?.visibility = View.GONE
        }
        val userInfo = UserSessionCache.fullUserInfo ?: return

        // A null realName leaves the label unchanged; a blank one shows the prompt to set a name.
        if (userInfo.realName != null) {
            if (userInfo.realName?.isBlank() == true) {
                c.tvMyUsername.text = "请设定名称"
            } else {
                c.tvMyUsername?.text = userInfo.realName
            }
        }

        // The law firm takes priority over the company. An empty or null lawFirm falls back to
        // company, and a null company shows the prompt to complete basic info. For example,
        // lawFirm "" with company "X" shows X, and both null shows the prompt.
        if (TextUtils.isEmpty(userInfo.lawFirm)) {
            if (userInfo.company == null) {
                c.tvMyWork.text = "完善基本信息,让更多的人找到你"
            } else {
                c.tvMyWork?.text = userInfo.company
            }
        } else {
            if (userInfo.lawFirm == null) {
                c.tvMyWork?.text = "完善基本信息,让更多的人找到你"
            } else {
                c.tvMyWork?.text = userInfo.lawFirm
            }
        }

        // identity认证按钮
        if (userInfo.certificationType == null || userInfo.certificationType == -1) {
            c.imgIdentity?.visibility = View.GONE
        } else {
            c.imgIdentity?.visibility = View.VISIBLE
            if (userInfo.certificationType == 0) {
                // 律师认证
                c.imgIdentity?.setImageResource(R.drawable.icon_identity_lawyer)
                c.imgIdentity?.setOnClickListener { v -> showLawyerToast(v) }
            } else {
                c.imgIdentity?.setImageResource(R.drawable.icon_identity_other)
                c.imgIdentity?.setOnClickListener { v -> showNonLawyerToast(v) }
            }
        }

        //作者
        if (userInfo.type == 1) {
            c.myFans?.visibility = View.VISIBLE
            c.myArticle?.visibility = View.VISIBLE
            c.authorImg?.visibility = View.VISIBLE
            c.imgAuthor.visibility = View.VISIBLE
            c.imgAuthor.setOnClickListener { v -> showAuthorToast(v) }
        } else {
            c.myFans?.visibility = View.GONE
            c.myArticle?.visibility = View.GONE
            c.authorImg?.visibility = View.GONE
            c.imgAuthor.visibility = View.GONE
        }

        // "精"标识
        val userIdentity = UserSessionCache.userIdentity
        // Only privilege 1 on the cached identity shows the excellent mark; a missing identity
        // hides it.
        if (userIdentity != null && (userIdentity.privilege == 1)) {
            c.imgExcellent.visibility = View.VISIBLE
        } else {
            c.imgExcellent.visibility = View.GONE
        }

        // Runs last, and only when the user is logged in and fullUserInfo is cached, so
        // applyOnlineConfig sees a visible profile panel.
        applyOnlineConfig()
    }
}
