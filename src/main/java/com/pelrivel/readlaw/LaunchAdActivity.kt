/*
 * Shows the cached home-event image as a launch ad, then moves on to MainActivity. With no cached
 * event it goes straight to the main screen. Otherwise a skip button appears after one second and
 * a per-second countdown starts, and the countdown's completion navigates by itself. Tapping skip
 * or the image also navigates, and the image tap also reports the click and passes the event on.
 * Every exit goes through navigateToMain, which unsubscribes the countdown before finishing.
 */
package com.pelrivel.readlaw

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.binding.LaunchAdPageBinding
import com.bumptech.glide.Glide
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.AppHomeEventDataResponse
import com.quavoria.util.CommonRequestUtils
import ui.statusbar.StatusBarUtils as StatusBarUtil
import college.utils.CommonClickEvent
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class LaunchAdActivity : BaseActivity() {

    private lateinit var binding: LaunchAdPageBinding

    /**
     * Subscription of the running countdown; it stays null until startCountdown runs, and both
     * navigateToMain and onDestroy unsubscribe it.
     */
    private var observable: Subscription? = null
    /**
     * Countdown start in seconds; with take(count + 1) and map(count - it), the button reads 3s,
     * 2s, 1s, 0s.
     */
    val count = 3

    public fun getObservable(): Subscription? {
        return observable
    }

    public fun setObservable(observable: Subscription?) {
        this.observable = observable;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, R.anim.zoom_exit)
        binding = LaunchAdPageBinding.inflate(layoutInflater);
        setContentView(binding.root)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        val appHomeEventData = UserSessionCache.getAppHomeEventData()
        if (appHomeEventData != null) {
            Glide.with(this).load(appHomeEventData.img).into(binding.launchImg)
            //获取网络图片
            val handler = Handler()
            // The skip button and countdown appear one second after the ad, so the ad stays up
            // about four seconds in all.
            handler.postDelayed(Runnable {
                /**
                 * 一秒后弹出跳过按钮
                 */
                showSkipButton()
            }, 1000)
            binding.countDown.setOnClickListener(View.OnClickListener {
                /**
                 * 点击跳过按钮进入主页面
                 */
                onSkipClick(it)
            })
        } else {
            /**
             * 没有图片直接跳入主界面
             */
            navigateToMain()
        }
        binding.launchImg.setOnClickListener(View.OnClickListener {
            onAdClick(appHomeEventData, it)
        })
    }

    /**
     * 显示跳过按钮，开始倒计时
     */
    private fun showSkipButton() {
        // A tap on the ad or skip within that first second leaves the activity finishing; starting
        // the countdown then would open MainActivity again when it completes.
        if (isFinishing) return
        binding.countDown.visibility = View.VISIBLE
        startCountdown()
    }

    private fun onSkipClick(v: View) {
        /**
         * 按钮被点击
         */
        navigateToMain()
    }

    private fun onAdClick(appHomeEventData: AppHomeEventDataResponse?, view: View) {
        /**
         * 图片被点击
         */
        navigateToMain()
        // The click is reported after MainActivity is started, and the event, which is null when
        // nothing was cached, goes to the shared handler.
        CommonRequestUtils.launchAdClick()
        CommonClickEvent.handleJsEvent(this, appHomeEventData?.event)
    }

    private fun startCountdown() {
        // interval emits 0, 1, 2, 3, one second apart and starting at once; take stops after four
        // values, which map turns into 3, 2, 1, 0.
        observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1)
                .map { count - it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(sec: Long?) {
                        /**
                         * 设定button要显示的文字
                         */
                        binding.countDown?.let { it.setText("${sec}s 跳过") }
                    }

                    override fun onCompleted() {
                        navigateToMain()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })

    }

    private fun navigateToMain() {
        /**
         * 进入主页面
         */
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Unsubscribing keeps a later onCompleted from starting MainActivity a second time after a
        // skip or ad tap.
        observable?.unsubscribe()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval when the activity is destroyed some other way, so no further ticks
        // reach the binding.
        observable?.unsubscribe()
    }
}
