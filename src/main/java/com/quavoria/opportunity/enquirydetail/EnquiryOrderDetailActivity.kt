/*
 * Shows the detail screen of an enquiry order built from a JSON payload in the launching intent,
 * and lets the viewer act on it. onCreate parses the payload into fields. initDetail then picks
 * the screen state from the "identity" extra, the order status and whether the signed-in user is
 * the order's creator, its taker or one of its applicants. It ends in createDetailForms, which
 * fills the two tables and sets orderId. setListener comes last because its button handlers read
 * orderId and the fields set earlier, and they open cancel, quote or evaluation screens or call
 * the confirm API through RestClient.
 */
package com.quavoria.opportunity.enquirydetail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ActivityEnquiryDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.Applicant
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.data.UserIdentityType
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.EnquiryOrderDetailResponse
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.opportunity.order.OrderEvaluateActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import extension.DateUtils

/**
 * All state comes from the intent extras and the session cache read in onCreate.
 */
@Deprecated("不再使用")
class EnquiryOrderDetailActivity : BaseActivity() {
    /**订单id**/
    var orderId: String? = null
    /**认证信息**/
    var userIdentity: UserIdentityInfo? = null
    /**接单人数据**/
    private var takerUser: Applicant? = null
    /**发单人数据**/
    var creatorUser: OrderBasicUserInfo? = null
    /**接单人信息数据**/
    var applicants: List<Applicant>? = null
    /**接单人的报价数据**/
    private var applicantFormsInfo: Applicant? = null
    /**订单数据**/
    var orderInfo: EnquiryOrderInfo? = null
    /**
     * Whole parsed payload; the order, user, applicant and ad fields are copied out of it in
     * onCreate.
     */
    private var enquiryOrder: EnquiryOrderDetailResponse? = null
    /**
     * Viewer role from the "identity" extra, compared with UserIdentityType values to choose both
     * the layout and the main button's action.
     */
    private var identity: String? = null
    /**广告图片地址**/
    private var adUrl: String? = null
    private lateinit var binding: ActivityEnquiryDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityEnquiryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CacheActivity.addActivity(this)


        setUpActionBar()
        supportActionBar?.setTitle("查档详情")

