/*
 * Lets a user buy one course with their coin balance or with a free-use count, optionally lowering
 * the coin price with a coupon. onCreate inflates the binding, reads the launch extras and any
 * marketing JSON (mainInitView), wires the buttons, registers for EventBus, then loads the
 * balance, the best coupon and an optional buyer form. The fields salePrice, coupon, nonUseCoupon
 * and paymentMethod are shared state. updateCouponView, updatePriceText, the confirm button and
 * submitPayment all read them. After the user confirms, submitPayment charges the server, sends
 * the form, opens a result screen, posts a success event and finishes.
 */
package com.quavoria.user.account

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.PaymentCourseBinding
import college.grouppurchase.GroupPurchasePayResultActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CouponInfoResponse
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.user.LoginActivity
import com.quavoria.user.refactor.CouponSelectActivity
import com.quavoria.util.CommonDialogUtils
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OnMultiClickListener
import extension.fromHtml as htmlToSpanned
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Payment4CourseActivity : BaseActivity() {

    /**
     * Assigned in onCreate before mainInitView and the loaders run; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentCourseBinding

    private var courseName: String? = null
    private var groupOrderId: String? = null
    /**
     * Starts as the launch price; mainInitView may replace it with a seckill or group-purchase
     * price. Every later use falls back to 0 through ?: 0, including when that activity price is
     * null.
     */
    var salePrice: Int? = null
    private var courseId: String? = null
    private var courseImg: String? = null
    private var marketingChannel: Int? = null
    private var activityId: String? = null
    private var activityPrice: Int? = null
    var courseType: Int? = null

    private var posterShow = false
    private var freePay = false
    var coupon: CouponInfoResponse? = null
    /**
     * Holds the launch price before any activity override and is sent to paymentByWsCoin as a
     * separate argument from payAmount.
     */
    private var price: Int? = null
    /**
     * Set from the coupon selector's result; while true, updateCouponView drops the coupon instead
     * of showing it.
     */
    private var nonUseCoupon = false
    private var secKillInfo: SecKillCourseInfo? = null
    private var paymentMethod: Int = -1 //0,无讼币 ,1,免费

    /**
     * Becomes 2 only on the group-purchase path in mainInitView; submitPayment uses it to choose
     * the result screen.
     */
    private var activityType = -1
    private var couponRequestCode = 1000

    companion object {
        /**
         * Packs every argument as an extra under the same keys that mainInitView reads back, so
         * the key strings must stay in step.
         */
        fun start(
            context: Context,
            courseName: String,
            salePrice: Int,
            courseId: String,
            courseImg: String,
            courseType: Int?,
            posterShow: Boolean = false,
            freePay: Boolean? = false,
            marketingJson: String? = null
        ) {
            val intent = Intent(context, Payment4CourseActivity::class.java)
            intent.putExtra("courseName", courseName)
            intent.putExtra("salePrice", salePrice)
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseImg", courseImg)
            intent.putExtra("courseType", courseType)
            intent.putExtra("posterShow", posterShow)
            intent.putExtra("freePay", freePay)
            intent.putExtra("marketingJson", marketingJson)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCouponView() {
        if (nonUseCoupon) {
            clearCoupon()
        } else {
            coupon?.let { coupon ->
                val offsetAmount = coupon.offsetAmount ?: 0
                binding.couponState.text = "-${CommonUtils.formatPrice(offsetAmount)}"
                binding.couponState.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.course_recharge_price_lack
                    )
                )

                binding.lyCoupon.isEnabled = true
            } ?: run {
                showCouponUnavailable(false)
            }
        }
    }

    /**
     * Greys the label and disables the coupon row so the selector cannot be opened. exist only
     * chooses which of the two unavailable labels is shown.
     */
    fun showCouponUnavailable(exist: Boolean) {

        binding.couponState.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_secondary
            )
        )

        if (exist) {
            binding.couponState.text = "不可用"
        } else {
            binding.couponState.text = "无可用"
        }

        binding.lyCoupon.isEnabled = false
    }

    @SuppressLint("SetTextI18n")
    private fun loadCoinBalance() {

        // The optimal-coupon request starts only after the balance succeeds, so both callbacks can
        // compare the balance with the price. balanceState is the flag the confirm button reads to
        // block coin payment.
        RestClient.get().wsCoinBalance().subscribe({ wsCoinBalanceResponse ->

            // 有讼币余额
            RestClient.get().optimalCoupon(courseId ?: "").subscribe({ optimalCoupon ->
                coupon = optimalCoupon
                updateCouponView()
                updatePriceText()

                // Example: salePrice 1000 and offset 300 give payAmount 700; a balance of 500 is
                // below 700, so balanceState shows. An offset of 1200 clamps payAmount to 0.
                val salePrice0 = salePrice ?: 0
                val offsetAmount = coupon?.offsetAmount ?: 0
                val payAmount = if (salePrice0 > offsetAmount) salePrice0 - offsetAmount else 0
                if ((wsCoinBalanceResponse.wsCoin ?: 0) < payAmount) {
                    binding.balanceState.visibility = View.VISIBLE
                } else {
                    binding.balanceState.visibility = View.INVISIBLE
                }
            }, {
                // Without a coupon, the shortfall check uses the full salePrice.
                showCouponUnavailable(true)

                if ((wsCoinBalanceResponse.wsCoin ?: 0) < (salePrice ?: 0)) {
                    binding.balanceState.visibility = View.VISIBLE
                } else {
                    binding.balanceState.visibility = View.INVISIBLE
                }
                it.printStackTrace()
            })

            // Set in the outer callback, so the balance text does not wait for the coupon request.
            binding.paymentPrice.text =
                CommonUtils.formatPrice(wsCoinBalanceResponse.wsCoin ?: 0) + "无讼币"

            // The free-use row appears only when societyId is non-null and non-empty; otherwise it
            // is removed from layout.
            if (wsCoinBalanceResponse.societyId != null && !wsCoinBalanceResponse.societyId.equals("")) {
                binding.lyPaymentByFree.visibility = View.VISIBLE
                // A null or zero free count uses the shortage colour; the count itself is still
                // printed, as "null" when it is null.
                if (wsCoinBalanceResponse.freeCount == null || wsCoinBalanceResponse.freeCount == 0) {
                    binding.remainCount.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.course_recharge_price_lack
                        )
                    )
                } else {
                    binding.remainCount.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.default_title_color
                        )
                    )
                }
                // freePay comes from the launch extras. When it is false, the count is still
                // shown, but the free option is disabled and the coupon row is marked unavailable.
                if (freePay) {
                    binding.remainCount.text = "（剩余${wsCoinBalanceResponse.freeCount}次）"
                    binding.byFree.isEnabled = true
                } else {
                    showCouponUnavailable(true)

                    val spanText =
                        "<font color=\"#444444\">（剩余${wsCoinBalanceResponse.freeCount}次）</font><font color=\"#999999\">该课程不支持</font>"
                    // The two-argument Html.fromHtml exists from API 24; older devices use the
                    // one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.remainCount.text = Html.fromHtml(
                            spanText,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        binding.remainCount.text = Html.fromHtml(spanText)
                    }
                    binding.byFree.isEnabled = false
                }
            } else {
                binding.lyPaymentByFree.visibility = View.GONE
            }
        }, {
            // Only QuavoRiaThrowable carries a message to toast; other errors are only logged.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(this, it.msg)
            }
            it.printStackTrace()
        })
    }

    /**
     * Enables the row and nulls the coupon, so the price and pay amount fall back to the full
     * salePrice.
     */
    private fun clearCoupon() {
        binding.couponState.text = "有可用"
        binding.couponState.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.course_recharge_price_lack
            )
        )

        binding.lyCoupon.isEnabled = true

        coupon = null
    }

    /**
     * Does nothing when courseId is null. The form section is shown only when the response has a
     * formId.
     */
    private fun loadPaymentInfo() {
        courseId?.let { id ->
            RestClient.get().paymentWithUserInfo(id).subscribe(
                { response ->
                    response?.let {
                        if (response.formId != null) {
                            CommonRequestUtils.getHotCity()
                            binding.inputUserInfo.visibility = View.VISIBLE
                            // The course id is copied onto the response before bindForm receives
                            // it.
                            response.courseId = id
                            try {
                                // A bindForm failure is only logged, and the form section stays
                                // visible.
                                binding.formComponentLayout.bindForm(this, response)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            binding.inputUserInfo.visibility = View.GONE
                        }
                    }
                },
                {
                    // A failed request hides the form, so confirming and submitting skip it.
                    binding.inputUserInfo.visibility = View.GONE
                    it.printStackTrace()
                }
            )
        }
    }

    /**
     * The confirm button is disabled until the request returns, which blocks a second submission
     * while the request is in flight.
     */
    private fun submitPayment() {
        binding.confirmPay.isEnabled = false
        var payAmount = 0
        // Free payment always charges 0. Otherwise, for example, salePrice 800 with offset 200
        // charges 600; with offset 900 it charges 0; with no coupon it charges the full salePrice.
        payAmount = if (paymentMethod == 1) {
            0
        } else {
            coupon?.let {
                val salePrice0 = salePrice ?: 0
                val offsetAmount = it.offsetAmount ?: 0

                if (salePrice0 > offsetAmount) {
                    salePrice0 - offsetAmount
                } else {
                    0
                }
            } ?: run {
                salePrice ?: 0
            }

        }

        // For free payment, the coupon id, name and offset are sent as null even if a coupon is
        // still held.
        RestClient.get().paymentByWsCoin(
            courseId ?: "",
            paymentMethod,
            payAmount,
            price,
            if (paymentMethod == 1) null else coupon?.couponId,
            if (paymentMethod == 1) null else coupon?.couponName,
            if (paymentMethod == 1) null else coupon?.offsetAmount,
            marketingChannel,
            activityId,
            activityPrice,
            groupOrderId
        ).subscribe({
            // The form is sent only after the payment succeeds, and its result is ignored.
            submitPaymentForm()
            binding.confirmPay.isEnabled = true

            val courseId = courseId
            // Navigation, the event and finish happen only for a non-blank courseId; otherwise the
            // screen stays open with the button re-enabled.
            if (courseId != null && courseId.isNotBlank()) {
                // posterShow takes precedence over the group-purchase result screen.
                if (posterShow) {
                    Pay4CourseResultWithPosterActivity.start(this, courseId)
                } else {
                    if (activityType == 2) {
                        GroupPurchasePayResultActivity.start(this, courseId, groupOrderId)
                    } else {
                        val intent = Intent(this, Pay4CourseResultActivity::class.java)
                        intent.putExtra("courseId", courseId)
                        startActivity(intent)
                    }
                }
                // Posted to the default EventBus so other subscribers can react to the purchase.
                EventBus.getDefault().post(
                    RxBusUpdateResult(
                        "pay_success_4_course",
                        "4Audio"
                    )
                )
                finish()
            }
        }, {
            binding.confirmPay.isEnabled = true
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(this, it.msg)
            }
            it.printStackTrace()
        })
    }

    /**
     * In free mode the price is shown without the paid-amount prefix, and the listeners add a
     * strikethrough. In coin mode it shows salePrice minus the coupon offset, clamped at 0, as in
     * submitPayment.
     */
    fun updatePriceText() {
        val price = if (paymentMethod == 1) {
            "${CommonUtils.formatPrice(salePrice ?: 0)}" +
                    "<small><small> 无讼币</small></small></font>"
        } else {
            coupon?.let {
                val priceAfterGiveUp = "实付：${
                    CommonUtils.formatPrice(
                        if ((salePrice ?: 0) > (it.offsetAmount ?: 0)) (salePrice ?: 0) - (it.offsetAmount
                            ?: 0) else 0
                    )
                }" + "<small><small> 无讼币</small></small></font>"
                priceAfterGiveUp
            } ?: run {
                "实付：${CommonUtils.formatPrice(salePrice ?: 0)}" +
                        "<small><small> 无讼币</small></small></font>"
            }
        }
        // The string holds inline HTML, so it is converted to styled text before display.
        binding.rechargePrice.text = price.htmlToSpanned()
    }

    /**
     * Sends the form only when the form section is visible and getSubmitFormInfo returns non-null.
     */
    private fun submitPaymentForm() {
        if (binding.inputUserInfo.visibility == View.VISIBLE) {
            val submitFormInfo = binding.formComponentLayout.getSubmitFormInfo()
            if (submitFormInfo != null) {
                RestClient.get().submitPaymentFormInfo(submitFormInfo).subscribe({
                    //do nothing
                }, {
                    it.printStackTrace()
                })
            }
        }

    }


    @SuppressLint("SetTextI18n")
    override fun mainInitView() {

        // A missing salePrice extra reads as 0, and a missing courseType reads as 0.
        courseName = intent.getStringExtra("courseName")
        salePrice = intent.getIntExtra("salePrice", 0)
        courseId = intent?.getStringExtra("courseId")
        courseImg = intent?.getStringExtra("courseImg")
        courseType = intent?.getIntExtra("courseType", 0)
        posterShow = intent?.getBooleanExtra("posterShow", false) ?: false
        freePay = intent?.getBooleanExtra("freePay", false) ?: false
        val marketingJson = intent?.getStringExtra("marketingJson")

        // Captured before the marketing overrides, so price keeps the launch price.
        price = salePrice
        if (!marketingJson.isNullOrEmpty()) {
            // The marketing JSON is parsed once into secKillInfo; activityType 1 selects the
            // seckill path and 2 the group-purchase path.
            secKillInfo = Gson().fromJson(marketingJson, SecKillCourseInfo::class.java)

            //秒杀
            val secKillFlag =
                (secKillInfo != null && secKillInfo?.activityType == 1)
            if (secKillFlag) {
                // The seckill price applies only when activityStatus is 1; marketingChannel
                // defaults to 1 if the JSON has none.
                if (secKillInfo != null && secKillInfo!!.activityStatus == 1) {
                    salePrice = secKillInfo?.secKillPrice
                    activityId = secKillInfo?.activityId
                    activityPrice = secKillInfo?.secKillPrice
                    marketingChannel = secKillInfo?.marketingChannel ?: 1
                }
            } else {
                //拼团支付
                val groupPurchaseFlag =
                    (secKillInfo != null && secKillInfo?.activityType == 2)
                if (groupPurchaseFlag) {
                    // The group price applies only when useActivityPrice is true. That path fixes
                    // marketingChannel at 3 and keeps groupOrderId for the payment and the result
                    // screen.
                    if (secKillInfo?.useActivityPrice == true) {
                        activityType = secKillInfo?.activityType ?: -1
                        salePrice = secKillInfo?.activityPrice
                        activityId = secKillInfo?.activityId
                        activityPrice = secKillInfo?.activityPrice
                        marketingChannel = 3
                        groupOrderId = secKillInfo?.groupOrderId
                    }
                }

            }
        } else {
            // Without marketing JSON, no channel is sent with the payment.
            marketingChannel = null
        }

        binding.layoutActionbar4course.courseTitleText.text = "支付"

        binding.courseName.text = courseName
        // Shows salePrice after any activity override, not the launch price kept in price.
        binding.salePrice.text =
            "${CommonUtils.formatPrice(salePrice ?: 0)}无讼币"
        val price = "实付：${CommonUtils.formatPrice(salePrice ?: 0)}" +
                "<small><small> 无讼币</small></small></font>"
        binding.rechargePrice.text = price.htmlToSpanned()


        Glide.with(this)
            .load(courseImg)
            .transform(RoundedCorners(DensityUtil.dip2px(App.instance, 4f)))
            .placeholder(R.drawable.icon_placeholder_recharge)
            .into(binding.courseBg)
        // Course types outside 0 to 5 leave the label image unchanged.
        when (courseType) {
            0 -> binding.label.setImageResource(R.drawable.icon_label_course_column_gray)
            2 -> binding.label.setImageResource(R.drawable.icon_label_course_audio_gray)
            3 -> binding.label.setImageResource(R.drawable.icon_label_course_video_gray)
            1 -> binding.label.setImageResource(R.drawable.icon_label_course_face_gray)
            4 -> binding.label.setImageResource(R.drawable.icon_label_course_live_gray)
            5 -> binding.label.setImageResource(R.drawable.icon_label_course_collection_gray)
        }

        // Coin payment is preselected, so paymentMethod starts at 0 rather than -1.
        binding.byWsCoin.isChecked = true
        paymentMethod = 0
        binding.byFree.isChecked = false

        // Records statistics event 1000 for this course when the screen opens.
        CommonRequestUtils.courseStatisticsEventRequest(1000, courseId)
    }

    @SuppressLint("SetTextI18n")
    override fun mainSetListener() {
        binding.layoutActionbar4course.backIcon.setOnClickListener { finish() }

        // Switching back to coins removes the free notice and the strikethrough, then restores the
        // coupon state.
        binding.byWsCoin.setOnClickListener {
            binding.byWsCoin.isChecked = true
            binding.byFree.isChecked = false
            paymentMethod = 0

            binding.freeShow.visibility = View.GONE
            updatePriceText()

            binding.rechargePrice.setShowDeleteLine(false)
            updateCouponView()
        }

        // Free payment hides the coupon deduction by marking the row unavailable, but it keeps the
        // coupon field; submitPayment omits the coupon from the request for this method.
        binding.byFree.setOnClickListener {
            binding.byFree.isChecked = true
            binding.byWsCoin.isChecked = false
            paymentMethod = 1

            binding.freeShow.visibility = View.VISIBLE
            updatePriceText()
            binding.rechargePrice.setShowDeleteLine(true)
            showCouponUnavailable(true)
        }

        // Records event 2001 and opens the account screen for recharging; a RECHARGE_SUCCESS event
        // later reloads the balance here.
        binding.recharge.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                CommonRequestUtils.courseStatisticsEventRequest(
                    2001,
                    courseId
                )
                startActivity(Intent(this@Payment4CourseActivity, MyAccountActivity::class.java))
            }
        })

        binding.confirmPay.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The shortfall flag set by loadCoinBalance blocks only coin payment, so free
                // payment can proceed with a low balance.
                if (binding.balanceState.visibility == View.VISIBLE && paymentMethod == 0) {
                    FixedToastUtils.show(App.instance, "账户余额不足，请充值后再购买")
                    return

                }
                if (paymentMethod == -1) {
                    FixedToastUtils.show(App.instance, "请选择支付方式")
                    return
                }

                if (binding.inputUserInfo.visibility == View.VISIBLE) {
                    // When the form is visible and incomplete, getSubmitFormInfo returns null and
                    // the listener returns before the dialog is shown.
                    val submitFormInfo = binding.formComponentLayout.getSubmitFormInfo() ?: return
                }

                val alertDialog = AlertDialog.Builder(this@Payment4CourseActivity)
                    .setTitle("提示")
                    .setMessage("是否确认支付当前课程？")
                    .setPositiveButton("确认") { dialog, which ->
                        if (UserSessionCache.loginUserInfo == null) {
                            LoginActivity.launch(this@Payment4CourseActivity)
                            return@setPositiveButton
                        }
                        submitPayment()
                    }
                    .setNegativeButton("取消") { dialog, which ->
                    }
                    .create()
                alertDialog.show()

                // Event 2000 is recorded when the dialog is shown, whether or not the user then
                // confirms.
                CommonRequestUtils.courseStatisticsEventRequest(2000, courseId)
            }
        })

        binding.lyCoupon.setOnClickListener {
            // The selector receives the current coupon's recordId so it can mark the coupon
            // already in use.
            val intent = Intent(this, CouponSelectActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("selectedCouponId", coupon?.recordId)
            startActivityForResult(intent, couponRequestCode)
        }

        binding.layoutActionbar4course.shareLiveIcon.visibility = View.VISIBLE
        binding.layoutActionbar4course.shareLiveIcon.setImageResource(R.drawable.icon_pay_warm_prompt)
        binding.layoutActionbar4course.shareLiveIcon.setOnClickListener { CommonDialogUtils.showWarmPrompt(this) }
    }


    /**
     * Every RESULT_OK result is read as a coupon selection: either an opt-out flag or a coupon in
     * JSON form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {

            val justUseWsCoin = data?.getBooleanExtra("nonUseCoupon", false)
            val couponJson = data?.getStringExtra("couponJson")

            if (justUseWsCoin == true) {
                nonUseCoupon = true
                // Opting out keeps nonUseCoupon true, so later updateCouponView calls keep the
                // coupon cleared.
                if (coupon != null) clearCoupon()

            } else {
                nonUseCoupon = false
                // A null couponJson makes Gson return null, so updateCouponView then shows the row
                // as unavailable.
                coupon = Gson().fromJson(couponJson, CouponInfoResponse::class.java)
                updateCouponView()
            }
            // Recomputes the displayed amount from the new coupon state.
            updatePriceText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before mainInitView and mainSetListener touch the views.
        binding = PaymentCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSlideBack(false)
        mainInitView()
        mainSetListener()

        // Registered before the loaders, so a recharge event arriving during loading still
        // triggers a reload.
        EventBus.getDefault().register(this)

        loadCoinBalance()

        loadPaymentInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters to balance the onCreate registration; otherwise the bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because loadCoinBalance updates views; only RECHARGE_SUCCESS
     * triggers a new balance and coupon fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rechargeSuccess(data: RxBusUpdateResult) {
        if (data.updateType == "RECHARGE_SUCCESS") {
            loadCoinBalance()
        }
    }

}
