package com.quavoria.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.GroupBuyResponse
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.user.wusongactivity.PlatformLawyerActivity
import com.quavoria.user.wusongactivity.SelectIdentityForActivityActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity

import extension.DateUtils
import extension.KeyboardUtils
import extension.fromHtml as parseHtml

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.apmem.tools.layouts.FlowLayout

object PopWindowUtils {

    var popWindow: PopupWindow? = null

    /**
     * 证码是否正确
     */
    var VERIFY_CODE = false

    /**
     * Builds the shared window setup used by every popup here: full screen, focusable (the `true`
     * argument) so the `EditText` can take input, with a translucent dark backdrop. Touches
     * outside the content do not close it, so the popup's own buttons must close it.
     * `SOFT_INPUT_ADJUST_RESIZE` lets the layout shrink when the keyboard opens instead of being
     * covered.
     */
    private fun initPop(view: View) : PopupWindow {
        val popWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        popWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#55000000")))
        popWindow.isOutsideTouchable = false
        return popWindow
    }

    fun activityCodePop(context: Context, showView: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_activitycode_input, null)
        val inputCode = view.findViewById<EditText>(R.id.inputCode)
        val closePop = view.findViewById<ImageView>(R.id.dismiss)
        val tipsError = view.findViewById<TextView>(R.id.tipsError)
        val btnRegister = view.findViewById<Button>(R.id.btn_register)

        val popWindow = initPop(view)
        // A window fresh from `initPop` is not yet showing, so this shows it centred in the window
        // that holds `showView`.
        if (!popWindow.isShowing) {
            popWindow.showAtLocation(showView, Gravity.CENTER, 0, 0)

        } else {
            popWindow.dismiss()
        }

        closePop.setOnClickListener {
            KeyboardUtils.hideKeyboard(context, inputCode)
            popWindow.dismiss()
        }

