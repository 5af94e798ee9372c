/*
 * Shows the details of an order that was revoked or whose application failed, driven entirely by
 * intent extras. onCreate inflates the view binding, reads orderStatus and orderType, then calls
 * initView. initView picks the header text from the status and, from the type, reveals one of
 * three sections (types 1, 2 or 4). It then deserializes the JSON orderInfo extra with Gson into
 * the matching model and fills that section's fields. The parsed model is kept in the field for
 * its type, and the other two model fields stay null.
 */
package com.quavoria.opportunity.enquirydetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.binding.OrderCanceledBinding
import com.google.gson.Gson
import com.quavoria.core.BaseActivity
import com.quavoria.data.CooperationOderInfo
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.data.OtherOrderInfo
import extension.DateUtils

class EnquiryOrderCanceledActivity : BaseActivity() {
    /**
     * Set from the intent in onCreate and used to select which section initView fills; with the
     * default 0 no section is populated and the date text stays unset.
     */
    var orderType: Int? = null
    var orderInfo: EnquiryOrderInfo? = null
    private var otherOrderInfo: OtherOrderInfo? = null
    private var cooperationOrderInfo: CooperationOderInfo? = null

    var orderStatus: Int? = null
    /**
     * Assigned in onCreate before initView runs; initView reads it first, so calling initView
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderCanceledBinding

    @SuppressLint("SetTextI18n")
    fun initView() {
        // Raw JSON of the order; this local shadows the orderInfo field, so the type-1 branch
        // writes the parsed result through this.orderInfo.
        val orderInfo = intent.getStringExtra("orderInfo")
        // Status 16384 means the order was revoked
        if (orderStatus == 16384) {
            binding.txtOrder.text = "订单被撤销了哦~"
        } else {
            binding.txtOrder.text = "此订单应征失败，大侠莫灰心～"
        }
        // The header is bolded for every status and type, before any section is chosen.
        binding.txtOrder.paint.isFakeBoldText = true
        when (orderType) {
            1 -> {
                binding.txtRegion.paint.isFakeBoldText = true
                binding.txtType.paint.isFakeBoldText = true
                binding.txtData.paint.isFakeBoldText = true
                binding.txtDemand.paint.isFakeBoldText = true
                binding.txtRemark.paint.isFakeBoldText = true
                binding.lyEnquiry.visibility = View.VISIBLE
                binding.lyCase.visibility = View.GONE
                binding.lyOther.visibility = View.GONE
                val gson = Gson()
                // The parsed model replaces any earlier value in the field, and later lines read
                // the field rather than the JSON string.
                this.orderInfo = gson.fromJson(orderInfo, EnquiryOrderInfo::class.java)
                binding.txtRegion.text = "${this.orderInfo?.enquiryProvince} ${this.orderInfo?.enquiryCity} ${this.orderInfo?.enquiryAddress}"
                binding.txtType.text = this.orderInfo?.enquiryType
                binding.txtData.text = this.orderInfo?.availableMaterial
                // The requirements row is shown only when isEmpty rejects the value; otherwise the
                // row is hidden and txtDemand keeps whatever text it already had.
                if (isEmpty(this.orderInfo?.specialRequirements)) {
                    binding.lyDemand.visibility = View.GONE
                } else {
                    binding.lyDemand.visibility = View.VISIBLE
                    binding.txtDemand.text = this.orderInfo?.specialRequirements
                }
                // createDate must be present here: the !! assertion throws when it is null,
                // whereas types 2 and 4 format the date through let.
                binding.txtDate.text = "发单时间：${DateUtils.formatDateMinute(this.orderInfo?.createDate!!)}"
                binding.txtRemark.text = this.orderInfo?.detail
            }
            2 -> {
                binding.lyEnquiry.visibility = View.GONE
                binding.lyCase.visibility = View.VISIBLE
                binding.lyOther.visibility = View.GONE
                binding.txtSubjectMatterAmount.paint.isFakeBoldText = true
                binding.txtCaseType.paint.isFakeBoldText = true
                binding.txtCity.paint.isFakeBoldText = true
                binding.txtCaseReferralPercentage.paint.isFakeBoldText = true
                binding.txtDetail.paint.isFakeBoldText = true
                val gson = Gson()
                cooperationOrderInfo = gson.fromJson(orderInfo, CooperationOderInfo::class.java)
                binding.txtSubjectMatterAmount.text = cooperationOrderInfo?.subjectMatterAmount
                binding.txtCaseType.text = cooperationOrderInfo?.businessLabel
                binding.txtCity.text = "${cooperationOrderInfo?.province} ${cooperationOrderInfo?.city} ${cooperationOrderInfo?.address}"
                binding.txtCaseReferralPercentage.text = cooperationOrderInfo?.caseReferralPercentage
                // With a null createDate, the let yields null and the template renders the prefix
                // followed by the text null.
                binding.txtDate.text = "发单时间：${cooperationOrderInfo?.createDate?.let { DateUtils.formatDateMinute(it) }}"
                binding.txtDetail.text = cooperationOrderInfo?.detail
            }
            4 ->{
                binding.lyEnquiry.visibility = View.GONE
                binding.lyCase.visibility = View.GONE
                binding.lyOther.visibility = View.VISIBLE
                binding.txtOtherRegion.paint.isFakeBoldText = true
                binding.txtOtherType.paint.isFakeBoldText = true
                binding.txtOtherDetail.paint.isFakeBoldText = true

                val gson = Gson()
                otherOrderInfo = gson.fromJson(orderInfo, OtherOrderInfo::class.java)
                // The intention price row and its divider line are hidden or shown together, so no
                // divider is left without a row beneath it.
                if (isEmpty(otherOrderInfo?.intentionPrice)) {
                    binding.line.visibility = View.GONE
                    binding.lyIntentionprice.visibility = View.GONE
                } else {
                    binding.lyIntentionprice.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.txtIntentionprice.text = this.otherOrderInfo?.intentionPrice
                }
                binding.txtOtherRegion.text = "${otherOrderInfo?.province} ${otherOrderInfo?.city} ${otherOrderInfo?.address}"
                binding.txtOtherType.text = otherOrderInfo?.orderTypeDescription
                binding.txtDate.text = "发单时间：${otherOrderInfo?.createDate?.let { DateUtils.formatDateMinute(it) }}"
                binding.txtOtherDetail.text = otherOrderInfo?.detail
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderCanceledBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")

        // Both extras default to 0 when absent: status 0 takes the failed-application header, and
        // type 0 matches no branch of initView.
        orderStatus = intent.getIntExtra("orderStatus", 0)
        orderType = intent.getIntExtra("orderType", 0)
        // This call must come after the binding and both extras are set, because initView reads
        // all three.
        initView()
    }
}
