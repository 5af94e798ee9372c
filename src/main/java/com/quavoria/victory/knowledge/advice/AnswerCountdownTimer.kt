/*
 * Counts down to an answer deadline in one-second ticks and writes the price and remaining time on
 * the answer button. When it finishes, it reloads the question detail.
 */
package com.quavoria.victory.knowledge.advice

import android.os.CountDownTimer

class AnswerCountdownTimer(millisInFuture: Long, private val activity: AdviceOrderDetailActivity) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        activity.questionDetail()
        activity.binding.btnAnswer.text = "我来回答"
    }

    /**
     * Ticks every 1000 ms. With 125000 ms left, hh=0, mm=2 and ss=5, shown unpadded as "0:2:5".
     */
    override fun onTick(millisUntilFinished: Long) {
        val timeUnit = millisUntilFinished / 1000
        val hh = timeUnit / 3600
        // mm is the minutes left over after whole hours, so 3725 s shows as 1:2:5.
        val mm = timeUnit / 60 % 60
        val ss = timeUnit % 60
        activity.binding.btnAnswer.text = "立即抢答+￥" + activity.joinActivity?.joinActivityPrice + " （仅剩" + hh + ':' + mm + ':' + ss + '）'
    }
}
