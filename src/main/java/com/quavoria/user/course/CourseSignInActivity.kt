/*
 * Runs the screen where a student signs in to a course. It reads the student and course details
 * from a JSON intent extra, pre-fills the name and company fields from the cached user, and lets
 * the user pick a job from a popup or a spinner. Every input change re-checks the same three-part
 * rule: name and company must not be blank, and jobPosition must not be 0. Only when all three
 * hold is the submit button enabled. Submitting sends the sign-in request, then opens either a
 * dialog or the course detail screen, depending on the chosen job.
 */
package com.quavoria.user.course

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import college.home.CourseFaceDetailActivity
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CourseValidateSignResponse
import com.quavoria.util.FixedToastUtils
import ui.statusbar.StatusBarUtils as StatusBarUtil
import app.binding.ActivityCourseSinginBinding
import extension.KeyboardUtils

class CourseSignInActivity : BaseActivity() {

    private lateinit var binding: ActivityCourseSinginBinding
    /**
     * Parsed from the "info" extra in onCreate. If it is null, the submit click does nothing.
     */
    var studentInfo: CourseValidateSignResponse? = null
    var popupWindow: PopupWindow? = null
    /**
     * 0 means no job chosen and always blocks submission. The popup sets 1 to 3 and the spinner
     * sets its index. The same value indexes jobList for the request, so entries 1 to 3 of
     * job_array must match the popup's choices.
     */
    var jobPosition = 0
    /**
     * Replaced with the selector's measured width once layout has run. The popup is built only
     * once, so it keeps whatever width this holds on the first click.
     */
    var popWidth: Int? = 200

    private val jobList: Array<String> by lazy {
        resources.getStringArray(R.array.job_array)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseSinginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without this extra, onCreate returns before init and setListener, so no field is filled
        // and no listener is attached.
        val infoStr = intent.getStringExtra("info")
        if (infoStr != null) {
            studentInfo = Gson().fromJson(infoStr, CourseValidateSignResponse::class.java)
        } else {
            return
        }
        init()
        setListener()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        // The starred labels mark required fields. The star has its own colour, set through HTML
        // font tags.
        binding.actionBar.courseTitleText.text = "课程签到"
        binding.nameHint.text = Html.fromHtml("<font color=\"#FAA047\">*</font> <font color=\"#000000\">真实姓名</font>")
        binding.jobLabel.text = Html.fromHtml("<font color=\"#FAA047\">*</font> <font color=\"#000000\">您的职业</font>")
        binding.companyLabel.text = Html.fromHtml("<font color=\"#FAA047\">*</font> <font color=\"#000000\">就职单位</font>")
        // A missing name or course name shows as empty text rather than "null".
        binding.nameLabel.text = "${studentInfo?.name ?: ""}同学您好，"
        val courseNameTip = StringBuilder("欢迎参加")
        courseNameTip.append(studentInfo?.courseName ?: "").append("的知识分享!")
        binding.courseDetail.text = courseNameTip.toString()

        // Pre-filling happens before setListener adds the text watchers, so these setText calls do
        // not change the submit button's state.
        UserSessionCache.getFullUserInfo()?.run {
            binding.inputName.setText(realName)
            binding.inputCompany.setText(company)
        }
    }


    private fun setListener() {
        // Width is read in post() because it is 0 before the view has been laid out.
        binding.jobSelector.post { popWidth = binding.jobSelector.width }

        binding.actionBar.backIcon.setOnClickListener { finish() }

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, jobList)

