/*
 * Lets the user add, edit or delete one joined-organization entry: its name, title, and start and
 * end year and month. The shared experience-edit layout is used with only the association section
 * visible. onCreate reads the optional "info" JSON extra into association, which decides between
 * add mode and edit mode; in edit mode initView fills in the fields and shows the delete row. The
 * one month picker serves both dates, so pickerTarget must be set before it opens to tell
 * onDateSet which pair to fill. Saving from the menu validates the input, then updates or creates
 * the entry and closes the screen on success.
 */
package com.quavoria.user

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.binding.ActivityEditExpBinding
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.JoinedAssociation
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils

/**
 * 参与组织
 */
class JoinOrganizationActivity : BaseActivity(), OnDateSetListener {
    private lateinit var binding: ActivityEditExpBinding
    /**
     * These four numbers are the values sent to the server, kept beside the displayed text; they
     * stay 0 until a date is picked or loaded.
     */
    private var startYear: Int = 0
    private var startMonth: Int = 0
    private var endYear: Int = 0
    private var endMonth: Int = 0
    /**
     * Null when adding; when set, saving updates this entry's id instead of creating one.
     */
    private var association: JoinedAssociation? = null

    /**
     * Built only at the end of onCreate, so the ?.show calls do nothing before then.
     */
    private var datePicker: TimePickerDialog? = null
    /**
     * Starts empty, so onDateSet ignores a result until a start or end click sets it to START or
     * END.
     */
    private var pickerTarget: String = ""
    private val startTag: String = "START"


    private val endTag: String = "END"

    /**
     * Offers "select date" or "until now". Index 0 sends the next picker result to the end date.
     * Index 1 stores the 9999/12 marker and shows "至今", the text that initView and saveAssociation
     * check for.
     */
    private fun showEndDateOptions(view: TextView){
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.drawable.ic_launcher_old)
        builder.setItems(arrayOf("选择日期", "至今")) { di: DialogInterface, i: Int ->
            when (i) {
                0 -> {
                    pickerTarget = endTag
                    datePicker?.show(supportFragmentManager, "year_month")
                }
                1 -> {
                    // Example: choosing "until now" sends endYear 9999 and endMonth 12, and
                    // initView shows a loaded 9999 as "至今" again.
                    endYear = 9999
                    endMonth = 12
                    view.text = "至今"
                }
            }
        }
        builder.create().show()
    }

    /**
     * Runs only when isEmpty reports a non-empty id, so it does nothing in add mode. On success it
     * toasts and closes. An error shows its message only when it is a QuavoRiaThrowable; other
     * errors show nothing.
     */
    private fun deleteAssociation() {
        if (!isEmpty(association?.id)) {
            RestClient.get().deleteJoinedAssociation(association?.id!!)
                    .subscribe({
                        FixedToastUtils.show(App.appContext, "删除成功")
                        finish()
                    }, { e ->
                        if (e is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.appContext, e.msg)
                        }
                    })
        }
    }

    private fun saveAssociation() {
        // This local association holds the typed name and hides the field, so the code below
        // reaches the stored entry through this.association.
        val association = binding.edtAssociation.text.toString()
        val trade = binding.edtTrade.text.toString()
        // Checks name, title, start text, end text, then date order. Only the first failing check
        // shows its toast, and nothing is sent.
        when {
            isEmpty(association) -> FixedToastUtils.show(App.appContext, "请填写协会名称")
            isEmpty(trade) -> FixedToastUtils.show(App.appContext, "请填写头衔")
            isEmpty(binding.txtStartAssociation.text.toString()) -> FixedToastUtils.show(App.appContext, "请选择开始时间")
            isEmpty(binding.txtEndAssociation.text.toString()) -> FixedToastUtils.show(App.appContext, "请选择结束时间")
            // The order check is skipped for "至今" because that text is not a date. A true result
            // from isDate2Bigger blocks the save with "start cannot be after end".
            binding.txtEndAssociation.text.toString() != "至今" && CommonUtils.isDate2Bigger(binding.txtStartAssociation.text.toString(), binding.txtEndAssociation.text.toString()) -> FixedToastUtils.show(App.appContext, "开始时间不能在结束时间之后")
            else -> {
                if (this.association != null) {
                    // The numeric fields are sent, not the label text.
                    RestClient.get().updateJoinedAssociation(this.association?.id!!, association, trade, startYear, startMonth, endYear, endMonth)
                            .subscribe({
                                FixedToastUtils.show(App.appContext, "更新成功")
                                finish()
                            },
                                    {
                                        if (it is QuavoRiaThrowable) {
                                            FixedToastUtils.show(App.appContext, it.msg)
                                        }
                                    })
                } else {
                    RestClient.get().createJoinedAssociation(association, trade, startYear, startMonth, endYear, endMonth)
                            .subscribe({
                                FixedToastUtils.show(App.appContext, "保存成功")
                                finish()
                            },
                                    {
                                        if (it is QuavoRiaThrowable) {
                                            FixedToastUtils.show(App.appContext, it.msg)
                                        }
                                    })
                }
            }
        }
    }

    private fun initView() {
        with(binding) {
            lyConsultant.visibility = View.GONE
            lyAward.visibility = View.GONE
            lyAssociation.visibility = View.VISIBLE
            // Example: startYear 2018 and startMonth 3 display as "2018-3".
            association?.let {
                edtAssociation.setText(it.associationName)
                edtTrade.setText(it.title)
                txtStartAssociation.text = "${it.startYear}-${it.startMonth}"
                if (it.endYear != null && it.endYear == 9999) {
                    txtEndAssociation.text = "至今"
                } else {
                    txtEndAssociation.text = "${it.endYear}-${it.endMonth}"
                }
                // The stored numbers are copied into the state fields so that saving an untouched
                // entry resends the same dates.
                startYear = it.startYear!!
                startMonth = it.startMonth!!
                endYear = it.endYear!!
                endMonth = it.endMonth!!

                // The delete row appears only in edit mode.
                lyDelete.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditExpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()

        // Without the extra this is null, and Gson returns null for a null string, so the screen
        // opens in add mode.
        val association = intent.getStringExtra("info")
        this.association = Gson().fromJson(association, JoinedAssociation::class.java)
        title = if (this.association == null) {
            "添加参与组织"
        } else {
            "编辑参与组织"
        }
        initView()
        setListener()

        datePicker = CommonUtils.initDatePickerDialogNoDay(this, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_compile, menu)
        return true
    }

    /**
     * The picked time is formatted and split on "-"; the first two parts become year and month.
     * Example: "2020-05" gives 2020 and 5.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        val date = CommonUtils.getDateToString(millseconds)
        val list = date.split("-")
        if (pickerTarget == startTag) {
            binding.txtStartAssociation.text = date
            startYear = list[0].toInt()
            startMonth = list[1].toInt()
        } else if (pickerTarget == endTag) {
            binding.txtEndAssociation.text = date
            endYear = list[0].toInt()
            endMonth = list[1].toInt()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            saveAssociation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onStartDateClick(view: View) {
        pickerTarget = startTag
        datePicker?.show(supportFragmentManager, "year_month")
    }

    private fun onEndDateClick(view: View) {
        showEndDateOptions(binding.txtEndAssociation)
    }

    /**
     * Bound to the delete row; it deletes the entry despite its name.
     */
    private fun onSaveClick(view: View) {
        deleteAssociation()
    }

    private fun setListener() {
        with(binding) {
            txtStartAssociation.setOnClickListener(::onStartDateClick)
            txtEndAssociation.setOnClickListener(::onEndDateClick)
            tvDelete.setOnClickListener(::onSaveClick)
        }
    }
}
