/*
 * Screen where the user quotes a price on an order: a price, a remark and three include-or-not
 * choices, which are then posted to the server. onCreate reads the extras set by start, refills
 * the last saved remark from Realm, wires the listeners and asks for the platform average price. A
 * confirm click validates the fields, stores price and remark in Realm, then goes through
 * agreementInfo. If the session already records the agreement, confirmQuote posts at once;
 * otherwise a dialog shows the agreement, and its click (onTipsClick) either records agreement or
 * posts the quote. The Realm opened in onCreate serves both Realm helpers and is closed in
 * onDestroy.
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.ApplyQuoteBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityInfo
import com.quavoria.database.dao.ApplicantDao
import com.quavoria.database.model.ApplicantInfoRealm
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.user.WebViewActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import io.realm.Realm
import kotlin.properties.Delegates

class OtherOrderQuotePriceActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {

    lateinit var binding: ApplyQuoteBinding

    var orderId: String?=null
    private var dialogAgreement: TipsDialogFragment?=null
    /**
     * Set from the agreement response; decides in onTipsClick whether the dialog click records
     * agreement (true) or posts the quote (false).
     */
    var isForce = false
    /**
     * Read with a default of 0 when the extra is absent; only the value 4097 changes anything, the
     * price title in initView.
     */
    var orderStatus: Int?=null
    var realm: Realm by Delegates.notNull()
    private var mSubOrderType:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyQuoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CacheActivity.addActivity(this)
        setUpActionBar(true, "报价")
        orderId = intent.getStringExtra("orderId")
        orderStatus = intent.getIntExtra("orderStatus",0)
        mSubOrderType=intent.getStringExtra("subOrderType");
        realm = Realm.getDefaultInstance()
        initView()
        findApplicantInfo()
        setListener()
        getAveragePrice();
    }

    private fun confirmQuote(){
        // With no orderId nothing is sent and no message is shown.
        if (orderId != null) {
            // Disabled to stop a second post while the first is pending; only the error branch
            // enables it again.
            binding.btnConfirm.isEnabled = false
            // Each of the three booleans is true only when the field text equals the first
            // showSelectMenu option exactly; the other option, and any other text, send false.
            RestClient.get().otherOrderApply(orderId!!, binding.edtPrice.text.toString(), binding.edtRemark.text.toString(),
                    binding.txtExpress.text.toString()=="包含",
                    binding.txtCopy.text.toString()=="包含",
                    binding.txtTransportationInclude.text.toString()=="包含")
                    .subscribe({ baseResponse ->
                        FixedToastUtils.show(App.context, "应征成功")
                        // On success the button is left disabled.
                        CacheActivity.finishActivity()
                    }, { throwable ->
                        binding.btnConfirm.isEnabled = true
                        // Server errors carry their own message; any other failure logs its stack
                        // trace and shows a generic retry toast.
                        if (throwable is QuavoRiaThrowable){
                            FixedToastUtils.show(App.context, throwable.msg)
                        } else {
                            throwable.printStackTrace()
                            FixedToastUtils.show(App.context, "应征失败，请稍后重试")
                        }
                    })
        }
    }
    private fun agreementInfo(){
        val agreementStatus = UserSessionCache.agreementStatus
        // A null cached status counts as not agreed, so the agreement is fetched and shown.
        if (agreementStatus?.result == true) {
            confirmQuote()
        } else {
            binding.btnConfirm.isEnabled = false
            RestClient.get().agreementInfo()
                    .subscribe({ agreementInfo ->
                        binding.btnConfirm.isEnabled = true
                        // A missing isForce counts as false, so the dialog click will post the
                        // quote directly.
                        isForce = agreementInfo.isForce ?: false
                        // Kept in a field so onTipsClick can dismiss it; the body is the server
                        // content indented by spaces with a fixed signature block appended.
                        dialogAgreement = ShowTipsDialog.show(this, agreementInfo.btnTitle,
                                agreementInfo.frameTitle ?: "平台收费协议",
                                "     " + agreementInfo.content + "\r\n示例企业\r\n2020年1月1日", true)
                    }, {
                        binding.btnConfirm.isEnabled = true
                        if (it is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.context, it.msg)
                        } else {
                            it.printStackTrace()
                        }
                    })
        }
    }
    private fun submitStatus() {
        // An empty id is sent when no login user is cached.
        RestClient.get().submitAgreementStatus(UserSessionCache.loginUserInfo?.hanukkahUserId?:"")
                .subscribe({
                    // Marks the session's status agreed, so the next confirm sends the quote.
                    UserSessionCache.agreementStatus?.result = true
                }, {
                    // Only server errors are shown; other failures are dropped silently and the
                    // status stays unagreed.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.context, it.msg)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm opened in onCreate; saveApplicantInfo and findApplicantInfo must not
        // run after this.
        realm.close()
        CacheActivity.finishSingleActivity(this)
    }

     fun initView(){
         binding.txtHint.visibility = View.GONE
         binding.averagePrice.visibility = View.GONE
         // Shows the quote-only sections of the shared layout and hides the hint and average
         // price, which getAveragePrice may show again later.
         binding.tips.visibility=View.VISIBLE
         binding.tips11.visibility=View.VISIBLE
         binding.agreementLy.visibility=View.VISIBLE
         binding.layoutPrice.visibility=View.VISIBLE
         binding.textPayWarning.visibility=View.VISIBLE
         binding.btnConfirm.text="应征"
         binding.txtTitle.text="价格"
         if (orderStatus==4097){
             binding.txtTitle.text="支付价格"
         }
    }



    fun setListener(){
        binding.run {
            btnConfirm.setOnClickListener {
                // Checks run in order and the first failure shows its toast and stops; the price
                // uses isEmpty, so a price of only spaces passes, while the three choices use
                // isBlank.
                if(TextUtils.isEmpty(edtPrice.text.toString())){
                    FixedToastUtils.show(App.context,"请输入价格")
                    return@setOnClickListener
                }
                if (txtExpress.text.toString().isBlank()) {
                    FixedToastUtils.show(App.context, "请选择是否包含快递费用")
                    return@setOnClickListener
                }
                if (txtCopy.text.toString().isBlank()){
                    FixedToastUtils.show(App.context, "请选择是否包含复印费用")
                    return@setOnClickListener
                }
                if (txtTransportationInclude.text.toString().isBlank()) {
                    FixedToastUtils.show(App.context, "请选择是否包含交通费用")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(edtRemark.text.toString())) {
                    FixedToastUtils.show(App.context, "请填写报价说明")
                    return@setOnClickListener
                }

                if(edtRemark.text.toString().length==0){
                    FixedToastUtils.show(App.context,"请填写不少于1个字")
                    return@setOnClickListener
                }


                // The draft is saved before the agreement step, so the remark is kept even if the
                // agreement fetch or the quote then fails.
                saveApplicantInfo()
                agreementInfo()
            }

            txtCopy.setOnClickListener {
                showSelectMenu(txtCopy)
            }

            txtExpress.setOnClickListener {
                showSelectMenu(txtExpress)
            }
            txtTransportationInclude.setOnClickListener {
                showSelectMenu(txtTransportationInclude)
            }
            platformAgreement.setOnClickListener {
                // Opens the agreement page with an empty title.
                WebViewActivity.start(this@OtherOrderQuotePriceActivity, "", UrlConstant.opportunityOrderAgreementUrl)
            }
        }
    }

    /**
     * 显示 弹窗
     */
    private fun showSelectMenu(view:TextView){
        // Each choice fills the tapped field with the chosen item's text, the same text
        // confirmQuote compares; dismissing the dialog leaves the field unchanged, so an empty
        // field keeps failing validation.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请选择是否包含")
        val items1 = arrayOf("包含", "不包含")
        builder.setItems(items1) { _, which ->
            view.text = items1[which]
        }
        builder.show()
    }

    override fun onTipsClick() {
        // When isForce was true, this click only records agreement, and the user must tap confirm
        // again to send the quote.
        dialogAgreement?.dismiss()
        if (isForce) {
            submitStatus()
        } else {
            confirmQuote()
        }
    }

    private fun saveApplicantInfo() {
        val applicantInfoRealm = ApplicantInfoRealm()
        // Type 4 is the key findApplicantInfo reads with; both must use the same number to restore
        // the draft.
        applicantInfoRealm.orderType = 4
        applicantInfoRealm.applyPrice = binding.edtPrice.text.toString()
        applicantInfoRealm.remark = binding.edtRemark.text.toString()
        // Uses the activity's Realm, so this must run between onCreate and onDestroy.
        ApplicantDao.saveApplicantInfo(realm, applicantInfoRealm)
    }

    private fun findApplicantInfo() {
        // Only the remark is restored; the price field always starts empty.
        val applicantInfo = ApplicantDao.findApplicantInfo(realm, 4)
        if (applicantInfo != null) {
            binding.edtRemark.setText(applicantInfo.remark)
        }
    }
    private fun showRiskTip() {
        val userIdentity = UserSessionCache.userIdentity
        if (userIdentity?.isAcceptRiskWarning == false) {
            binding.layoutPopRiskTip.root.visibility = (View.VISIBLE)
            binding.layoutPopRiskTip.btnAgree.setOnClickListener {
                RestClient.get().acceptRiskWarning()
                        .subscribe({
                            val info=UserIdentityInfo()
                            info.userId=it.userId
                            info.userType=it.userType
                            info.isCooperationLawyer=it.isCooperationLawyer
                            info.privilege=it.privilege
                            info.isAcceptRiskWarning=it.isAcceptRiskWarning
                            UserSessionCache.setUserIdentity(info)
                            binding.layoutPopRiskTip.root.visibility = View.GONE
                        }, {
                            binding.layoutPopRiskTip.root.visibility = View.GONE
                            if (it is QuavoRiaThrowable) {
                                it.printStackTrace()
                            }
                        })
            }
        } else {
            binding.layoutPopRiskTip.root.visibility = (View.GONE)
        }
    }

    private fun getAveragePrice() {
        // Sent even when orderId or mSubOrderType is null, since both are passed through as they
        // are.
        RestClient.get().getOpportunityAveragePrice(orderId,mSubOrderType)
                .subscribe({ avePrice ->
                    if (avePrice.avgPrice!=null){
                        binding.averagePrice.visibility = View.VISIBLE
                        binding.averagePrice.text = "平台成交均价${avePrice.avgPrice}元，可作为报价参考"
                    }else{
                        binding.averagePrice.visibility = View.GONE
                    }
                }, {
                    it.printStackTrace()
                    // Failures are only logged, and the average line stays hidden.
                    binding.averagePrice.visibility = View.GONE
                })
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate; a null orderStatus ends up read as 0
         * there.
         */
        fun start(context: Context, orderId: String?,orderStatus: Int?,subOrderType:String?) {
            val intent = Intent(context, OtherOrderQuotePriceActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderStatus",orderStatus)
            intent.putExtra("subOrderType",subOrderType)
            context.startActivity(intent)
        }
    }
}
