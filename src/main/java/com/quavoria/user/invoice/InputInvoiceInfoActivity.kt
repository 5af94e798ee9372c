/*
 * Collects invoice title details for a set of orders and passes them to the invoice presenter for
 * submission. start() sends the amount, the selection state and the order id lists as extras, and
 * onCreate reads them back. onCreate then wires the listeners and asks the presenter for data; the
 * presenter's view callbacks below fill in the form. Optional company fields come back from
 * InvoiceMoreActivity through onActivityResult into moreInfo. The submit button checks the form
 * for the chosen title type and shows a confirmation dialog, whose confirm step has submit() build
 * a SubmitInvoiceRequest from the form, the extras and moreInfo.
 */
package com.quavoria.user.invoice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.network.data.InvoiceCompanyResponse
import com.quavoria.network.data.InvoiceDetailResponse
import com.quavoria.network.data.InvoiceResponse
import com.quavoria.network.data.SubmitInvoiceRequest
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import app.binding.InputInvoiceInfoBinding
import extension.appendSmallColoredText as highlight

class InputInvoiceInfoActivity : BaseActivity(), PageView, InvoiceContract.InvoiceView {

    companion object {
        /**
         * 发起开票
         *
         * @param invoicePrice 开票金额
         * @param selectState 是否全选
         * @param selectOrders 选中得订单列表
         * @param unselectOrders 不选中得订单列表
         */
        fun start(context: Context, invoicePrice: Int, selectState: Int, selectOrders: ArrayList<String>?,
                  unselectOrders: ArrayList<String>?) {
            // These extra keys must match the ones read back in onCreate and initView; the select
            // state is read in initView rather than onCreate.
            val intent = Intent(context, InputInvoiceInfoActivity::class.java)
            intent.putExtra("invoice_price", invoicePrice)
            intent.putStringArrayListExtra("invoice_select_orders", selectOrders)
            intent.putStringArrayListExtra("invoice_unselect_orders", unselectOrders)
            intent.putExtra("invoice_select_state", selectState)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: InputInvoiceInfoBinding

    /**
     * Built lazily with this activity as its view, first used by startLoadData in onCreate and
     * released in onDestroy.
     */
    private val presenter: InvoiceContract.InvoicePresenter by lazy { InvoicePresenter(this) }
    private var invoicePrice = 0
    private var selectAll = false
    /**
     * Nullable because getStringArrayListExtra gives null for a missing extra; submit() passes
     * these lists through as they are.
     */
    private var selectedOrders: List<String>? = emptyList()
    private var unselectedOrders: List<String>? = emptyList()
    // 1-公司，0-个人
    private var titleType = 1
    /**
     * Filled from InvoiceMoreActivity's result and stays null until that screen returns RESULT_OK
     * with data; its size drives the filled count.
     */
    private var moreInfo: HashMap<String, String>? = null
    /**
     * Assigned only when the previous invoice had a company title, so InvoiceMoreActivity receives
     * prefill values only in that case.
     */
    private var lastInfo: InvoiceDetailResponse? = null
    /**
     * Matched in onActivityResult to recognise the reply from InvoiceMoreActivity.
     */
    private var requestCode = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputInvoiceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        invoicePrice = intent.getIntExtra("invoice_price", 0)
        selectedOrders = intent.getStringArrayListExtra("invoice_select_orders")
        unselectedOrders = intent.getStringArrayListExtra("invoice_unselect_orders")
        // The binding must exist before initView and setListener touch its views. Listeners are
        // attached before loading, so when loaded data checks a radio button, the radio listener
        // also runs and sets titleType.
        initView()
        setListener()
        startLoadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val selectState = intent.getIntExtra("invoice_select_state", 0)
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "开具发票"
        // The price is formatted by CommonUtils, and "元" is appended with colour #666666 through
        // the aliased highlight extension.
        binding.txtPrice.text = CommonUtils.formatPrice(invoicePrice)?.highlight("元", "#666666")
        // 0 gives false, and both 1 and 2 give true; any other value leaves selectAll at its false
        // default.
        when (selectState) {
            0 -> selectAll = false
            1 -> selectAll = true
            2 -> selectAll = true
        }


    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on this screen's own request with RESULT_OK and non-null data, so a cancel
        // leaves moreInfo and the count unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            moreInfo = (data.getSerializableExtra("invoice_more_info") as? HashMap<String, String>)
            // Counts the returned entries against a fixed total of five; a map holding only an
            // address and a phone shows "共5项填写2项".
            binding.txtMoreInputCount.text = "共5项填写${moreInfo?.size ?: 0}项"
        }
    }