        // Gson returns null for a null or empty string, and then every safe call below leaves the
        // copied fields null.
        val orderInfoStr = intent.getStringExtra("orderInfo")
        enquiryOrder = Gson().fromJson(orderInfoStr, EnquiryOrderDetailResponse::class.java)
        identity = intent.getStringExtra("identity")
        orderInfo = enquiryOrder?.enquiryOrderInfo
        creatorUser = enquiryOrder?.creatorUser
        takerUser = enquiryOrder?.takerUser
        applicants = enquiryOrder?.applicants
        adUrl = enquiryOrder?.adUrl
        // Signed-in user, whose userId is matched against the creator, taker and applicant ids to
        // decide what the viewer sees.
        userIdentity = UserSessionCache.getUserIdentity()
        // initDetail must run before setListener because it ends in createDetailForms, the only
        // place that sets orderId, which the button handlers pass on.
        initDetail()
        setListener()
    }

    fun setListener() {
        binding.btnCancel.setOnClickListener {
            // The main button's action depends on the role extra and the order status; any status
            // not listed here makes the click do nothing.
            if (identity.equals(UserIdentityType.TAKER_ORDER)) {
                /**接单人**/
                when (orderInfo?.orderStatus) {
                    0x1000, 0x1001 -> {
                        /**撤单**/
                        if (!TextUtils.isEmpty(orderInfo?.creatorId) && orderInfo?.creatorId.equals(this.userIdentity?.userId)) {
                            val intent = Intent(this, CancelOrderReasonActivity::class.java)
                            intent.putExtra("orderId", orderId)
                            intent.putExtra("orderType", 1)
                            startActivity(intent)
                        } else {
                            /**应征**/
                            val intent = Intent(this, QuotedPriceActivity::class.java)
                            intent.putExtra("orderId", orderId)
                            startActivity(intent)
                        }
                    }
                    0x2000 -> {
                        /**确认完成**/
                        enquiryOrderConfirm(orderId!!)
                    }
                    0x3000 -> {
                        /**评价**/
                        evaluateLawyer()
                    }
                }
            } else if (identity.equals(UserIdentityType.CREATOR_ORDER)) {
                /**发单人**/
                when (orderInfo?.orderStatus) {
                    // In the creator role the cancel screen is opened without an orderType extra.
                    0x1000 -> {
                        /**撤单**/
                        val intent = Intent(this, CancelOrderReasonActivity::class.java)
                        intent.putExtra("orderId", orderId)
                        startActivity(intent)
                    }
                    0x2000 -> {
                        /**确认完成**/
                        enquiryOrderConfirm(orderId!!)
                    }
                    0x3000 -> {
                        /**评价**/
                        evaluateLawyer()
                    }
                }

            }
        }

        binding.btnContact.setOnClickListener {
            // Dials a fixed service number, not the other party's phone.
            CommonUtils.callToSb(this, "400-555-0100")
        }

    }

    /**
     * Opens the evaluation screen with orderType 2; imgAvatarUrl is set only when the taker's info
     * was shown, so on the taker-role path it is passed as null.
     */
    private fun evaluateLawyer() {
        val intent = Intent(this, OrderEvaluateActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("avatar_url", imgAvatarUrl)
        intent.putExtra("orderType", 2)
        startActivity(intent)
    }

    /**
     * Becomes true once an applicant entry matches the viewer in the later-status branch of
     * initDetail; while it stays false the ad image is shown.
     */
    private var inside = false
    /**初始化画面**/
    private fun initDetail() {
        if (identity.equals(UserIdentityType.TAKER_ORDER)) {
            /**接单人**/
            binding.stepsView.setTitle(arrayOf("应征报价", "发单人联系", "发单人付款", "发单人确认"))
            initUserInfoView(creatorUser, null)
            // Viewer is the recorded taker of this order, so the quote shown is the taker's own
            // entry.
            if (!TextUtils.isEmpty(orderInfo?.takerId) && orderInfo?.takerId.equals(userIdentity?.userId)) {
                /**已应征**/
                binding.stepsView.setStepFour()
                binding.btnCancel.visibility = View.GONE
                applicantFormsInfo = takerUser

                /**根据订单状态处理画面**/
                if (orderInfo?.orderStatus == 0x2000) {
                    /**确认完成**/
                    binding.btnContact.visibility = View.VISIBLE
                    binding.txtContract.visibility = View.VISIBLE
                } else if (orderInfo?.orderStatus == 0x3000 || orderInfo?.orderStatus == 0x3001) {
                    // Clearing the quote entry here makes createDetailForms skip the quote table
                    // for these statuses.
                    applicantFormsInfo = null

                }
            } else if (!TextUtils.isEmpty(orderInfo?.creatorId) && orderInfo?.creatorId.equals(userIdentity?.userId)) {
                /**发单人**/
                binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
                publicOrder()
            } else if (orderInfo?.orderStatus == 0x1000 || orderInfo?.orderStatus == 0x1001) {
                /**待应征**/
                binding.btnCancel.text = "应征"
                // Every applicant whose hanukkahId equals the viewer's id overwrites the quote
                // entry, so the last match wins; with no match the button keeps its apply text and
                // stays enabled.
                applicants?.forEach {
                    if (it.hanukkahId.equals(userIdentity?.userId)) {
                        applicantFormsInfo = it
                        binding.stepsView.setStepTwo()
                        binding.btnCancel.text = "您已应征，请耐心等待发单人联系"
                        binding.btnCancel.isEnabled = false
                    }
                }
            } else if (orderInfo?.orderStatus == 0x1002 || orderInfo?.orderStatus == 0x2000 || orderInfo?.orderStatus == 0x3000 || orderInfo?.orderStatus == 0x3001) {
                /**实际应征**/
                applicants?.forEach {
                    if (it.hanukkahId.equals(userIdentity?.userId)) {
                        applicantFormsInfo = it
                        binding.stepsView.setStepTwo()
                        binding.btnCancel.text = "您已应征，请耐心等待发单人联系"
                        binding.btnCancel.isEnabled = false
                        inside = true
                    }
                }
                // For example, applicants with ids A and B and a viewer C give no match, so
                // imgFailed is shown and loads the image at adUrl.
                if (!inside) {
                    binding.imgFailed.visibility = View.VISIBLE
                    Glide.with(this).load(adUrl).into(binding.imgFailed)
                }

            }
        } else if (identity.equals(UserIdentityType.CREATOR_ORDER)) {
            /**发单人**/
            binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
            // The creator role sees the taker's info, then publicOrder may hide the panel that
            // initUserInfoView just made visible.
            initUserInfoView(null, takerUser)
            publicOrder()

        }

        // Runs for every branch, also when the identity extra matches neither role.
        createDetailForms()
    }

    private var imgAvatarUrl: String? = null
    /**
     * 展示对方用户信息
     */
    private fun initUserInfoView(creatorInfo: OrderBasicUserInfo?, takerInfo: Applicant?) {
        // Shown first; publicOrder runs after this and hides it again for status 0x1000.
        binding.lyApply.visibility = View.VISIBLE
        val name = "无讼用户"
        /**应征信息**/
        if (creatorInfo != null) {
            // The phone icon is only changed for these statuses and keeps its layout value
            // otherwise; it shows when the session user's privilege is non-null and non-zero.
            if (orderInfo?.orderStatus == 0x1000 || orderInfo?.orderStatus == 0x1001) {
                /**接单人对发单人信息的查看**/
                if (UserSessionCache.getUserIdentity()?.privilege != null && UserSessionCache.getUserIdentity()?.privilege != 0) {
                    binding.imgPhone.visibility = View.VISIBLE
                } else {
                    binding.imgPhone.visibility = View.GONE
                }
            }
            binding.txtName.text = creatorInfo.name
            binding.txtPrivilege.visibility = if (creatorInfo.privilege != 0) View.VISIBLE else View.GONE

            // For example, city X and law firm Y give X|Y; with only a law firm the text starts
            // with the bar.
            val buffer = StringBuffer()
            if (!TextUtils.isEmpty(creatorInfo.city)) {
                buffer.append(creatorInfo.city)
            }
            if (!TextUtils.isEmpty(creatorInfo.lawFirm)) {
                buffer.append("|${creatorInfo.lawFirm}")
            }
            binding.txtWork.text = buffer.toString()
            if (!creatorInfo.name.isNullOrBlank()) {
                // The blank check above means the fallback name is never used in this branch.
                val firstName = (creatorInfo.name ?: name).substring(0, 1)
                binding.txtAvatar.text = firstName
            }
            Glide.with(this).load(creatorInfo.avatarUrl).transform(RoundedCorners(100)).into(binding.imgAvatar)

            binding.txtProfile.visibility = View.GONE
            binding.txtProfile.setOnClickListener {
            }
            binding.imgPhone.setOnClickListener {
                CommonUtils.callToSb(this, creatorInfo.phone)
            }
        } else if (takerInfo != null) {/**发单人对接单人的查看**/
            binding.txtName.text = takerInfo.name
            binding.txtPrivilege.visibility = if (takerInfo.privilege != 0) View.VISIBLE else View.GONE
            binding.txtWork.text = "${takerInfo.city}|${takerInfo.lawFirm}"
            // A null or empty name falls back to the default name, so the avatar shows that name's
            // first character.
            val firstName = (takerInfo.name?.takeIf { it.isNotEmpty() } ?: name).substring(0, 1)
            binding.txtAvatar.text = firstName
            Glide.with(this).load(takerInfo.avatarUrl).transform(RoundedCorners(100)).into(binding.imgAvatar)
            binding.txtPrivilege.visibility = if (takerInfo.privilege != 0) View.VISIBLE else View.GONE
            // Kept so evaluateLawyer can pass the taker's avatar to the evaluation screen.
            imgAvatarUrl = takerInfo.avatarUrl
            binding.txtProfile.setOnClickListener {
            }
            binding.imgPhone.setOnClickListener {
                CommonUtils.callToSb(this, takerInfo.phoneNumber)
            }
        }

    }

    /**
     * 发单人效果
     */
    private fun publicOrder() {
        // Statuses other than the four handled here leave the button and steps as initDetail set
        // them.
        if (orderInfo?.orderStatus == 0x1000) {
            binding.lyApply.visibility = View.GONE
            binding.btnCancel.text = "撤单"
            binding.txtContract.visibility = View.VISIBLE
            binding.txtContract.text = "您的订单已发布"

        } else if (orderInfo?.orderStatus == 0x3000) {
            binding.stepsView.setStepFour()
            binding.btnCancel.text = "评价"
        } else if (orderInfo?.orderStatus == 0x3001) {
            binding.stepsView.setStepFour()
            binding.btnCancel.visibility = View.GONE
        } else if (orderInfo?.orderStatus == 0x2000) {
            binding.btnCancel.text = "确认完成"
            binding.btnContact.visibility = View.VISIBLE
            binding.txtContract.visibility = View.VISIBLE
            binding.lyProgress.visibility = View.VISIBLE

            binding.stepsView.setStepFour()
            // Picks the applicant entry whose id matches the taker, so createDetailForms shows
            // that entry's price in the quote table.
            applicants?.forEach {
                if (it.hanukkahId.equals(takerUser?.hanukkahId)) {
                    applicantFormsInfo = it
                }
            }

        }
    }

    /**
     * 创建展示的表格内容
     */
    private fun createDetailForms() {
        // Only assignment of orderId; the click handlers and evaluateLawyer read it later.
        orderId = orderInfo?.orderId
        // LinkedHashMap keeps insertion order, so table rows appear in the order they are put.
        val orderInfoMap = LinkedHashMap<String, String?>()
        val applicantsInfoMap = LinkedHashMap<String, String?>()
        // City and address are joined with no separator between them.
        orderInfoMap["查档地域"] = "${orderInfo?.enquiryCity}${orderInfo?.enquiryAddress}"
        orderInfoMap["查档类型"] = orderInfo?.enquiryType
        if (!TextUtils.isEmpty(orderInfo?.availableMaterial)){
            orderInfoMap["现有资料"] = orderInfo?.availableMaterial
        }
        orderInfoMap["特殊要求"] = orderInfo?.specialRequirements
        // Precondition: createDate must be non-null, or the !! throws while the screen is being
        // created.
        orderInfoMap["发单时间"] = DateUtils.formatDateMinute(orderInfo?.createDate!!)
        orderInfoMap["详情"] = orderInfo?.detail

        binding.lyForms.fillTable(this, orderInfoMap)

        if (null != applicantFormsInfo) {
            // A viewer who is the creator sees the price under the paid-price label, anyone else
            // under the intended-quote label; for example, price 300 shows as 300 元.
            if (orderInfo?.creatorId.equals(userIdentity?.userId)) {
                applicantsInfoMap["支付价格"] = "${applicantFormsInfo?.price} 元"
            } else {
                applicantsInfoMap["意向报价"] = "${applicantFormsInfo?.price} 元"
            }
            // A false or null flag both read as not included.
            applicantsInfoMap["快递费用"] = if (applicantFormsInfo?.deliveryCostInclude == true) "包含" else "不包含"
            applicantsInfoMap["复印费用"] = if (applicantFormsInfo?.adminAndReplicationCostInclude == true) "包含" else "不包含"
            applicantsInfoMap["报价说明"] = applicantFormsInfo?.remark
            applicantsInfoMap["查档时长"] = applicantFormsInfo?.averageCost.toString()
            binding.lyForms2.fillTable(this, applicantsInfoMap)
        }

    }

    /***
     * 确认完成
     */
    private fun enquiryOrderConfirm(orderId: String) {
        // On success it shows a toast, opens the evaluation screen and closes this one. Only
        // QuavoRiaThrowable failures show their own message, and other errors show a general one.
        RestClient.get()
                .enquiryOrderConfirm(orderId)
                .subscribe({
                    // evaluateLawyer is started before finish, so the evaluation screen takes this
                    // screen's place.
                    FixedToastUtils.show(App.context, "确认完成")
                    evaluateLawyer()
                    finish()
                }, { throwable ->
                    if (throwable is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.context, throwable.msg)
                    } else {
                        FixedToastUtils.show(App.context, "确认失败，请稍后重试")
                    }
                })
    }


}
