/*
 * Receives the countdown values and writes each into the button label. When the countdown
 * completes, and the host activity is attached and not finishing, it dismisses the dialog, opens
 * course detail for the stored uuid and finishes the activity.
 */
package com.quavoria.user.course

import android.widget.Button

import rx.Observer

class CountdownObserver(private val fragment: MedalDialogFragment, private val subscription: Button?) : Observer<Long> {
    override fun onNext(it: Long?) {
        subscription?.text = "进入大讲堂（$it）"
    }

    override fun onCompleted() {
        if (fragment.activity != null) {
            fragment.activity?.run {
                if (!this.isFinishing) {
                    fragment.dismissAllowingStateLoss()
                    CourseDetailActivity.start(fragment.activity!!, MedalDialogFragment.courseUuid)
                    fragment.activity?.finish()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
