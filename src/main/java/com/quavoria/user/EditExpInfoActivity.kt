/*
 * Shows one form for adding or editing either an education entry or a work experience entry,
 * chosen by the "type" extra, and sends the result to the server through RestClient. The companion
 * start method passes the entry as Gson JSON. onCreate decodes it and picks add or edit mode by
 * whether the entry decoded to null, then relabels the form for work. After that, fillForm copies
 * the entry into the fields and setListener wires up the pickers. Dates are kept twice: as display
 * text in the edit fields and as the startYear/startMonth/endYear/endMonth ints, which are what
 * saveExperience sends. Successful save and delete calls both show a toast and close the activity
 * one second later.
 */
package com.quavoria.user

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import app.binding.SetExperienceBinding
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.EduExperience
import com.quavoria.data.FullUserInfo
import com.quavoria.data.WorkExperience
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.wheel.TosAdapterView
import com.quavoria.widget.wheel.WheelView
import extension.KeyboardUtils
import rx.functions.Action1

/**
 * Implements OnDateSetListener so the single year-month picker reports back to onDateSet, which
 * uses dateType to decide whether the start or the end fields receive the date.
 */
class EditExpInfoActivity : BaseActivity(), OnDateSetListener {
    private lateinit var binding: SetExperienceBinding
    /**
     * These are the year and month ints actually sent on save. They start at 0 and are changed
     * only by fillForm, onDateSet and the 至今 option, never by parsing the edit-field text.
     */
    private var startYear = 0
    private var startMonth = 0
    private var endYear = 0
    private var endMonth = 0
    private var popupWindow: PopupWindow? = null
    private var cancelButton: Button? = null
    private var confirmButton: Button? = null
    private var provinceWheel: WheelView? = null
    /**
     * Row last picked on the education wheel. It indexes the string array used for the label,
     * while educationBackground holds the same choice as position + 1.
     */
    private var selectedIndex = 0
    /**
     * Education code sent with education saves. It stays 1 unless fillForm or the wheel changes
     * it.
     */
    private var educationBackground = 1
    /**
     * Compared against AddLawyerExperienceActivity's educationType and workType. onCreate reads it
     * from the extra, with 0 as the default.
     */
    private var type = 0
    private var eduExperience: EduExperience? = null
    private var workExperience: WorkExperience? = null
    private var userInfo: FullUserInfo? = null
    private var datePickerDialog: TimePickerDialog? = null
    /**
     * Holds either "START" or "END", set just before the picker is shown so onDateSet knows which
     * pair of fields to write. Any other value makes onDateSet ignore the chosen date.
     */
    private var dateType: String = ""
    /**
     * Copies the passed entry into the form and the date ints. The education branch returns early,
     * and the work branch runs only when type is workType, so nothing is filled in add mode.
     * Months are appended without padding, so year 2015 and month 3 show as 2015-3.
     */
    private fun fillForm() {
        val edu = eduExperience
        if (type == AddLawyerExperienceActivity.Companion.educationType) {
            if (null != edu) {
                binding.etSettingsSchoolName.setText(edu.schoolName)
                binding.etSettingsMajorName.setText(edu.majorName)
                binding.etSettingsStartYear.setText(edu.startYear.toString() + "-" + edu.startMonth)
                // An end year of 9999 is shown as the 至今 label instead of a date. The end-date
                // option dialog stores this same value.
                if (edu.endYear == 9999) {
                    binding.etSettingsEndYear.setText("至今")
                } else {
                    binding.etSettingsEndYear.setText(edu.endYear.toString() + "-" + edu.endMonth)
                }
                educationBackground = edu.educationBackground
                binding.etSettingsEducationBackground.setText(edu.education())
                startYear = edu.startYear
                startMonth = edu.startMonth
                endYear = edu.endYear
                endMonth = edu.endMonth
                return
            }
        }
        val work = workExperience
        if (type == AddLawyerExperienceActivity.Companion.workType) {
            if (null != work) {
                // Work entries reuse the school, major and education-background fields for company
                // name, position and working area, matching the labels that initView sets.
                binding.etSettingsSchoolName.setText(work.companyName)
                binding.etSettingsMajorName.setText(work.position)
                binding.etSettingsStartYear.setText(work.startYear.toString() + "-" + work.startMonth)
                if (work.endYear == 9999) {
                    binding.etSettingsEndYear.setText("至今")
                } else {
                    binding.etSettingsEndYear.setText(work.endYear.toString() + "-" + work.endMonth)
                }
                binding.etSettingsEducationBackground.setText(work.workingArea)
                startYear = work.startYear
                startMonth = work.startMonth
                endYear = work.endYear
                endMonth = work.endMonth
            }
        }
    }

