/*
 * Shows an order's details to a viewer who is not its publisher, and gives that viewer the buttons
 * to respond to it or to complain about it. onCreate turns JSON intent extras into the creator and
 * one of four order payloads. initView fills the creator header and then uses orderType to pick a
 * builder, which fills the form table and sets the complaint id and type. onResume relabels the
 * action button from the session cache, and setListener sends each click to login, a quote screen
 * or a verification flow. EventBus events either finish the screen or reattach the listeners after
 * a delay.
 */
package com.quavoria.opportunity.order.visitor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.binding.VisitorBinding
import college.utils.NativeRouter
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.CooperationOderInfo
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.OtherOrderInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.QuavoriaOrderInfo
import com.quavoria.lawyer.apply.ApplyForTakerLawyerActivity
import com.quavoria.opportunity.enquirydetail.QuotedPriceActivity
import com.quavoria.opportunity.lawyer.caseagency.ApplyQuotePriceActivity
import com.quavoria.opportunity.lawyer.otherorder.OtherOrderQuotePriceActivity
import com.quavoria.opportunity.wusonglegal.QuavoRiaOrderQuotePriceActivity
import com.quavoria.user.LoginActivity
import com.quavoria.user.authentication.NewVerificationWebViewActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import extension.DateUtils
import extension.setBoldText as applyBold
import extension.formatDecimal
import event.OrderUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.permissionx.guolindev.PermissionX

/**
 * Order detail seen by someone other than the publisher. orderType picks the payload and the form
 * builder: 1 enquiry, 2 cooperation, 4 other, 6 quavoria. Any other value leaves the form unfilled.
 */
class VisitorOrderDetailActivity : BaseActivity() {

    private lateinit var binding: VisitorBinding
    /**
     * Read from the "orderType" extra with a default of 0. Both initView and the action button
     * branch on 1, 2, 4 or 6, so any other value leaves the form empty and makes the lawyer button
     * do nothing.
     */
    var orderType: Int = 0
    private var otherInfo: OtherOrderInfo? = null
    var creatorUser: OrderBasicUserInfo? = null
    private var enquiryOrderInfo: EnquiryOrderInfo? = null
    private var cooperationOrderInfo: CooperationOderInfo? = null
    private var quavoRiaOrderInfo: QuavoriaOrderInfo? = null
    /**
     * Set only by the form builders. If no builder runs, the complaint URL gets a null id and the
     * default type 1.
     */
    private var mComplainOrderId: String? = null
    private var mComplainOrderType = 1

