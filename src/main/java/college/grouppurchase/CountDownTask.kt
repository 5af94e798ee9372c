/*
 * Counts a shared millisecond value down by one second per timer tick and shows the remaining time
 * on the activity's end-date label.
 */
package college.grouppurchase

import extension.DateUtils

import kotlin.jvm.internal.Ref

import java.util.TimerTask

internal class CountDownTask(private val countDown: Ref.LongRef,private val activity: GroupPurchaseTeamActivity) : TimerTask() {
    override fun run() {
        // Runs on the timer thread; only the label update is posted to the main thread.
        countDown.element = countDown.element - 1000
        activity.runOnUiThread {
            updateCountdown()
        }
    }

    private fun updateCountdown() {
        if (countDown.element > 1000) {
            activity.binding.groupMember.endDate.text = DateUtils.formatDurationFull(countDown.element)
        } else {
            activity.timer.cancel()
            activity.countDownTask?.cancel()
        }
    }
}
