/*
 * Shows one form for adding or editing an acquired award. Which mode it uses depends on whether
 * the "info" extra parses into an AcquiredAward. onCreate fills the form through initView, wires
 * up the date field and the delete button, and builds a year-month picker. The picker's onDateSet
 * callback stores the year and month in fields. The save menu item runs saveAward, which checks
 * the three inputs and then calls update if an award was loaded, or create if not. A successful
 * save shows a toast and closes the screen, and delete is shown only for a loaded award.
 */
package com.quavoria.user

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.binding.ActivityEditExpBinding
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.data.AcquiredAward
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils

class AcquiredAwardActivity : BaseActivity(), OnDateSetListener {
    private lateinit var binding: ActivityEditExpBinding
    /**
     * Null means the screen is adding a new record. It is set once in onCreate from the JSON
     * extra, and initView, saveAward and deleteAward all read it.
     */
    private var award: AcquiredAward? = null
    private var datePicker: TimePickerDialog? = null
    /**
     * These hold the year and month sent on save. They start at 0 and are set either from the
     * loaded award in initView or from the picker in onDateSet.
     */
    private var year = 0
    private var month = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditExpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        val info = intent.getStringExtra("info")
        // A missing extra gives null from getStringExtra, and Gson then returns null, which puts
        // the screen in add mode.
        award = Gson().fromJson(info, AcquiredAward::class.java)
        if (award == null) {
            title = "添加获奖情况"
        } else {
            title = "编辑获奖情况"
        }
        initView()
        setListener()
        // The picker reports back to this activity through onDateSet. Until this line runs,
        // datePicker is null and onDatePickerClick does nothing.
        datePicker = CommonUtils.initDatePickerDialogNoDay(this, this)
    }

    private fun deleteAward() {
        when {
            // The request is sent only when the loaded award has a non-empty id. Otherwise the tap
            // has no effect.
            !isEmpty(award?.id) -> {
                RestClient.get().deleteAcquiredAward(award?.id!!).subscribe({ onDeleteSuccess() }, { onDeleteError(it) })
            }
        }
    }

    private fun onDeleteError(it: Throwable) {
        // Only QuavoRiaThrowable errors show a message. Other errors are dropped and the screen
        // stays open.
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, it.msg)
        }
    }

    private fun onDeleteSuccess() {
        FixedToastUtils.show(App.context, "删除成功")
        finish()
    }

    private fun saveAward() {
        val name = binding.edtAward.text.toString()
        val org = binding.edtAwardOrganization.text.toString()
        val start = binding.txtStartAward.text.toString()
        // Checks stop at the first empty field, so only one message shows per tap, in the order
        // name, then organization, then date.
        when {
            isEmpty(name) -> {
                FixedToastUtils.show(App.context, "请填写获奖名称")
            }
            isEmpty(org) -> {
                FixedToastUtils.show(App.context, "请填颁奖机构")
            }
            isEmpty(start) -> {
                FixedToastUtils.show(App.context, "请选择获奖时间")
            }
            else -> {
                // A loaded award is updated by its id, and otherwise a new record is created. Both
                // calls send the year and month fields rather than parsing the date text.
                if (award != null) {
                    RestClient.get().updateAcquiredAward(award?.id!!, name, org, year, month)
                            .subscribe({
                                FixedToastUtils.show(App.context, "更新成功")
                                finish()
                            }, { onUpdateError(it) })
                } else {
                    RestClient.get().createAcquiredAward(name, org, year, month)
                            .subscribe({
                                FixedToastUtils.show(App.context, "保存成功")
                                finish()
                            }, { onCreateError(it) })
                }
            }
        }
    }

    private fun onUpdateError(it: Throwable) {
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, it.msg)
        }
    }

    private fun onCreateError(it: Throwable) {
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, it.msg)
        }
    }

    private fun onDatePickerClick() {
        datePicker?.show(supportFragmentManager, "year_month")
    }

    private fun onDeleteClick() {
        deleteAward()
    }

    fun initView() {
        binding.lyConsultant.visibility = View.GONE
        binding.lyAward.visibility = View.VISIBLE
        binding.lyAssociation.visibility = View.GONE
        if (award != null) {
            binding.edtAward.setText(award?.awardName)
            binding.edtAwardOrganization.setText(award?.organizationName)
            // The date text is built as year-month, for example 2021-5 for year 2021 and month 5.
            // The fields are set to match, so saving without picking a date keeps the stored
            // values.
            binding.txtStartAward.setText("${award?.year}-${award?.month}")
            year = award?.year!!
            month = award?.month!!
            binding.lyDelete.visibility = View.VISIBLE
        }
    }

    fun setListener() {
        binding.txtStartAward.setOnClickListener { onDatePickerClick() }
        binding.tvDelete.setOnClickListener { onDeleteClick() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.pelrivel.readlaw.R.menu.menu_compile, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.pelrivel.readlaw.R.id.action_save -> {
                saveAward()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDateSet(timePickerView: TimePickerDialog?, millSeconds: Long) {
        // The formatted string is split on dashes, and its first two parts become year and month.
        // The text view shows the full string.
        val dateStr = CommonUtils.getDateToString(millSeconds)
        val dates = dateStr.split("-")
        binding.txtStartAward.text = dateStr
        year = dates[0].toInt()
        month = dates[1].toInt()

    }

}
