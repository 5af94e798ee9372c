/*
 * Lets the user add or edit one consultant-company entry (company name, industry, and start and
 * end year/month), then save or delete it through RestClient. An existing entry arrives as JSON in
 * the "info" intent extra. When present, it fills the form, shows the delete row, and switches
 * saving from create to update keyed by its id. The four date fields start from that entry and
 * change only through onDateSet or the 至今 option in showDateOptions, while pickerTarget records
 * which field the shared month picker is filling. Saving runs onTimeIs first and closes the screen
 * once the server reports success.
 */
package com.quavoria.user

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.binding.ActivityEditExpBinding
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.ConsultantCompanies
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.jzxiang.pickerview.listener.OnDateSetListener

class ConsultantCompanyActivity : BaseActivity(), OnDateSetListener {

    /**
     * Year/month values sent to the server; they stay 0 until initView or a picker choice sets
     * them.
     */
    private var startYear = 0
    private var startMonth = 0

    private var endYear = 0
    private var endMonth = 0
    private var company: ConsultantCompanies? = null
    private var datePickerDialog: TimePickerDialog? = null

    private val startTag = "START"
    private val endTag = "END"

    /**
     * Set to startTag or endTag just before the picker opens so onDateSet knows which field to
     * fill; while it is still empty, a picked date is ignored.
     */
    private var pickerTarget = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditExpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        val info = intent.getStringExtra("info")
        // A missing extra gives a null company, which selects the add flow everywhere below.
        company = Gson().fromJson(info, ConsultantCompanies::class.java)
        setTitle(if (company == null) "添加顾问单位" else "编辑顾问单位")