    override fun setListener() {
        // Shows the matching input block and sets titleType, which decides both the validation
        // branch and the name field submit() reads.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.radioCompany) {
                binding.lyCompany.visibility = View.VISIBLE
                binding.lyPersonal.visibility = View.GONE
                titleType = 1
            } else if (i == R.id.radioPersonal) {
                binding.lyCompany.visibility = View.GONE
                binding.lyPersonal.visibility = View.VISIBLE
                titleType = 0
            }
        }
        binding.lyInputMore.setOnClickListener {
            // Prefills the more-info screen from the last company invoice; each extra is null when
            // lastInfo is null.
            val intent = Intent(this, InvoiceMoreActivity::class.java)
            intent.putExtra("companyAddr", lastInfo?.companyAddr)
            intent.putExtra("companyTel", lastInfo?.companyTel)
            intent.putExtra("companyBank", lastInfo?.companyBank)
            intent.putExtra("companyBankAccount", lastInfo?.companyBankAccount)
            intent.putExtra("remark", lastInfo?.remark)
            // The current map is sent back only when it has entries, so an empty map is not passed
            // on.
            moreInfo?.let {
                if (it.size > 0)
                    intent.putExtra("invoice_more_info", it)// Serializable
            }

            this.startActivityForResult(intent, requestCode)
        }
        binding.lyInvoiceDetail.setOnClickListener { InvoiceGeneralInfoActivity.start(this, invoicePrice) }
        binding.btnSubmit.setOnClickListener {
            // Company checks run in order and stop at the first failure: name, tax number length,
            // tax number format, email presence, email format. For example, a trimmed 17-character
            // tax number fails the length check and shows the 15/18/20 message before the format
            // check is reached.
            if (titleType == 1) {
                if (binding.edtCompanyName.text.isBlank()) {
                    FixedToastUtils.show(this, "请输入公司名称")
                    return@setOnClickListener
                } else if (binding.edTaxNo.text.toString().trim().length != 15
                        && binding.edTaxNo.text.toString().trim().length != 18
                        && binding.edTaxNo.text.toString().trim().length != 20
                ) {
                    FixedToastUtils.show(this, "纳税人识别号必须为15、18或20位")
                    return@setOnClickListener
                } else if (!CommonUtils.isTaxNum(binding.edTaxNo.text.toString().trim())) {
                    FixedToastUtils.show(this, "纳税人识别号格式错误")
                    return@setOnClickListener
                } else if (binding.edtEmail.text.isBlank()) {
                    FixedToastUtils.show(this, "请输入电子邮件")
                    return@setOnClickListener
                } else if (!CommonUtils.isEmail(binding.edtEmail.text.toString().trim())) {
                    FixedToastUtils.show(this, "您输入的邮箱格式错误")
                    return@setOnClickListener
                }
            } else if (titleType == 0) {
                // Personal titles need only a name and a valid email; no tax number is checked.
                if (binding.edtPersonalName.text.isBlank()) {
                    FixedToastUtils.show(this, "请输入个人名称")
                    return@setOnClickListener
                } else if (binding.edtEmail.text.isBlank()) {
                    FixedToastUtils.show(this, "请输入电子邮件")
                    return@setOnClickListener
                } else if (!CommonUtils.isEmail(binding.edtEmail.text.toString().trim())) {
                    FixedToastUtils.show(this, "您输入的邮箱格式错误")
                    return@setOnClickListener
                }
            }
            // Nothing is submitted here. submit() runs only from the dialog's onConfirm, and a tax
            // number is shown only for company titles.
            InvoiceDialogs.instance.showConfirmDialog(this, if (titleType == 1) binding.edtCompanyName.text.toString() else binding.edtPersonalName.text.toString(),
                    binding.edtEmail.text.toString().trim(), object : InvoiceDialogs.InvoiceDialogListener {
                override fun onConfirm() {
                    submit()
                }

                // Empty here, because onConfirm is the only dialog callback this screen acts on.
                override fun onInvoiceTypeSelected(type: Int) {

                }

                override fun onTimeRangeSelected(startTime: String?, endTime: String?) {

                }
            }, if (titleType == 1) binding.edTaxNo.text.toString().trim() else null)
        }
    }

    override fun startLoadData() {
        presenter.loadInvoiceCompany()
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(this, errorDesc)
    }

    /**
     * Company data fills the name, tax number and email, then checks the company radio, which
     * through the listener shows the company block and sets titleType to 1. Personal data fills
     * the name and email and checks the personal radio. Any other title type leaves the form
     * untouched.
     */
    @SuppressLint("SetTextI18n")
    override fun showInvoiceLastInfo(lastInfo: InvoiceDetailResponse) {
        // 企业开票
        if (lastInfo.invoiceTitleType == 1) {// 1-公司，0-个人
            this.lastInfo = lastInfo
            binding.edtCompanyName.setText(lastInfo.invoiceTitle)
            binding.edTaxNo.setText(lastInfo.invoiceTaxpayer)
            binding.edtEmail.setText(lastInfo.email)
            binding.radioCompany.isChecked = true
            val moreInfoList = listOf(
                    lastInfo.companyAddr,
                    lastInfo.companyTel,
                    lastInfo.companyBank,
                    lastInfo.companyBankAccount,
                    lastInfo.remark
            )
            // Null and blank values both count as unfilled; with an address and a bank set, an
            // empty remark and a null phone and account, the count is 2.
            val moreInfoCount = moreInfoList.count { !it.isNullOrBlank() }
            binding.txtMoreInputCount.text = "共5项填写${moreInfoCount}项"
        }
        // 个人
        else if (lastInfo.invoiceTitleType == 0) {
            binding.edtPersonalName.setText(lastInfo.invoiceTitle)
            binding.edtEmail.setText(lastInfo.email)
            binding.radioPersonal.isChecked = true
        }
    }

    override fun showInvoiceCompany(company: InvoiceCompanyResponse) {
        TODO("Not yet implemented")
    }

    override fun showInvoice(invoice: InvoiceResponse, position: Int) {

    }

    /**
     * Finishing here keeps this form off the back stack behind the result screen.
     */
    override fun showSubmitResult() {
        startActivity(Intent(this, InvoiceResultActivity::class.java))
        finish()
    }

    override fun showLoadingIndicator(loadingIndicator: Boolean) {
        // Disables submitting while the presenter reports loading, so the button cannot start a
        // second request meanwhile.
        binding.btnSubmit.isEnabled = !loadingIndicator
    }

    override fun initRecyclerView() {

    }

    override fun initWebView() {
    }

    /**
     * Reads the fields when onConfirm runs, so the request reflects the form as it stands at
     * confirmation.
     */
    fun submit() {
        val submit = SubmitInvoiceRequest()
        submit.selectAll = selectAll
        submit.invoiceTitleType = titleType
        submit.invoiceTitle = if (titleType == 1) binding.edtCompanyName.text.toString() else binding.edtPersonalName.text.toString()
        submit.selectedOrders = selectedOrders
        submit.unselectedOrders = unselectedOrders
        submit.email = binding.edtEmail.text.toString().trim()
        // The amount is the Int received at launch and is not recomputed from the orders.
        submit.invoiceAmount = invoicePrice

        // Tax number and company details are set only for company titles and stay unset for
        // personal ones. Each moreInfo key that is missing, or a null map, leaves that field null.
        if (titleType == 1) {
            submit.invoiceTaxpayer = binding.edTaxNo.text.toString().trim()
            submit.companyAddr = moreInfo?.get("companyAddress")
            submit.companyTel = moreInfo?.get("companyPhone")
            submit.companyBank = moreInfo?.get("bankAddress")
            submit.companyBankAccount = moreInfo?.get("bankNo")
            submit.remark = moreInfo?.get("remark")
        }

        presenter.submitInvoice(submit)
    }
}
