/*
 * Shows one coupon, identified by the "couponId" extra, as a card built from the couponDetail
 * response, with a paged list of courses from getCouponInCourse below it. The card's claim button
 * tracks state in its own visibility and label text: bindCouponInfo sets them from exceedLimit,
 * onCouponClick reads them, and requestCoupon rewrites them after a claim. Course paging shares
 * pageNo and totalPages between the load-more listener and the response callbacks. A link at the
 * bottom jumps to the main screen.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CouponInfoResponse
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import app.binding.ActivityCouponDetailBinding
import app.binding.CouponCardBinding
import extension.addLoadMoreListener as addOnLoadMore
import extension.appendSmallColoredText as highlightText

/**
 * 优惠券详情
 */
class CouponDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityCouponDetailBinding

    /**
     * Filled in onCreate before either request sends it.
     */
    lateinit var mCouponId: String

    private var pageNo = 1

    private var totalPages = 1

    companion object {
        /**
         * The id travels under the "couponId" extra, which onCreate reads back.
         */
        fun start(context: Context, couponId: String) {
            val intent = Intent(context, CouponDetailActivity::class.java)
            intent.putExtra("couponId", couponId)
            context.startActivity(intent)
        }
    }

    private val courseAdapter by lazy {
        CouponCourseAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "优惠券")
        // A missing extra becomes an empty string, so the lateinit is always set before getDetail
        // uses it.
        mCouponId = intent.getStringExtra("couponId") ?: ""
        // The adapter is attached before any request, so the course response always has a list to
        // fill.
        initRecycler()
        getDetail()
        setListener()
    }

    private fun getDetail() {
        RestClient.get().couponDetail(mCouponId)
            .subscribe({
                bindCouponInfo(it)
            }, {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.context, it.msg)
                }
            })
        // Requested right after the detail call is subscribed, without waiting for it, so the two
        // responses can arrive in either order.
        loadCouponsInCourse()
    }

    /**
     * 优惠券详情
     */
    @SuppressLint("SetTextI18n")
    private fun bindCouponInfo(cardInfo: CouponInfoResponse) {
        val couponCard = binding.couponCard
        // A null offsetAmount is formatted as 0, and the extension appends "元" in white to the
        // formatted price.
        couponCard.couponPrice.text = CommonUtils.formatPrice(cardInfo.offsetAmount ?: 0)?.highlightText("元", "#ffffff")
        // Only values 0 and 1 set the condition text. Any other value leaves the text the layout
        // already has.
        when (cardInfo.applyPremise) {
            0 -> couponCard.useCondition.text = "无门槛"
            1 -> couponCard.useCondition.text = "满" + CommonUtils.formatPrice(cardInfo.amount ?: 0) + "可用"
        }
        couponCard.userRang.text = cardInfo.getBindCourseTag()
        couponCard.couponTitle.text = cardInfo.couponName

        val days = cardInfo.validDays
        // A positive validDays means the coupon is valid for that many days after claiming, so the
        // start date is hidden. Otherwise the absolute start and end times are shown.
        if (days != null && days > 0) {
            couponCard.couponStartDate.visibility = View.INVISIBLE
            couponCard.couponEndDate.text = "领取后" + cardInfo.validDays + "日内有效"
        } else {
            couponCard.couponStartDate.visibility = View.VISIBLE
            couponCard.couponStartDate.text = "起 " + cardInfo.startTime
            couponCard.couponEndDate.text = "止 " + cardInfo.endTime
        }

        // Made visible first, so each exceedLimit branch only has to hide it where needed.
        couponCard.getCoupon.visibility = View.VISIBLE

        // Values 0 and 1 give a claimable label, and 3 gives a non-claimable one. The received
        // badge shows for 1, 2 and 3. Value 2 and unknown values hide the button.
        when (cardInfo.exceedLimit) {
            0 -> couponCard.getCoupon.text = "立即领取"
            1 -> {
                couponCard.getCoupon.text = "继续领取"
                couponCard.couponReceived.visibility = View.VISIBLE
            }
            2 -> {
                couponCard.getCoupon.visibility = View.INVISIBLE
                couponCard.couponReceived.visibility = View.VISIBLE
            }
            3 -> {
                couponCard.getCoupon.text = "已被领完"
                couponCard.couponReceived.visibility = View.VISIBLE
            }
            else -> {
                couponCard.getCoupon.visibility = View.INVISIBLE
            }
        }

        // The default background is reset before the expire check, so only expire 2 switches to
        // the invalid background.
        couponCard.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card)
        when (cardInfo.expire) {
            1 -> {
                couponCard.couponState.visibility = View.VISIBLE
                couponCard.couponState.setImageResource(R.drawable.icon_coupon_valid)
            }
            2 -> {
                couponCard.couponState.visibility = View.VISIBLE
                couponCard.couponState.setImageResource(R.drawable.icon_coupon_unstart)
                couponCard.itemOverdueBg.setBackgroundResource(R.drawable.bg_coupon_card_invalid)
            }
            else -> {
                couponCard.couponState.visibility = View.INVISIBLE
            }
        }

        // The handler captures this cardInfo, so a claim uses the couponId from the last bound
        // response.
        couponCard.getCoupon.setOnClickListener {
            onCouponClick(couponCard, cardInfo, it)
        }
    }

    private fun onCouponClick(couponCard: CouponCardBinding, cardInfo: CouponInfoResponse, it: View) {
        // A click claims only when the button is visible and its label is one of the two claimable
        // ones. A hidden button or the "已被领完" label therefore does nothing.
        if (couponCard.getCoupon.visibility == View.VISIBLE) {
            if (couponCard.getCoupon.text.isNotEmpty() && (couponCard.getCoupon.text.toString() == "立即领取" || couponCard.getCoupon.text.toString() == "继续领取")) {
                // A null couponId sends no request.
                cardInfo.couponId?.let { couponId ->
                    requestCoupon(couponId)
                }
            }
        }
    }

    private fun requestCoupon(couponId: String) {
        RestClient.get().getCoupons(couponId).subscribe({
            // Result 1 keeps the button claimable under "继续领取". Results 2 and 3 hide it, which
            // blocks later clicks. Other values change nothing.
            when (it) {
                1 -> {
                    FixedToastUtils.show(App.context, "领取成功")
                    binding.couponCard.getCoupon.visibility = View.VISIBLE
                    binding.couponCard.getCoupon.text = "继续领取"
                }
                2 -> {
                    FixedToastUtils.show(App.context, "达到领取上限")
                    binding.couponCard.getCoupon.visibility = View.INVISIBLE
                }
                3 -> {
                    FixedToastUtils.show(App.context, "优惠券已抢完")
                    binding.couponCard.getCoupon.visibility = View.INVISIBLE
                }
            }
        }, {
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.context, it.msg)
            }
        })
    }

    /**
     * 适用课程
     */
    private fun loadCouponsInCourse() {
        RestClient.get().getCouponInCourse(mCouponId, pageNo).subscribe({
            totalPages = it.pages ?: 1
            // Page 1 replaces the list. Later pages append and clear the loading footer, and an
            // empty later page marks the end.
            if (pageNo > 1) {
                getAdapter().appendData(it.list ?: emptyList())
                getAdapter().setLoadingMore(false)
                if (it.list?.isEmpty() == true) {
                    getAdapter().reachEnd = true
                }
            } else {
                getAdapter().updateData(it.list ?: emptyList())
            }
        }, {
            // Rolls back the increment made by the load-more listener, so the failed page is
            // requested again on the next scroll.
            if (pageNo > 1) {
                pageNo -= 1
                getAdapter().setLoadingMore(false)
            }
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.context, it.msg)
            }
        })
    }

    private fun initRecycler() {
        val lm = LinearLayoutManager(this)
        binding.recyclerView.apply {
            layoutManager = lm
            adapter = this@CouponDetailActivity.getAdapter()
            addOnLoadMore(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Example: with totalPages 2 and pageNo 1, page 2 is requested. A later scroll
                    // finds pageNo equal to totalPages and marks the end.
                    if (totalPages > pageNo) {
                        pageNo += 1
                        loadCouponsInCourse()
                        this@CouponDetailActivity.getAdapter().setLoadingMore(true)
                    } else {
                        if (pageNo > 1) {
                            this@CouponDetailActivity.getAdapter().reachEnd = true
                        }
                    }
                }
            })
        }
    }

    private fun getAdapter(): CouponCourseAdapter {
        return courseAdapter
    }

    private fun setListener() {
        // Sets the paint flags so the link text is drawn underlined without changing the string.
        binding.gotoHome.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.gotoHome.setOnClickListener {
            onNavigateClick(it)
        }
    }

    private fun onNavigateClick(it: View) {
        // finish() closes this screen after opening tab 1, so Back does not return to it.
        MainActivity.startWithTab(this, 1)
        finish()
    }

}