        setListener()
        initView()
        // The one picker is reused for both start and end dates.
        datePickerDialog = CommonUtils.initDatePickerDialogNoDay(this, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val indicator = menuInflater
        indicator.inflate(R.menu.menu_compile, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                // The save item is consumed even when validation fails, so nothing further handles
                // it.
                val timeIs = onTimeIs()
                if (timeIs) {
                    saveCompany()
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setListener() {
        binding.txtStart.setOnClickListener {
            pickerTarget = startTag
            datePickerDialog?.show(supportFragmentManager, "year_month")
        }

        binding.txtEnd.setOnClickListener {
            // The end date offers a choice first: a real month through the picker, or the 至今 value
            // without a picker.
            showDateOptions(binding.txtEnd)

        }

        binding.tvDelete.setOnClickListener {
            deleteCompany()
        }
    }

    private fun initView() {
        val info = company ?: return
        binding.edtCompany.setText(info.companyName)
        binding.edtTrade.setText(info.industryCategory)
        binding.txtStart.text = "${info.startYear}-${info.startMonth}"
        // 9999 is the end year that showDateOptions stores for the 至今 choice, so it is shown as
        // that label rather than as a date.
        if (info.endYear == 9999) {
            binding.txtEnd.text = "至今"
        } else {
            binding.txtEnd.text = "${info.endYear}-${info.endMonth}"
        }
        // Copying the loaded values lets an edit be saved without reopening the pickers; for
        // example, an entry from 2018-3 to 9999-12 is resent as is.
        startYear = info.startYear ?: 0
        startMonth = info.startMonth ?: 0
        endYear = info.endYear ?: 0
        endMonth = info.endMonth ?: 0
        binding.lyDelete.visibility = View.VISIBLE
    }

    private lateinit var binding: ActivityEditExpBinding

    /**
     * Returns true only when all four fields have text and, unless the end is 至今,
     * CommonUtils.isDate2Bigger does not flag the start/end pair. It stops at the first failure
     * and shows that failure's own toast.
     */
    private fun onTimeIs(): Boolean {
        if (isEmpty(binding.edtCompany.text.toString())) {
            FixedToastUtils.show(App.appContext(), "请填写顾问单位")
            return false
        }

        if (isEmpty(binding.edtTrade.text.toString())) {
            FixedToastUtils.show(App.appContext(), "请填写行业")
            return false
        }

        if (isEmpty(binding.txtStart.text.toString())) {
            FixedToastUtils.show(App.appContext(), "请选择开始时间")
            return false
        }

        if (isEmpty(binding.txtEnd.text.toString())) {
            FixedToastUtils.show(App.appContext(), "请选择结束时间")
            return false
        }

        val endTime = binding.txtEnd.text.toString()
        // The 至今 label is not a date string, so it skips the order check.
        if (endTime != "至今") {
            if (CommonUtils.isDate2Bigger(binding.txtStart.text.toString(), endTime)) {
                FixedToastUtils.show(App.appContext(), "开始时间不能在结束时间之后")
                return false
            }
        }
        return true
    }

    private fun saveCompany() {
        // An existing entry is updated by its id; otherwise a new one is created from the same
        // fields.
        if (company != null) {
            RestClient.get()
                .updateConsultantCompany(
                    company?.id ?: "",
                    binding.edtCompany.text.toString(),
                    binding.edtTrade.text.toString(),
                    startYear,
                    startMonth,
                    endYear,
                    endMonth
                )
                .subscribe({
                    FixedToastUtils.show(App.appContext(), "更新成功")
                    finish()
                }) {
                    // Only QuavoRiaThrowable shows a message. Other errors show nothing and leave
                    // the screen open.
                    when (it) {
                        is QuavoRiaThrowable -> {
                            FixedToastUtils.show(App.appContext(), it.msg)
                        }
                    }
                }
        } else {
            RestClient.get()
                .createConsultantCompany(
                    binding.edtCompany.text.toString(),
                    binding.edtTrade.text.toString(),
                    startYear,
                    startMonth,
                    endYear,
                    endMonth
                )
                .subscribe({
                    FixedToastUtils.show(App.appContext(), "保存成功")
                    finish()
                }) {
                    when (it) {
                        is QuavoRiaThrowable -> {
                            FixedToastUtils.show(App.appContext(), it.msg)
                        }
                    }
                }
        }
    }

    /**
     * Turns the picker's time into text, splits it on "-", and reads the first two parts as year
     * and month; for example, "2021-07" sets year 2021 and month 7 on the field named by
     * pickerTarget.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        val text = CommonUtils.getDateToString(millseconds)
        val splitList = text.split("-")
        if (pickerTarget == startTag) {
            binding.txtStart.text = text
            // Throws if the text has fewer than two parts or if they are not numbers.
            startYear = splitList[0].toInt()
            startMonth = splitList[1].toInt()

        } else if (pickerTarget == endTag) {
            binding.txtEnd.text = text
            endYear = splitList[0].toInt()
            endMonth = splitList[1].toInt()
        }
    }

    /**
     * v is the end field; choosing index 1 fills it without opening the picker.
     */
    private fun showDateOptions(v: TextView) {
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(this)
        builder.setIcon(R.drawable.ic_launcher_old)
        // add a list
        val dateOptions = arrayOf("选择日期", "至今")
        builder.setItems(dateOptions) { dialog, which ->
            when (which) {
                0 -> {
                    pickerTarget = endTag
                    datePickerDialog?.show(supportFragmentManager, "year_month")
                }
                1 -> {
                    // Stores the 至今 end as year 9999 and month 12, the same year that initView
                    // checks for.
                    endYear = 9999
                    endMonth = 12
                    v.text = "至今"
                }
            }
        }

        // create and show the alert dialog
        val dialog: android.app.AlertDialog = builder.create()
        dialog.show()
    }

    private fun deleteCompany() {
        // Acts only when a loaded entry has an id; in add mode the delete row stays hidden and
        // nothing is sent.
        if (!isEmpty(company?.id)) {
            RestClient.get()
                .deleteConsultantCompany(company?.id!!)
                .subscribe({
                    FixedToastUtils.show(App.appContext(), "删除成功")
                    finish()
                }) {
                    when (it) {
                        is QuavoRiaThrowable -> {
                            FixedToastUtils.show(App.appContext(), it.msg)
                        }
                    }
                }
        }
    }
}