    /**
     * Builds a new bottom popup each time the field is tapped, holding a single wheel filled with
     * the education array. It reuses the city-picker layout and hides that layout's second wheel.
     */
    private fun initPopView() {
        val educationBackgrounds = resources.getStringArray(R.array.array_educationBackground)
        val arrayAdapter =
            ArrayAdapter(
                this,
                R.layout.item_pop_tv,
                R.id.tv,
                educationBackgrounds
            )
        // Captured before the wheel can change educationBackground, so that cancel can restore it.
        val previousEducation = educationBackground
        popupWindow = PopupWindow(this)
        popupWindow!!.setBackgroundDrawable(null)
        popupWindow?.setOutsideTouchable(true)
        val popWidth = KeyboardUtils.getScreenWidth(this)
        val popView = LayoutInflater.from(this).inflate(R.layout.dialog_select_city, null)
        provinceWheel = popView.findViewById<View>(R.id.wheelProvince) as WheelView
        val wheelCity = popView.findViewById<View>(R.id.wheelCity) as WheelView
        wheelCity.setVisibility(View.GONE)
        cancelButton = popView.findViewById(R.id.btn_cancel) as Button
        confirmButton = popView.findViewById(R.id.btn_confirm) as Button
        popupWindow?.setContentView(popView)
        popupWindow?.setWidth(popWidth)
        // The height is derived from the screen width
        popupWindow?.setHeight(popWidth - 400)
        provinceWheel?.setSelection(0, true)
        provinceWheel?.setUnselectedAlpha(0.2f)
        provinceWheel?.setAdapter(arrayAdapter)
        popupWindow?.setAnimationStyle(R.style.popuStyle)
        popupWindow?.showAsDropDown(binding.bottom)
        // Selecting a row only updates the fields; the label text changes on confirm. For example,
        // picking row 2 sets selectedIndex to 2 and educationBackground to 3.
        provinceWheel?.setOnItemSelectedListener(object : TosAdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: TosAdapterView<*>, view: View, position: Int, id: Long) {
                selectedIndex = position
                educationBackground = position + 1
            }
            override fun onNothingSelected(adapterView: TosAdapterView<*>) {}
        })
        // Cancel restores the earlier code and resets the index, leaving the field text as it was.
        cancelButton?.setOnClickListener { view ->
            selectedIndex = 0
            educationBackground = previousEducation
            popupWindow?.let {
                it.dismiss()
            }
        }
        // Confirm shows the name at selectedIndex. educationBackground was already set by the
        // wheel listener.
        confirmButton?.setOnClickListener { view ->
            binding.etSettingsEducationBackground.setText(educationBackgrounds[selectedIndex])
            popupWindow?.let {
                it.dismiss()
            }
        }
    }

    /**
     * Relabels the shared form for work entries and hides the education-level row. onCreate calls
     * this only in the non-education branch.
     */
    fun initView() {
        binding.lyEduBg.setVisibility(View.GONE)
        binding.tv1.setText(getString(R.string.company_name))
        binding.tv2.setText(getString(R.string.work_position))
        binding.tv3.setText(getString(R.string.start_time))
        binding.tv4.setText(getString(R.string.end_time))
    }

    /**
     * Lets the user either choose an end date from the picker or mark the entry as ongoing with
     * the 至今 label.
     */
    private fun showDateOptionDialog(startYear: EditText?) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.drawable.ic_launcher_old)
        builder.setItems(
            arrayOf(
                "选择日期",
                "至今"
            )
        ) { dialog, which ->
            when (which) {
                // dateType must be set before the picker opens, because onDateSet reads it only
                // when a date comes back.
                0 -> {
                    dateType = "END"
                    datePickerDialog?.let {
                        it.show(supportFragmentManager, "year_month")
                    }
                }
                // Stores 9999/12 directly. saveExperience sends this as the end date, and fillForm
                // later shows it as 至今.
                1 -> {
                    endYear = 9999
                    endMonth = 12
                    binding.etSettingsEndYear.setText("至今")
                }
            }
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Deletes the loaded entry on the server by its id. Only errors of type QuavoRiaThrowable show
     * their message; other errors give no feedback. onCreate hides the delete row in add mode.
     */
    private fun deleteExperience() {
        val edu = eduExperience
        if (type == AddLawyerExperienceActivity.Companion.educationType) {
            if (null != edu) {
                RestClient.get()
                    .deleteEduExperience(edu.id!!)
                    .subscribe({ t -> FixedToastUtils.show(App.instance, R.string.delete_success)
                        // Closes the activity one second after the success toast is shown.
                        Handler().postDelayed({ finish() }, 1000) },
                        { e -> if (e is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.instance, e.msg)
                        }
                        })
            }
        } else if (type == AddLawyerExperienceActivity.Companion.workType) {
            RestClient.get()
                .deleteWorkExperience(workExperience?.id!!)
                .subscribe({ t -> FixedToastUtils.show(App.instance, R.string.delete_success)
                    Handler().postDelayed({ finish() }, 1000) },
                    { e -> if (e is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.instance, e.msg)
                    }
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetExperienceBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // A missing type defaults to 0, and anything other than educationType takes the work
        // branch below.
        type = getIntent().getIntExtra("type", 0)
        val eduExp: String? = getIntent().getStringExtra("eduexp")
        val workExp: String? = getIntent().getStringExtra("workexp")
        // An entry passed to start as null is written as JSON null, which Gson reads back as null,
        // and a missing extra also decodes to null. Either way, that null is what selects add
        // mode.
        eduExperience = Gson().fromJson(eduExp, EduExperience::class.java)
        workExperience = Gson().fromJson(workExp, WorkExperience::class.java)
        userInfo = UserSessionCache.getFullUserInfo()
        setUpActionBar()
        if (type == AddLawyerExperienceActivity.Companion.educationType) {
            title = if (eduExperience == null) "添加教育经历" else "编辑教育经历"
            if (null == eduExperience) {
                binding.tvDelete.setVisibility(View.GONE)
                binding.line.setVisibility(View.GONE)
            }
        } else {
            title = if (workExperience == null) "添加工作经历" else "编辑工作经历"
            if (null == workExperience) {
                binding.tvDelete.setVisibility(View.GONE)
                binding.line.setVisibility(View.GONE)
                // The tip row is shown only when adding a new work entry.
                binding.tvTip.setVisibility(View.VISIBLE)
            }
            initView()
        }
        fillForm()
        setListener()
        // The picker is created last. The click listeners set above only reach it through a
        // null-checked let, and they fire only on later taps.
        datePickerDialog = CommonUtils.initDatePickerDialogNoDay(this, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_compile, menu)
        return true
    }

    /**
     * Expects the formatted string to hold the year first and the month second, separated by '-'.
     * A value such as 2018-07 sets year 2018 and month 7. With fewer parts or non-numeric parts,
     * the index or toInt throws.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        val dateString: String = CommonUtils.getDateToString(millseconds)
        val date = dateString.split("-")
        if (dateType == "START") {
            binding.etSettingsStartYear.setText(dateString)
            startYear = date[0].toInt()
            startMonth = date[1].toInt()
        } else if (dateType == "END") {
            binding.etSettingsEndYear.setText(dateString)
            endYear = date[0].toInt()
            endMonth = date[1].toInt()
        }
    }

    /**
     * Validates the form, then adds or updates depending on whether an entry was loaded. Both name
     * fields must be non-empty. Then, unless the end text is 至今, CommonUtils.isDate2Bigger on the
     * start and end text must return false; otherwise a toast is shown and nothing is sent. The
     * request uses the date ints, not the text.
     */
    private fun saveExperience() {
        val companyName = binding.etSettingsSchoolName.text.toString()
        val position = binding.etSettingsMajorName.text.toString()
        if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(position)) {
            val endTime = binding.etSettingsEndYear.text.toString()
            if (endTime != "至今") {
                if (CommonUtils.isDate2Bigger(
                                binding.etSettingsStartYear.text.toString(),
                                endTime
                        )) {
                    FixedToastUtils.show(
                            App.instance,
                            "开始时间不能在结束时间之后"
                    )
                    return
                }
            }
            // Education requests also send educationBackground; work requests do not. A type
            // matching neither constant sends nothing and shows no message.
            if (type == AddLawyerExperienceActivity.Companion.educationType) {
                if (null != eduExperience) {
                    //修改
                    RestClient.get()
                            .updateEducationExperience(eduExperience?.id!!,
                                    companyName,
                                    position,
                                    startYear,
                                    startMonth,
                                    endYear,
                                    endMonth,
                                    educationBackground,
                                    true,
                                    null)
                            .subscribe({ t ->
                                FixedToastUtils.show(App.instance, R.string.action_save_success)
                                // As with delete, success closes the activity after one second,
                                // and only QuavoRiaThrowable errors show a message.
                                Handler().postDelayed({ finish() }, 1000)
                            }, Action1<Throwable> { e ->
                                if (e is QuavoRiaThrowable) {
                                    FixedToastUtils.show(App.instance, e.msg)
                                }
                            })
                } else {
                    //添加
                    RestClient.get().educationExperience(
                        companyName,
                        position,
                        startYear,
                        startMonth,
                        endYear,
                        endMonth,
                        educationBackground,
                        true,
                        null
                    ).subscribe({ t ->
                        FixedToastUtils.show(App.instance, R.string.action_save_success)
                        Handler().postDelayed({ finish() }, 1000)
                    }, { e -> if (e is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.instance, e.msg)
                        }
                    })
                }
            } else if (type == AddLawyerExperienceActivity.Companion.workType) {
                if (null != workExperience) {
                    RestClient.get()
                            .updateWorkExperience(workExperience?.id!!,
                                    companyName,
                                    position,
                                    startYear,
                                    startMonth,
                                    endYear,
                                    endMonth,
                                    null)
                            .subscribe({ t -> FixedToastUtils.show(App.instance, R.string.action_save_success)
                                Handler().postDelayed({ finish() }, 1000) },
                                    { e -> if (e is QuavoRiaThrowable) {
                                        FixedToastUtils.show(App.instance, e.msg)
                                    }
                            })
                } else {
                    RestClient.get().workExperience(
                        companyName,
                        position,
                        startYear,
                        startMonth,
                        endYear,
                        endMonth,
                        null
                    ).subscribe({ t ->
                        FixedToastUtils.show(App.instance, R.string.action_save_success)
                        Handler().postDelayed({ finish() }, 1000)
                    }, { e -> if (e is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.instance, e.msg)
                    }})
                }
            }
        } else {
            // Shown when either the first or the second name field is empty.
            FixedToastUtils.show(App.instance, "请填写完整信息")
        }
    }

    /**
     * Only the save action is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_save) {
            saveExperience()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Tapping the start field opens the picker directly, while the end field goes through the
     * option dialog so it can be marked ongoing. Each handler hides the soft keyboard first.
     * Delete is wired here too, but its row is hidden in add mode.
     */
    fun setListener() {
        binding.etSettingsStartYear.setOnClickListener { view ->
            KeyboardUtils.hideKeyboard(this@EditExpInfoActivity, binding.etSettingsStartYear)
            dateType = "START"
            datePickerDialog?.let {
                it.show(supportFragmentManager, "year_month")
            }
        }
        binding.etSettingsEndYear.setOnClickListener { view ->
            KeyboardUtils.hideKeyboard(this@EditExpInfoActivity, binding.etSettingsEndYear)
            showDateOptionDialog(binding.etSettingsEndYear)
        }
        binding.etSettingsEducationBackground.setOnClickListener { view ->
            KeyboardUtils.hideKeyboard(this@EditExpInfoActivity, binding.etSettingsEducationBackground)
            initPopView()
        }
        binding.tvDelete.setOnClickListener { view -> deleteExperience() }
    }

    companion object {
        /**
         * Serializes both entries even when they are null. Pass the entry that matches type to
         * edit it, or null to add a new one.
         */
        fun start(
            context: Context,
            type: Int,
            eduExperience: EduExperience?,
            workExperience: WorkExperience?
        ) {
            val intent = Intent(context, EditExpInfoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("eduexp", Gson().toJson(eduExperience))
            intent.putExtra("workexp", Gson().toJson(workExperience))
            context.startActivity(intent)
        }
    }
}
