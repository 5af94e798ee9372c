/*
 * A course sign-in panel that stays hidden until `startCountdown` shows it with a course id and a
 * number of seconds. While the countdown runs, a `CalculatorUtil` timer rewrites the countdown
 * label on each tick and asks the listener to dismiss when it runs out. A tap on the sign area
 * sends `courseSign` for the stored course. On success it stops the timer, shrinks the sign text
 * and then bounces in the result view. It also reports `onSign`, shows the close button and asks
 * for dismissal five seconds after the result appears. Call `setListener` and `startCountdown`
 * before the user can tap, or the events are dropped and the tap does nothing.
 */
package com.quavoria.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import app.binding.DialogCollegeSigninBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CalculatorUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OnMultiClickListener
import extension.DateUtils
import java.util.concurrent.TimeUnit

class CollegeSignInDialog : RelativeLayout {

    /**
     * All three constructors call `inflateBinding`, so every creation path ends with the view
     * hidden and its click handlers attached.
     */
    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    private lateinit var binding: DialogCollegeSigninBinding
    /**
     * Set only by `startCountdown`; while it is null, taps on the sign area send nothing.
     */
    private var courseId: String? = null

    private fun setupViews() {
        // The panel stays hidden until `startCountdown` posts it visible.
        this.setVisibility(View.GONE)
        val info = UserSessionCache.fullUserInfo
        Glide.with(context).load(info?.avatarUrl).into(binding.avatar)
        // The result layout starts fully transparent, so only the sign animation reveals it.
        binding.signResLy.setAlpha(0f)
        binding.signTxtLy.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                courseId?.let { id ->
                    RestClient.get().courseSign(id, UserSessionCache.loginUserInfo?.hanukkahUserId ?: "")
                        .subscribe({
                            // Disabling the sign area after success stops a second sign request
                            // for the same countdown.
                            binding.signTxtLy.setEnabled(false)
                            runSignAnimation()
                            listener?.onSign()
                        }, {
                            // Re-enabled so the user can retry. Only a QuavoRiaThrowable is shown to
                            // the user, using its message.
                            binding.signTxtLy.setEnabled(true)
                            if (it is QuavoRiaThrowable) {
                                FixedToastUtils.show(App.getAppContext(), it.msg)
                            }
                            it.printStackTrace()
                        })
                }
            }
        })
        // Closing only notifies the listener; the view stays visible until the owner calls `hide`.
        binding.close.setOnClickListener { listener?.onDismiss() }
    }

    private fun inflateBinding() {
        // The layout is attached as a child of this RelativeLayout, and it must exist before
        // `setupViews` touches the binding's views.
        binding = DialogCollegeSigninBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    /**
     * This timer is replaced on each `startCountdown` and stopped when the sign animation begins.
     */
    private var timer: CalculatorUtil? = null
    fun hide() {
        // Posting the change applies it through the view's message queue, after work already
        // queued there.
        post { setVisibility(View.GONE) }
    }

    private fun runSignAnimation() {
        // Stopping the countdown keeps `onOver` from firing a dismissal while the success
        // animation plays.
        timer?.stopTimer()
        val textAnimatorSet = AnimatorSet()
        val resAnimatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(binding.signTxtLy, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(binding.signTxtLy, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(binding.signTxtLy, "alpha", 1f, 0f)

        val resAlpha = ObjectAnimator.ofFloat(binding.signResLy, "alpha", 0f, 1f)
        val resSX = ObjectAnimator.ofFloat(binding.signResLy, "scaleX", 0f, 1f)
        val resSY = ObjectAnimator.ofFloat(binding.signResLy, "scaleY", 0f, 1f)
        // The result grows from 0 to full size and fades in together over 1000 ms with a bounce,
        // after the 500 ms accelerating shrink of the sign text.
        resAnimatorSet.play(resSX).with(resSY).with(resAlpha)
        resAnimatorSet.setDuration(1000)
        resAnimatorSet.interpolator = BounceInterpolator()

        textAnimatorSet.play(scaleX).with(scaleY).with(alpha)
        textAnimatorSet.setDuration(500)
        textAnimatorSet.interpolator = AccelerateInterpolator()
        textAnimatorSet.start()
        // The result set is started from the text set's end callback, so the two run one after the
        // other, about 1.5 s in all.
        textAnimatorSet.addListener(ReplayAnimatorListener(resAnimatorSet))
        resAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.close.setVisibility(View.VISIBLE)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // When the result starts, the title text changes, the countdown and clock are hidden,
            // and the listener is asked to dismiss 5000 ms later.
            override fun onAnimationStart(animation: Animator) {
                binding.title.setText("签到成功")
                binding.countDown.setVisibility(View.GONE)
                binding.clockImg.setVisibility(View.GONE)
                postDelayed({ this@CollegeSignInDialog.listener?.onDismiss() }, 5000L)

            }

        })
    }

    // Starts the given animator set once the one it listens to has ended.
    private class ReplayAnimatorListener(private val animatorSet: AnimatorSet) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * Android also calls this end callback after a cancel, so cancelling the text set still
         * starts the result set.
         */
        override fun onAnimationEnd(animation: Animator) {
            animatorSet.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }


    /**
     * `onSign` follows a successful sign request, and `onDismiss` follows a close tap, the end of
     * the countdown or the 5 s delay after success.
     */
    interface OnSignListener {
        fun onSign()
        fun onDismiss()
    }

    /**
     * Every call goes through a null check, so events that happen before `setListener` are
     * silently dropped.
     */
    private var listener: OnSignListener? = null
    /**
     * Returns this view for chaining; the returned value is never null.
     */
    fun setListener(onClickListener: OnSignListener): CollegeSignInDialog? {
        listener = onClickListener
        return this
    }

    fun startCountdown(courseId: String?, pendingSeconds: Int) {
        this.courseId = courseId
        post { this@CollegeSignInDialog.setVisibility(View.VISIBLE) }
        // The previous timer is stopped before the new one is created, so two countdowns never
        // tick at once.
        timer?.stopTimer()
        timer = CalculatorUtil(
            context,
            pendingSeconds,
            object : CalculatorUtil.OnOverListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(pendingSeconds: Int) {
                    // For example, 90 seconds becomes 90000 ms before being formatted as a clock.
                    val millis = TimeUnit.SECONDS.toMillis(pendingSeconds.toLong())
                    binding.countDown.text = DateUtils.formatClock(millis) + "后关闭签到"
                }

                // The listener is told to dismiss before this timer is stopped.
                override fun onOver() {
                    listener?.onDismiss()
                    timer?.stopTimer()
                }
            })
        timer?.startTimer()
    }
}
