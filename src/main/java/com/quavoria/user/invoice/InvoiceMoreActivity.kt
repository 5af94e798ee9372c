/*
 * Lets the user view and edit optional invoice details (company address and phone, bank address
 * and number, remark) and returns them to the caller as an activity result. onCreate fills the
 * fields in two passes: first from separate string extras, then from a serialized map under
 * "invoice_more_info", whose non-null values overwrite the first pass. Length counters are
 * attached after that, and the submit button gathers the non-blank fields into a map under the
 * same extra key and finishes with RESULT_OK.
 */
package com.quavoria.user.invoice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.binding.ActivityInvoiceMoreInfoBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView

class InvoiceMoreActivity : BaseActivity(), PageView {

    private val tags = arrayListOf<String>()

    /**
     * Holds only the fields that are non-blank at submit; its keys match the ones
     * fillMoreInfoFromIntent reads, so a returned map sent back in refills the same fields.
     */
    private val moreInfo = hashMapOf<String, String>()

    private lateinit var binding: ActivityInvoiceMoreInfoBinding

    @Suppress("UNCHECKED_CAST")
    private fun fillMoreInfoFromIntent() {
        // A missing extra becomes "", which fails the as? cast and gives null, so no field is
        // touched.
        val map = (intent.getSerializableExtra("invoice_more_info") ?: "") as? HashMap<String, String>
        if (map != null) {
            if (map["companyAddress"] != null) {
                binding.companyAddressEdit.setText(map["companyAddress"])
            }
            if (map["companyPhone"] != null) {
                binding.companyPhoneEdit.setText(map["companyPhone"])
            }
            if (map["bankAddress"] != null) {
                binding.bankAddressEdit.setText(map["bankAddress"])
            }
            if (map["bankNo"] != null) {
                binding.bankNoEdit.setText(map["bankNo"])
            }
            if (map["remark"] != null) {
                binding.remarkEdit.setText(map["remark"])
            }
        }
    }

    /**
     * Blank fields are left out rather than sent as empty strings; for example a remark of "  "
     * produces no "remark" key. The view argument is unused.
     */
    private fun submit(view: View) {
        if (binding.companyAddressEdit.text.toString().isNotBlank()) {
            moreInfo["companyAddress"] = binding.companyAddressEdit.text.toString()
        }
        if (binding.companyPhoneEdit.text.toString().isNotBlank()) {
            moreInfo["companyPhone"] = binding.companyPhoneEdit.text.toString()
        }
        if (binding.bankAddressEdit.text.toString().isNotBlank()) {
            moreInfo["bankAddress"] = binding.bankAddressEdit.text.toString()
        }
        if (binding.bankNoEdit.text.toString().isNotBlank()) {
            moreInfo["bankNo"] = binding.bankNoEdit.text.toString()
        }
        if (binding.remarkEdit.text.toString().isNotBlank()) {
            moreInfo["remark"] = binding.remarkEdit.text.toString()
        }
        val intent = Intent(this, InputInvoiceInfoActivity::class.java)
        intent.putExtra("invoice_more_info", moreInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initView() {
        // Each absent extra falls back to "", so all five fields are set here; these keys differ
        // from the map keys applied afterwards.
        val moreInfoAddressStr = this.intent?.getStringExtra("companyAddr") ?: ""
        val moreInfoTelStr = this.intent?.getStringExtra("companyTel") ?: ""
        val moreInfoDesStr = this.intent?.getStringExtra("companyBank") ?: ""
        val moreInfoFeeListStr = this.intent?.getStringExtra("companyBankAccount") ?: ""
        val moreInfoRemarkStr = this.intent?.getStringExtra("remark") ?: ""
        binding.actionBar.barTitleName.visibility = View.VISIBLE
        binding.actionBar.barTitleName.text = "更多选填项"
        val text1: String = moreInfoAddressStr
        binding.companyAddressEdit.setText(text1)
        val text2: String = moreInfoTelStr
        binding.companyPhoneEdit.setText(text2)
        val text3: String = moreInfoDesStr
        binding.bankAddressEdit.setText(text3)
        val text4: String = moreInfoFeeListStr
        binding.bankNoEdit.setText(text4)
        val text5: String = moreInfoRemarkStr
        binding.remarkEdit.setText(text5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceMoreInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        // Order matters: string extras first, then the map overrides them, then watchers are
        // attached, so the count labels change only on edits made after opening.
        initView()
        fillMoreInfoFromIntent()
        setListener()
    }

    override fun setListener() {
        // Only three of the five fields get a counter; phone and bank number have none.
        binding.companyAddressEdit.addTextChangedListener(TextCountWatcher(binding.addressCount))
        binding.bankAddressEdit.addTextChangedListener(TextCountWatcher(binding.bankCount))
        binding.remarkEdit.addTextChangedListener(TextCountWatcher(binding.remarkCount))
        binding.submitButton.setOnClickListener { submit(it) }
    }

    /**
     * This page has nothing to load, list or embed, so these PageView hooks stay empty.
     */
    override fun startLoadData() {

    }

    override fun initRecyclerView() {

    }

    override fun initWebView() {

    }

    // Shows the current input length out of 50 in the given view
    private class TextCountWatcher(var countView: TextView) : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(editable: Editable?) {
            // The 50 is display text only and nothing here limits input; 12 characters show
            // "12/50", and a null editable would show "null/50".
            countView.text = "${editable?.length}/50"
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