        binding.spinner.adapter = adapter
        // Position 0 counts as "nothing chosen", so selecting it disables submit just as clearing
        // a field does.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                jobPosition = position
                if (jobPosition == 0 || binding.inputCompany.text.toString().isBlank() || binding.inputName.text.toString().isBlank()) {
                    disableSubmit()
                } else {
                    enableSubmit()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.inputName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each watcher checks its own new text plus the other two conditions. This keeps
                // the button's state the same whichever field changed last.
                if (s.isNullOrBlank() || binding.inputCompany.text.toString().isBlank() || jobPosition == 0) {
                    disableSubmit()
                } else {
                    enableSubmit()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.inputCompany.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || binding.inputName.text.toString().isBlank() || jobPosition == 0) {
                    disableSubmit()
                } else {
                    enableSubmit()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.submitButton.setOnClickListener {
            // Acts as a guard in case the button is somehow clicked with no job set. It
            // re-disables the button instead of sending.
            if (jobPosition == 0) {
                disableSubmit()
                return@setOnClickListener
            }
            // Both values are trimmed before sending. Enabling only checked isBlank, so neither is
            // empty here.
            val name = binding.inputName.text.toString().trim()
            val company = binding.inputCompany.text.toString().trim()
            studentInfo?.run {
                // Disabled while the request is in flight to block repeat taps. Both the success
                // and error callbacks turn it back on.
                binding.submitButton.isEnabled = false
                // A null courseId is sent as an empty string. The job is sent as the text at
                // jobList[jobPosition], not as the index.
                RestClient.get().courseFaceSign(courseId
                        ?: "", jobList[jobPosition], company, name).subscribe({
                    // Job 1 shows the medal dialog and keeps this screen open. Any other job opens
                    // the course detail screen and finishes this one.
                    if (jobPosition == 1) {
                        MedalDialogFragment.showMedalDialog(studentInfo?.courseName
                                ?: "", courseId
                                ?: "", this@CourseSignInActivity)
                    } else {
                        CourseFaceDetailActivity.start(this@CourseSignInActivity, courseId
                                ?: "")
                        finish()
                    }
                    binding.submitButton.isEnabled = true
                }, {
                    binding.submitButton.isEnabled = true
                    // Errors that are not QuavoRiaThrowable show no message.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(this@CourseSignInActivity, it.msg)
                    }
                })
            }
        }

        binding.jobSelector.setOnClickListener {
            // The focused background marks the selector as active while the popup is open. The
            // focus listeners below restore the normal background when a text field takes focus.
            binding.jobSelector.background = ContextCompat.getDrawable(this, R.drawable.edit_text_focused_bg)
            KeyboardUtils.hideKeyboard(this, binding.jobSelector)
            showJobPopup()
        }
        binding.inputName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.jobSelector.background = ContextCompat.getDrawable(this, R.drawable.edit_text_bg)
            }
        }
        binding.inputCompany.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.jobSelector.background = ContextCompat.getDrawable(this, R.drawable.edit_text_bg)
            }
        }
    }

    /**
     * Called after a popup choice. It closes the popup, restores the selector's normal background,
     * and applies the same three-part rule as the listeners.
     */
    private fun updateSubmitState() {
        popupWindow?.dismiss()
        binding.jobSelector.background = ContextCompat.getDrawable(this, R.drawable.edit_text_bg)
        if (binding.inputCompany.text.isNullOrBlank() || binding.inputName.text.toString().isBlank() || jobPosition == 0) {
            disableSubmit()
        } else {
            enableSubmit()
        }
    }

    private fun disableSubmit() {
        binding.submitButton.isEnabled = false
        // Both methods set isEnabled and also swap the drawable, so the button's look always
        // follows its state.
        binding.submitButton.background = ContextCompat.getDrawable(this, R.drawable.shape_round_btn_green_enable)
    }

    private fun enableSubmit() {
        binding.submitButton.isEnabled = true
        binding.submitButton.background = ContextCompat.getDrawable(this, R.drawable.shape_round_btn_green)
    }

    private fun showJobPopup() {
        // Inflated on every call, but only the first call's view is used, because the popup and
        // its click handlers are created just once.
        val contentView: View = layoutInflater.inflate(R.layout.pop_select_job, null)
        if (popupWindow == null) {
            // Focusable is true and the background is transparent, so a touch outside the popup
            // dismisses it.
            popupWindow = PopupWindow(contentView, popWidth ?: 200, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }?.apply {
                isOutsideTouchable = true
                isTouchable = true
            }
            contentView.findViewById<TextView>(R.id.lawyer).setOnClickListener {
                // Each choice shows its label on the selector and sets the jobPosition that lines
                // up with that label in jobList.
                binding.jobSelector.text = "律师"
                jobPosition = 1
                updateSubmitState()
            }
            contentView.findViewById<TextView>(R.id.legal).setOnClickListener {
                binding.jobSelector.text = "公司法务"
                jobPosition = 2
                updateSubmitState()
            }
            contentView.findViewById<TextView>(R.id.other).setOnClickListener {
                binding.jobSelector.text = "其他职业"
                jobPosition = 3
                updateSubmitState()
            }
        }
        // Clicking the selector toggles the popup: a second click closes it.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        } else {
            popupWindow?.showAsDropDown(binding.jobSelector, 0, 0, Gravity.CENTER)
        }
    }

    // Enter closes the keyboard instead of being handled by the focused view
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN is consumed. The matching ACTION_UP still goes to super.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(this, binding.inputCompany)
            // Returning true stops the focused view from receiving the Enter press.
            return true
        }
        return super.dispatchKeyEvent(event);
    }

    companion object {
        /**
         * info must be a JSON form of CourseValidateSignResponse. Without it, the screen opens
         * with no listeners.
         */
        fun start(context: Context, info: String) {
            context.startActivity(Intent(context, CourseSignInActivity::class.java).apply {
                putExtra("info", info)
                // This flag allows starting from a Context that is not an Activity, such as the
                // application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

}
