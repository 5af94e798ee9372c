/*
 * Shows a payment-success countdown and then closes the screen. onCreate starts an Rx interval
 * that emits count + 1 ticks, mapped to count down to 0 (for example 3, 2, 1, 0, one second
 * apart). Each tick updates countDown on the main thread, and the activity finishes when the
 * sequence completes. Both the gotoCourse button and onDestroy unsubscribe, so no tick reaches the
 * view after the activity ends.
 */
package com.quavoria.user.account

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.PayCourseResultBinding
import com.quavoria.core.BaseActivity
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class Pay4CourseResultActivity : BaseActivity() {

    private lateinit var binding: PayCourseResultBinding

    var subscription: Subscription? = null

    var count = 3

    var courseId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayCourseResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseId = intent.getStringExtra("courseId")

        binding.gotoCourse.setOnClickListener {
            subscription?.unsubscribe()
            finish()
        }

        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1).map { count - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                @SuppressLint("SetTextI18n")
                override fun onNext(t: Long?) {
                    binding.countDown.text = "支付成功，${t}s后将自动跳转到课程页面"
                }

                override fun onError(e: Throwable?) {
                    // countdown errors are ignored
                }

                override fun onCompleted() {
                    // Fires right after the 0 tick, about three seconds after start.
                    finish()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()

    }

}
