/*
 * Process-wide reminder timer on the main looper that adds 60 seconds to a counter once a minute.
 * When the counter exceeds mDelay, it decrements the remaining notify count and posts a
 * SHOW_STUDY_NOTIFY event on the EventBus instead of rescheduling. init stores the delay, notify
 * count and course id, then starts the timer. startTimer runs only while the notify count is
 * positive; otherwise it stops. stopTimer clears the counter, the notify count, the started flag
 * and any pending post.
 */
package com.quavoria.util

import android.content.Context
import android.os.Handler
import com.pelrivel.readlaw.App
import com.quavoria.data.RxBusUpdateResult
import org.greenrobot.eventbus.EventBus

object CalculatorUtil4Notify {
    private var handler: Handler = Handler(App.context.mainLooper)
    private var mCourseId: String? = null
    var isStared: Boolean = false
    private var requestStop: Boolean = false
    private var count = 0
    private var mDelay = 0
    private var mNotifyCount=0
    private val runnable = object : Runnable {

        override fun run() {
            if (!requestStop) {
                // count and mDelay are in seconds; the timer ticks once a minute
                count += 60
                // With mDelay 300, the runs at minutes 0 through 4 reach 60 through 300, and the
                // run at minute 5 (count 360) posts the event.
                if (count > mDelay) {
                    mNotifyCount--
                    EventBus.getDefault().post(RxBusUpdateResult("SHOW_STUDY_NOTIFY", null))

                    return
                }

                handler.postDelayed(this, (1000 * 60).toLong())
            }
        }
    }

    fun init(mContext: Context, mDelay: Int, mNotifyCount:Int,mCourseId: String?=null) {
        CalculatorUtil4Notify.mDelay = mDelay
        CalculatorUtil4Notify.mNotifyCount=mNotifyCount
        CalculatorUtil4Notify.mCourseId = mCourseId
        startTimer()
    }

    fun isRunningByCourseId(courseId: String?) {
        // Both ids null counts as a match, so the timer keeps running; a null stored id with a
        // non-null argument stops it.
        if (!courseId.equals(mCourseId)) {
            stopTimer()
        }
    }



    fun startTimer() {
        LogUtil.d("startTimert" + mNotifyCount)
        if (mNotifyCount > 0) {
            count=0
            requestStop = false
            isStared = true
            handler.post(runnable)
        }else{
            stopTimer()
        }

    }

    fun stopTimer() {
        requestStop = true
        isStared = false
        count=0
        // Because this zeroes the notify count, a later startTimer does nothing until init sets a
        // new count.
        mNotifyCount=0
        handler.removeCallbacks(runnable)
    }

    interface OnOverListener {
        fun onTick(time: Int)
        fun onOver()
    }

}
