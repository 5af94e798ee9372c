/*
 * Runs a countdown of mDelay seconds on the main looper. startTimer posts a runnable that reports
 * the seconds left through onTick and reposts itself every second. Once the count passes mDelay,
 * it calls onOver instead. stopTimer sets a flag and removes any pending post, so a run already
 * queued does nothing.
 */
package com.quavoria.util

import android.content.Context
import android.os.Handler

class CalculatorUtil(private val mContext: Context, private val mDelay: Int, listener: OnOverListener) {

    private val mListener: OnOverListener = listener
    private val handler: Handler = Handler(mContext.mainLooper)
    private var requestStop: Boolean = false
    private val runnable = object : Runnable {
        private var count = 0

        override fun run() {
            if (!requestStop) {
                // With mDelay 3, the ticks report 2, 1 and 0 one second apart, starting at once,
                // and the fourth run calls onOver without reposting.
                if (++this.count > mDelay) {
                    mListener.onOver()
                    return
                }

                mListener.onTick(mDelay - this.count)
                handler.postDelayed(this, 1000)
            }
        }
    }

    public interface OnOverListener {
        fun onTick(time: Int)
        fun onOver()
    }

    public fun startTimer() {
        requestStop = false
        handler.post(runnable)
    }

    public fun stopTimer() {
        requestStop = true
        handler.removeCallbacks(runnable)
    }

}
