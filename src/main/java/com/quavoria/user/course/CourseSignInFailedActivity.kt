/*
 * Shows the failed course sign-in screen and offers three ways out: going back, calling a fixed
 * service number, or scanning again. onCreate must inflate the view binding before setListener
 * runs, because every listener is attached through that binding.
 */
package com.quavoria.user.course

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.CourseSinginFailBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.util.CommonUtils
import ui.statusbar.StatusBarUtils as StatusBarUtil
import com.zxing.CaptureActivity

class CourseSignInFailedActivity : BaseActivity() {
    private lateinit var binding: CourseSinginFailBinding

    /**
     * These are extension functions on the activity, kept in the companion, so each click lambda
     * in setListener can call them with the activity as receiver.
     */
    companion object {
        private fun CourseSignInFailedActivity.finishOnClick(view: View) {
            finish()
        }

        private fun CourseSignInFailedActivity.callServiceOnClick(view: View) {
            CommonUtils.callToSb(this, "4001234567")
        }

        private fun CourseSignInFailedActivity.openScannerOnClick(view: View) {
            // Finishing right after starting the scanner keeps this failure screen off the back
            // stack, so leaving the scanner does not return here.
            CaptureActivity.start(this)
            finish()
        }
    }

    private fun setListener() {
        // Turns off fits-system-windows on the root view and paints the status bar with the
        // transparent color resource.
        StatusBarUtil.apply {
            setRootViewFitsSystemWindows(this@CourseSignInFailedActivity, false)
            setStatusBarColor(this@CourseSignInFailedActivity, ContextCompat.getColor(this@CourseSignInFailedActivity, R.color.transparent))
        }
        binding.layoutActionbar4course.courseTitleText.setText("课程签到")
        binding.layoutActionbar4course.backIcon.setOnClickListener { finishOnClick(it) }
        binding.servicePhone.setOnClickListener { callServiceOnClick(it) }
        binding.ScanAgain.setOnClickListener { openScannerOnClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseSinginFailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
    }
}
