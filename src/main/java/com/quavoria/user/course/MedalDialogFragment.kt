/*
 * Shows a full-screen medal dialog driven by a chain of animations and a countdown.
 * showMedalDialog stores the course name and uuid in companion fields, which onCreateView and
 * CountdownObserver read. The bottom panels rise first, then the head bounces down, then the medal
 * moves, and then RevealListener shows the blinking stars and starts the countdown. Either the
 * countdown reaching zero or a tap on enter opens course detail and finishes the host activity.
 */
package com.quavoria.user.course

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.pelrivel.readlaw.R
import com.quavoria.util.DensityUtil
import com.quavoria.widget.CustomDialogFragment

import extension.getScreenHeight
import extension.getScreenWidth

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MedalDialogFragment : CustomDialogFragment() {
    /**
     * Start value of the countdown; the stream emits this many plus one values, down to zero, so 3
     * gives 3, 2, 1, 0.
     */
    val countdownSeconds = 3
    /**
     * Set by RevealListener once the medal finishes moving, and null before that; cancelled on an
     * enter click and in onDestroyView.
     */
    var subscription: Subscription? = null

    var medalTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_medal, container, false)
        val rightMedal: ImageView? = view?.findViewById(R.id.medalRight)
        val head: RelativeLayout? = view?.findViewById(R.id.medalHead)
        val bottom: RelativeLayout? = view?.findViewById(R.id.medalBottom)
        val bottomTxt = view?.findViewById<LinearLayout>(R.id.bottomTxt)
        val startLayout = view?.findViewById<LinearLayout>(R.id.starLayout)
        val star1 = view?.findViewById<ImageView>(R.id.star1)
        val star2 = view?.findViewById<ImageView>(R.id.star2)
        val star3 = view?.findViewById<ImageView>(R.id.star3)
        val enter = view?.findViewById<Button>(R.id.enter)
        view?.findViewById<TextView>(R.id.courseName)?.text = courseName

        //奖章上升
        val headHeight = ((activity?.getScreenHeight() ?: 0) / 4 - activity?.let { DensityUtil.dip2px(it, 10F) }!!)

        // The medal's X travel is half the screen width plus the dip2px result for 160; like the
        // other offsets, it needs an attached activity, because the !! throws when the let yields
        // null.
        val screenWidth = (activity?.getScreenWidth() ?: 0) / 2 + activity?.let { DensityUtil.dip2px(it, 160F) }!!
        // The medal rises by headHeight, a quarter of the screen height minus the dip2px result
        // for 10; for example, 1920 and a 30 px result give 480 - 30 = 450.
        val medalY = ObjectAnimator.ofFloat(rightMedal, "translationY", 0f, headHeight.toFloat()).setDuration(1000)
        val medalX = ObjectAnimator.ofFloat(rightMedal, "translationX", 0F, -screenWidth.toFloat()).setDuration(1000)

        //开头下落、回弹
        val screenHeight = (activity?.getScreenHeight() ?: 0) / 4 + activity?.let { DensityUtil.dip2px(it, 130f) }!!
        // The head drops by a quarter of the screen height plus the dip2px result for 130 and
        // bounces at the end; it starts only when bottomAnimator ends.
        val headAnimator = ObjectAnimator.ofFloat(head, "translationY", 0f, screenHeight.toFloat()).setDuration(1000)
        headAnimator.interpolator = BounceInterpolator()
        //底部上升
        val bottomHeight = (activity?.getScreenHeight() ?: 0) / 2 + activity?.let { DensityUtil.dip2px(it, 50F) }!!
        val bottomAnimator = ObjectAnimator.ofFloat(bottom, "translationY", 0f, -bottomHeight.toFloat()).setDuration(1000)
        bottomAnimator.interpolator = AccelerateInterpolator()
        bottomAnimator.start()
        val bottomTxtHeight = (activity?.getScreenHeight() ?: 0) / 2 + activity?.let { DensityUtil.dip2px(it, 50F) }!!
        // The text runs 20 ms longer than its panel, so the head is started by the panel's end,
        // not by the text's.
        val bottomTxtAnimator = ObjectAnimator.ofFloat(bottomTxt, "translationY", 0f, -bottomTxtHeight.toFloat()).setDuration(1020)
        bottomTxtAnimator.interpolator = AccelerateInterpolator()
        bottomTxtAnimator.start()
        // 底部上升结束后开始头部的Animation
        bottomAnimator.addListener(StartAnimatorOnEnd(headAnimator))
        // 头部动画结束开始奖牌动画
        headAnimator.addListener(StartAnimatorsOnEnd(medalY, medalX))

        //出现进入大讲堂的倒计时
        val seconds = Observable.interval(0L, 1, TimeUnit.SECONDS).take(countdownSeconds + 1).map { it -> (countdownSeconds - it) }.observeOn(AndroidSchedulers.mainThread())

        //动画结束
        medalX.addListener(RevealListener(startLayout, this, star1, star2, star3, seconds, enter))

        //进入大讲堂
        enter?.setOnClickListener {
            // Cancelling first keeps CountdownObserver.onCompleted from also opening course detail
            // after this click.
            subscription?.unsubscribe()
            dismiss()
            activity?.run {
                CourseDetailActivity.start(this, courseUuid)
                finish()
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissAllowingStateLoss()
        // Unsubscribing here stops the countdown from reaching onCompleted and launching course
        // detail after the view is gone.
        subscription?.unsubscribe()
    }

    private fun startBlink(imageView: ImageView?) { //灯闪烁
        // With two repeats the star fades in three times, about three seconds in all, roughly as
        // long as the countdown.
        val animation = AlphaAnimation(0.1f, 1.0f)
        animation.duration = 1000L // one second per fade-in
        animation.repeatCount = 2 // repeat twice
        animation.repeatMode = Animation.RESTART // restart from transparent on each repeat
        imageView?.animation = animation
        animation.start()
    }

    companion object {
        /**
         * Shared by all instances: showMedalDialog sets it, and onCreateView, the enter click and
         * CountdownObserver read it; it is empty until the first show.
         */
        var courseUuid: String = ""
        var courseName: String = ""
        fun blinkImage(dialogFragment: MedalDialogFragment, imageView: ImageView?) {
            dialogFragment.startBlink(imageView)
        }

        fun showMedalDialog(name: String, uuid: String, activity: FragmentActivity) {
            courseUuid = uuid
            courseName = name
            val transaction = activity.supportFragmentManager.beginTransaction()
            // A new dialog is shown only when no fragment tagged "dialog" is found; show commits
            // the transaction together with its back-stack entry.
            val oldFragment = activity.supportFragmentManager.findFragmentByTag("dialog")
            if (oldFragment != null) {
                transaction.remove(oldFragment)
            }
            transaction.addToBackStack(null)
            val dialogFragment = MedalDialogFragment()
            if (!dialogFragment.isAdded && oldFragment == null) {
                dialogFragment.show(transaction, "dialog")
            }
        }
    }
}