        // An empty field only shows a hint and never reaches the network; otherwise the trimmed
        // code is sent for verification.
        btnRegister.setOnClickListener {
            when {
                inputCode.text.isEmpty() -> {
                    tipsError.text = "请输入活动码"
                }
                else -> {
                    KeyboardUtils.hideKeyboard(context, inputCode)
                    val request = RestClient.get().activityCodeVerify(inputCode.text.trim().toString())
                    request.subscribe({ result ->
                        if (result.result) {
                            popWindow.dismiss()
                            if (UserSessionCache.getLegalUserInfo() != null) {
                                if (UserSessionCache.getLegalUserInfo()?.accountType == 0) {
                                    if (UserSessionCache.getLegalUserInfo()?.verifyCode == true) {
                                        // The page URL is the configured H5 base from resources
                                        // with `/card` appended.
                                        val activityUrl = context.getString(R.string.kw_h5_base_url) + "/card"
                                        QuavoRiaActivityWebActivity.startWithAuth(context, activityUrl)
                                    } else {
                                        context.startActivity(Intent(context, PlatformLawyerActivity::class.java))
                                    }
                                } else if (UserSessionCache.getLegalUserInfo()?.accountType == 1) {
                                    //如果是普通用户，不能报名活动
                                    popWindow.dismiss()
                                    val dialog = AlertDialog.Builder(context).apply {
                                        setTitle("温馨提示")
                                        setMessage("感谢您参与本次活动，我们会持续推进更多优质活动，期待您的再次参与。")
                                    }
                                    dialog.create().show()
                                }
                            } else {
                                context.startActivity(Intent(context, SelectIdentityForActivityActivity::class.java))
                            }
                        } else {
                            tipsError.text = "活动码有误，请重新输入"
                        }
                    }, {
                        if (it is QuavoRiaThrowable) {
                            tipsError.text = it.msg
                        } else {
                            tipsError.text = "活动码有误，请重新输入"
                        }
                    })
                }
            }
        }
    }

    fun groupBuyingInvitation(context: Activity, showView: View,
                              groupPurchaseInfo: GroupBuyResponse, secKillCourseInfo: SecKillCourseInfo?) {
        // A full group or one the current user already joined ends with a toast before anything is
        // inflated.
        when {
            groupPurchaseInfo.isFull == true -> {
                FixedToastUtils.show(App.instance, "此团已满")
                return
            }
            groupPurchaseInfo.curUserExist == true -> {
                FixedToastUtils.show(App.instance, "您已参加此团，请选择其他团购")
                return
            }
            else -> {

            }
        }
        var mTimerTask: TimerTask? = null
        val mTimer by lazy { Timer() }
        val view = LayoutInflater.from(context).inflate(R.layout.pop_groupbuying_invitation, null)
        val closePop = view.findViewById<ImageView>(R.id.closePop)
        val llMember = view.findViewById<FlowLayout>(R.id.addMember)
        val btnConfirm = view.findViewById<Button>(R.id.confirm)
        val tvCount = view.findViewById<TextView>(R.id.count)
        val endDate: TextView = view.findViewById(R.id.endDate)
        tvCount.text = "还差<font color=#4187F2> ${groupPurchaseInfo.subMembers} </font>人,即可拼团成功".parseHtml()
        // Stamping the group order id onto the course info here carries it into the marketing JSON
        // built when the user confirms.
        secKillCourseInfo?.groupOrderId = groupPurchaseInfo.groupOrderId
        // The first member in the list gets the captain label. Each avatar's stroke colour marks
        // whether that member is the logged-in user.
        groupPurchaseInfo.memberList?.forEachIndexed { index, member ->
            val item = LayoutInflater.from(context).inflate(R.layout.add_groupbuying_member, null)
            val memberAvatar = item.findViewById<RoundImageView>(R.id.memberAvatar)
            val captainLabel = item.findViewById<ImageView>(R.id.captainLabel)
            Glide.with(App.instance).load(member.userPhoto).placeholder(R.drawable.icon_my_avatar_default).into(memberAvatar)

            // With no logged-in user the id is compared to an empty string, and a null member id
            // yields false.
            val isSelf = member.userId?.equals(UserSessionCache.getLoginUserInfo()?.userId ?: "") == true
            when (isSelf) {
                true -> memberAvatar?.setStrokeColor(Color.parseColor("#AB67A7FC"))
                else -> memberAvatar?.setStrokeColor(Color.parseColor("#DCDCDC"))
            }

            if (index == 0) {
                captainLabel.visibility = View.VISIBLE
            }
            llMember.addView(item)
        }

        // One empty slot is added per missing member. For example, 2 members with `subMembers` 3
        // gives 5 items in the flow layout.
        for (i in 0 until groupPurchaseInfo.subMembers) {
            val item = LayoutInflater.from(context).inflate(R.layout.add_groupbuying_member, null)
            llMember.addView(item)
        }
        // `expireTime` is in seconds and becomes milliseconds: 3600 gives 3,600,000 ms. A missing
        // value falls back to 1000 seconds.
        val endTime = TimeUnit.SECONDS.toMillis(groupPurchaseInfo.expireTime ?: 1000L)
        val createTimeDate = groupPurchaseInfo.createTime?.let { DateUtils.parseLiveTime(it) } ?: 1000L
        // Remaining time is creation time plus duration minus now. For example, created 600,000 ms
        // ago with a 3,600,000 ms duration gives 3,000,000 ms left.
        var timeCount = createTimeDate + endTime - System.currentTimeMillis()
        //每隔1000毫秒倒计时减一秒
        val timerTask = object : TimerTask() {
            // This runs on the `Timer`'s background thread. The shared `timeCount` is decremented
            // there, and only the text update is posted to the UI thread.
            override fun run() {
                timeCount -= 1000L
                context.runOnUiThread {
                    // The first tick runs at once (delay 0) and already subtracts a second. Once
                    // 1000 ms or less remain, the timer stops and the label keeps its last text.
                    if (timeCount > 1000L) {
                        endDate.text = DateUtils.formatDurationFull(timeCount)
                    } else {
                        mTimer.cancel()
                        mTimerTask?.cancel()
                    }
                }

            }

        }
        // Kept in the outer variable so the dismiss and close handlers can cancel the same task.
        mTimerTask = timerTask
        mTimer.schedule(timerTask, 0L, 1000L)
        val popWindow = initPop(view)
        // Any dismissal, including confirm, stops the countdown so it does not keep posting to a
        // closed view.
        popWindow.setOnDismissListener {
            mTimer.cancel()
            mTimerTask?.cancel()
            mTimerTask = null
        }
        if (!popWindow.isShowing) {
            popWindow.showAtLocation(showView, Gravity.CENTER, 0, 0)

        } else {
            popWindow.dismiss()
        }

        // Cancelling here and again in the dismiss listener is harmless, since repeated
        // `Timer.cancel` calls have no further effect.
        closePop.setOnClickListener {
            mTimer.cancel()
            mTimerTask?.cancel()
            mTimerTask = null
            popWindow.dismiss()
        }

        // Confirming marks the course for the activity price. It then opens payment with
        // empty-string or zero defaults for missing fields. The whole course info, with the group
        // order id set earlier, is passed as Gson JSON.
        btnConfirm.setOnClickListener {
            popWindow.dismiss()
            secKillCourseInfo?.useActivityPrice = true
            Payment4CourseActivity.start(context, groupPurchaseInfo.courseName ?: "", groupPurchaseInfo.normalPrice
                    ?: 0,
                    groupPurchaseInfo.courseId
                            ?: "", groupPurchaseInfo.photo ?: "", groupPurchaseInfo.courseType, false, freePay = secKillCourseInfo?.freePay, marketingJson = Gson().toJson(secKillCourseInfo))

        }
    }

    /**
     * A yes/no confirmation: cancel only closes the popup, while confirm also finishes the host
     * activity.
     */
    fun reelectPop(context: Activity, showView: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_reelect, null)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)

        val popWindow = initPop(view)
        if (!popWindow.isShowing) {
            popWindow.showAtLocation(showView, Gravity.CENTER, 0, 0)

        } else {
            popWindow.dismiss()
        }

        btnCancel.setOnClickListener {
            popWindow.dismiss()
        }

        btnConfirm.setOnClickListener {
            popWindow.dismiss()
            context.finish()
        }
    }

    fun showEvaluatePop(context: Context, msg: String?) {
        // The request runs only when the window stored in `popWindow` is not showing and the
        // message is not blank. A null `msg` passes this check and is sent as an empty string.
        if (popWindow?.isShowing != true && msg?.isBlank() != true) {
            RestClient.get().evaluateContent(msg
                    ?: "").subscribe(ShowEvaluatePopHandler(context), {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(context, it.msg)
                }
            })
        }
    }

    fun warmPromptPop(context: Activity, showView: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_warmprompt, null)
        val closePop = view.findViewById<ImageView>(R.id.dismiss)
        val tipsTitle = view.findViewById<TextView>(R.id.tipsTitle)

        val popWindow = initPop(view)
        if (!popWindow.isShowing) {
            popWindow.showAtLocation(showView, Gravity.CENTER, 0, 0)

        } else {
            popWindow.dismiss()
        }

        // The no-argument `Handler` binds to the calling thread's `Looper`, so this must be called
        // from the main thread. After 2000 ms the prompt closes and the activity finishes,
        // whatever the user does.
        Handler().postDelayed({
            popWindow.dismiss()
            context.finish()
        }, 2000L)

        // Only the menu path is coloured green, through the HTML `font` tag.
        tipsTitle.text = Html.fromHtml("您还可以在<font color=\"#30c08c\">\"我的\"-\"专属名片\"</font>再次进入")
    }

}