    /**
     * Asks for storage and camera permissions through PermissionX and shows the rationale dialog
     * before the request. Only when every permission is granted does it build the credentials URL
     * and open the verification web view without finishing this screen. A partial grant or a
     * denial only shows a toast. It is called from the action button when the authentication state
     * is 0 or 4.
     */
    private fun enterNewH5Verification() {
        PermissionX
            .init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
                    "同意",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val loginUserInfo = UserSessionCache.getLoginUserInfo()
                    // The user id and the "collegeToken" preference are joined with plus. With no
                    // login user, the safe call gives null, and string concatenation writes it as
                    // the text "null".
                    val url = "${getString(R.string.app_function_url)}/credentials?userId=" +
                            loginUserInfo?.hanukkahUserId+"&token=" + PreferencesUtils.getStringPreference(this, "collegeToken")+"&from=app"
                    NewVerificationWebViewActivity.startWithoutFinish(this, url, false, "身份认证")
                } else {
                    FixedToastUtils.show(this, "权限拒绝后无法使用相应功能")
                }
            }
    }

    /**
     * Form builder for orderType 2, which sets complaint type 2. mutableMapOf keeps insertion
     * order, so the rows are iterated in the order they are put.
     */
    private fun initCaseOrderDetail() {
        mComplainOrderId = cooperationOrderInfo?.orderId
        mComplainOrderType = 2
        val formInfos = mutableMapOf<String, String?>()
        // Province and city are joined by a space, but city and address have no separator. For
        // example, province "A", city "B" and address "C" give "A BC". A null part is printed as
        // "null".
        formInfos.put("律师地域", "${cooperationOrderInfo?.province} ${cooperationOrderInfo?.city}${cooperationOrderInfo?.address}")
        formInfos.put("案件类型", cooperationOrderInfo?.businessLabel)
        formInfos.put("标的额", cooperationOrderInfo?.subjectMatterAmount)
        formInfos.put("案源费", cooperationOrderInfo?.caseReferralPercentage)
        // This row needs a non-null createDate, because the !! throws NullPointerException
        // otherwise. The enquiry and other builders instead store a null time value.
        formInfos.put("发单时间", DateUtils.formatDateMinute(cooperationOrderInfo?.createDate!!))

        formInfos.put("案件详情", cooperationOrderInfo?.detail)
        binding.lyForms.fillTable(this, formInfos)
    }

    /**
     * Form builder for orderType 1, which sets complaint type 1. The material and requirement rows
     * are added only when their text is non-empty, and the budget row only when offerPrice is
     * non-null.
     */
    private fun initEnquiryInfo() {
        mComplainOrderId = enquiryOrderInfo?.orderId
        mComplainOrderType = 1
        val formInfos = mutableMapOf<String, String?>()
        formInfos.put("查档地域", "${enquiryOrderInfo?.enquiryProvince} ${enquiryOrderInfo?.enquiryCity}${enquiryOrderInfo?.enquiryAddress}")
        formInfos.put("查档类型", enquiryOrderInfo?.enquiryType)
        enquiryOrderInfo?.availableMaterial?.let {
            if (!TextUtils.isEmpty(it)) {
                formInfos.put("现有资料", it)
            }
        }
        enquiryOrderInfo?.specialRequirements?.let {
            if (!TextUtils.isEmpty(it)) {
                formInfos.put("特殊要求", it)
            }
        }
        // The time row is always inserted. When createDate is null, its value is null and is
        // passed to fillTable as is.
        formInfos.put("发单时间", enquiryOrderInfo?.createDate?.let { DateUtils.formatDateMinute(it) })
        enquiryOrderInfo?.offerPrice?.let {
            // The budget is formatted with formatDecimal and then given the yuan character as a
            // suffix.
            formInfos.put("预算金额", "${formatDecimal(it)}元")
        }
        formInfos.put("详情", enquiryOrderInfo?.detail)
        binding.lyForms.fillTable(this, formInfos)

    }

    /**
     * Form builder for orderType 4, which sets complaint type 4. It sets the same four step titles
     * that initView has already set.
     */
    private fun initOtherDetail() {
        mComplainOrderId = otherInfo?.orderId
        mComplainOrderType = 4
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        val formInfos = mutableMapOf<String, String?>()
        formInfos.put("协作地域", "${otherInfo?.province} ${otherInfo?.city}${otherInfo?.address}")
        formInfos.put("协作类型", otherInfo?.orderTypeDescription)
        otherInfo?.intentionPrice?.let {
            if (!TextUtils.isEmpty(it)) {
                // Reads intentionPrice again through otherInfo rather than using it. Both give the
                // same value, which has been checked as non-empty.
                formInfos.put("意向价格", otherInfo?.intentionPrice)
            }
        }

        formInfos.put("发单时间", otherInfo?.createDate?.let { DateUtils.formatDateMinute(it) })
        otherInfo?.offerPrice?.let {
            formInfos.put("预算金额", "${formatDecimal(it)}元")
        }
        formInfos.put("详情", otherInfo?.detail)
        binding.lyForms.fillTable(this, formInfos)
    }

    /**
     * Form builder for orderType 6, which sets complaint type 6. Its optional price row follows
     * the same non-empty check as the other builder.
     */
    private fun initQuavoRiaOrderDetail() {
        mComplainOrderId = quavoRiaOrderInfo?.orderId
        mComplainOrderType = 6
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        val formInfos = mutableMapOf<String, String?>()
        // An empty or null address is replaced with "", so this region has no trailing "null".
        // Province and city can still print as "null".
        formInfos.put("律师地域", "${quavoRiaOrderInfo?.province} ${quavoRiaOrderInfo?.city}${if (TextUtils.isEmpty(quavoRiaOrderInfo?.address)) "" else quavoRiaOrderInfo?.address}")
        formInfos.put("订单类型", quavoRiaOrderInfo?.subOrderTypeName)
        formInfos.put("需求详情", quavoRiaOrderInfo?.detail)
        quavoRiaOrderInfo?.quotationPrice?.let {
            if (!TextUtils.isEmpty(it)) {
                formInfos.put("意向价格", quavoRiaOrderInfo?.quotationPrice)
            }
        }
        formInfos.put("律师要求", quavoRiaOrderInfo?.requirement)
        binding.lyForms.fillTable(this, formInfos)
    }


    /**
     * Runs on the main thread for every RxBusUpdateResult posted while the screen is registered.
     * Only the "FINISH_ACTIVITY" update type closes it, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishthisActivity(event: RxBusUpdateResult) {
        if (event.updateType.equals("FINISH_ACTIVITY")) {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        Glide.with(this)
            .load(creatorUser?.avatarUrl)
            .placeholder(R.drawable.icon_default_setting_avatar)
            .into(binding.imgAvatar)
        binding.txtName.applyBold()
        binding.txtName.text = creatorUser?.name
        // toString on a null count gives "null". This happens when creatorUser or orderNum is
        // missing, so the text view shows "null".
        binding.publishOrderCount.text = creatorUser?.orderNum?.orderTotalNum.toString()
        binding.cancelOrderCount.text = creatorUser?.orderNum?.orderCancelNum.toString()
        binding.completeOrderCount.text = creatorUser?.orderNum?.orderSuccessNum.toString()
        CommonRequestUtils.checkAuthStatus()
        // The badge is visible only when authenticationStatus is 3. A null creatorUser compares
        // unequal, so the badge is hidden.
        if (creatorUser?.authenticationStatus == 3) {
            binding.isLawyer.visibility = View.VISIBLE
        } else {
            binding.isLawyer.visibility = View.GONE
        }
        binding.txtWork.text = creatorUser?.lawFirm
        // This must run after the payloads are parsed in onCreate, because each builder reads only
        // its own payload field.
        when (orderType) {
            1 -> {
                initEnquiryInfo()
            }
            2 -> {
                initCaseOrderDetail()
            }
            4 -> {
                initOtherDetail()
            }
            6 -> {
                initQuavoRiaOrderDetail()
            }
        }
        // Opens the creator's identity page using creatorUser's hanukkahId. If creatorUser is
        // null, the id passed is null.
        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, creatorUser?.hanukkahId)
        }

    }

    /**
     * The binding must exist before setContentView and before initView. The extras are parsed
     * before initView, and EventBus registration and the listeners come after the views are
     * filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VisitorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")

        val detailString = intent.getStringExtra("detailInfo")
        val cooperationOrderString = intent.getStringExtra("cooperationOrderInfo")
        val otherInfoString = intent.getStringExtra("otherInfo")
        val creatorUserString = intent.getStringExtra("creatorUser")
        val quavoriaOrderString = intent.getStringExtra("wusongorder")
        // With no "orderType" extra the value is 0. That skips every builder and every lawyer
        // branch.
        orderType = intent.getIntExtra("orderType", 0)

        // Gson returns null for a null JSON string. So each payload missing from the intent stays
        // null, and usually only the one matching orderType is non-null.
        creatorUser = Gson().fromJson(creatorUserString, OrderBasicUserInfo::class.java)
        enquiryOrderInfo = Gson().fromJson(detailString, EnquiryOrderInfo::class.java)
        cooperationOrderInfo = Gson().fromJson(cooperationOrderString, CooperationOderInfo::class.java)
        otherInfo = Gson().fromJson(otherInfoString, OtherOrderInfo::class.java)
        quavoRiaOrderInfo = Gson().fromJson(quavoriaOrderString, QuavoriaOrderInfo::class.java)

        initView()
        EventBus.getDefault().register(this)
        CacheActivity.addActivity(this)
        getBaseFullUserInfo()
        setListener()
    }

    /**
     * Unregisters from EventBus to pair with the registration in onCreate, so no events reach a
     * destroyed screen. It also removes the screen from CacheActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        CacheActivity.finishSingleActivity(this)
    }

    /**
     * The button label is recomputed on every resume, so returning from login or verification
     * updates it. A null identity gets the same label as a cooperation lawyer, and the button is
     * visible in every branch.
     */
    override fun onResume() {
        super.onResume()
        getUserIdentity()
        CommonRequestUtils.checkAuthStatus()

        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        if (loginUserInfo != null) {
            binding.btnCancel.visibility = View.VISIBLE
            val userIdentity = UserSessionCache.getUserIdentity()
            if (userIdentity != null) {
                if (userIdentity.isCooperationLawyer) {
                    binding.btnCancel.text = "应征"
                } else {
                    binding.btnCancel.text = "我要接单"
                }
            } else {
                binding.btnCancel.text = "应征"
            }
        } else {
            binding.btnCancel.text = "去登录"
            binding.btnCancel.visibility = View.VISIBLE
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again from updateStatus
     * does not stack handlers. Login and identity are read from the cache at click time, not when
     * the listener is set.
     */
    fun setListener() {
        binding.btnCancel.setOnClickListener {
            val loginUserInfo = UserSessionCache.getLoginUserInfo()
            if (loginUserInfo == null) {
                NativeRouter.openLogin(this)
            } else {
                val userIdentity = UserSessionCache.getUserIdentity()
                if (userIdentity != null && userIdentity.isCooperationLawyer) {
                    // A cooperation lawyer is routed by orderType to a quote screen. Types 2, 4
                    // and 6 pass the fixed status 4096, while type 1 passes the enquiry's own
                    // orderStatus and type.
                    when (orderType) {
                        1 -> {
                            QuotedPriceActivity.start(
                                this, enquiryOrderInfo?.orderId, enquiryOrderInfo?.orderStatus,
                                enquiryOrderInfo?.enquiryType
                            )
                        }
                        2 -> {
                            val intent = Intent(this, ApplyQuotePriceActivity::class.java)
                            intent.putExtra("orderId", cooperationOrderInfo?.orderId)
                            intent.putExtra(
                                "orderStatus",
                                4096
                            )
                            startActivity(intent)
                        }
                        4 -> {
                            OtherOrderQuotePriceActivity.start(
                                this,
                                otherInfo?.orderId,
                                4096,
                                otherInfo?.orderTypeDescription
                            )
                        }
                        6 -> {
                            val intent = Intent(this, QuavoRiaOrderQuotePriceActivity::class.java)
                            intent.putExtra("orderId", quavoRiaOrderInfo?.orderId)
                            intent.putExtra(
                                "orderStatus",
                                4096
                            )
                            startActivity(intent)
                        }
                    }
                } else {
                    // For a viewer who is not a cooperation lawyer, authentication state 3 opens
                    // the apply screen. It passes the order id set by the builder, orderType, and
                    // FIRST_APPLY set to false.
                    val authenticationCenterInfo = UserSessionCache.getAuthenticationCenterInfo()
                    if (authenticationCenterInfo != null && authenticationCenterInfo.state == 3) {
                        val intent =
                            Intent(this, ApplyForTakerLawyerActivity::class.java)
                        intent.putExtra("orderId", mComplainOrderId)
                        intent.putExtra("orderType", orderType)
                        intent.putExtra("FIRST_APPLY", false)
                        startActivity(intent)
                    } else if (authenticationCenterInfo != null && authenticationCenterInfo.state == 0) {
                        // 未认证状态
                        enterNewH5Verification()
                    } else if (authenticationCenterInfo != null && authenticationCenterInfo.state == 4) {
                        // 审核未通过，重新拉起认证
                        FixedToastUtils.showLong(this, "审核未通过，请重新提交认证信息，谢谢！")
                        enterNewH5Verification()
                    } else {
                        // 首先验证是否认证用户
                        if (UserSessionCache.getLoginUserInfo()?.certificationType ?: -1 > 0) {
                            FixedToastUtils.showLong(this, "仅有平台认证律师可以申请接单")
                        } else {
                            // This shadows the outer value with a fresh read of the same cache. If
                            // it is null, the apply block is skipped and the click does nothing,
                            // and if it is non-null, userId must be non-null for the !!.
                            val authenticationCenterInfo = UserSessionCache.getAuthenticationCenterInfo()
                            authenticationCenterInfo?.apply {
                                val url =
                                    getString(R.string.kw_h5_base_url) + WSConstant.getCredentialsPath(
                                        userId!!,
                                        state,
                                        source,
                                        reAuthorization
                                    )
                                QuavoRiaActivityWebActivity.startCooperated(
                                    this@VisitorOrderDetailActivity,
                                    url,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
        // A logged-out viewer is sent to login and the handler returns early. Otherwise the
        // complaint URL combines the creator's id with the id and type set by the form builder.
        binding.complain.setOnClickListener {
            if (UserSessionCache.isLoggedOut()) {
                LoginActivity.launch(this)
                return@setOnClickListener
            }

            val url = UrlConstant.getComplaintsUrl(
                creatorUser?.hanukkahId, mComplainOrderId,
                mComplainOrderType
            )
            CollegeCommonWebViewActivity.launch(this, url, "投诉")
        }
    }

    /**
     * Runs on the main thread, so Handler() binds to the main looper. The listeners are reattached
     * 800 ms after any OrderUpdateEvent, and the event's contents are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateStatus(event: OrderUpdateEvent) {
        Handler().postDelayed({
            setListener()
        }, 800)

    }

}
