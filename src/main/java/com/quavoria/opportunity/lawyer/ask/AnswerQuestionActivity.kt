/*
 * Screen for submitting an answer to an order. It takes an `orderId` and a JSON `activityInfo`
 * from the launching intent. `onCreate` reads both extras before `setListener`, because
 * `setListener` uses them. When activity info is present, a countdown to its end date shows the
 * subsidy hint, and `onDestroy` cancels that countdown. The answer button sends the text, order id
 * and `mySecret` flag, then returns result 1000 and finishes on success.
 */
package com.quavoria.opportunity.lawyer.ask

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.binding.AnswerQuestionBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.data.JoinActivityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.ChineseOrEnglishTextWatcher
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity
import java.text.SimpleDateFormat

class AnswerQuestionActivity :BaseActivity() {
    lateinit var binding: AnswerQuestionBinding
    var orderId: String? = null
    /**
     * Kept so `stopTimer` can cancel the countdown that `countDownTimer` started.
     */
    private var timer: CountDownTimer? = null
    var activityInfo:JoinActivityInfo? = null
    /**
     * Sent with the answer: 1 while the switch is checked, 2 otherwise; it starts at 2, the
     * unchecked value.
     */
    private var  mySecret:Int = 2

    // Counts down to the activity's end date, showing the remaining hours, minutes and seconds.
    private fun countDownTimer(mss: Long) {
        // `mss` is the number of milliseconds left, and the 1000 ms interval makes `onTick` run
        // about once a second. An end date already past gives `mss` of zero or less, so `onFinish`
        // hides the hint at once.
        timer = object : CountDownTimer(mss, 1000) {
            override fun onTick(l: Long) {
                val second = l / 1000
                val hour = second / 3600
                // For example, l = 125000 gives second 125, hour 0, minute 2, s 5, shown as "0:2:5".
                val minute = second / 60 % 60
                val s = second % 60
                val builder = "</font><font color=\"#30c08c\">${hour}:${minute}:${s}</font><font color=\"#808080\">内发布可获得</font><font color=\"#30c08c\">￥${activityInfo?.joinActivityPrice}</font><font color=\"#808080\">抢答补贴</font>"
                // API 24 and above take the flags overload; older versions fall back to the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.hintTimerText.text = Html.fromHtml(
                        builder, Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    binding.hintTimerText.text = Html.fromHtml(builder)
                }
            }

            override fun onFinish() {
              binding.hintTimerText.visibility = View.GONE
              binding.hintLayout.visibility = View.GONE
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks from touching the views of a destroyed activity.
        stopTimer()
    }
    private fun stopTimer() {
        // The null check and reset make repeated calls harmless.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }
    @SuppressLint("SimpleDateFormat")
    fun setListener(){
        if (activityInfo != null){
            binding.hintLayout.visibility = View.VISIBLE
            binding.hintTimerText.visibility = View.VISIBLE
            // `joinActivityEndDate` must match this pattern in the default time zone, otherwise
            // `parse` throws.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val d2 = simpleDateFormat.parse(activityInfo?.joinActivityEndDate)
            // This is a difference in milliseconds; an end date 90 s away gives 90000.
            val secondFromNow = d2.time - System.currentTimeMillis()
            countDownTimer(secondFromNow)
        }
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                mySecret = 1
            }else{
                mySecret = 2
            }
        }

        binding.answerEditText.addTextChangedListener(
            ChineseOrEnglishTextWatcher(
                binding.answerEditText,
                1000
            )
        )
        // This second watcher only updates the counter label, using the same 1000 limit that is
        // passed above.
        binding.answerEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, 12 characters shows "12/1000".
                if (s.toString().isNotEmpty()) {

                    binding.inputCountText.text = "${s?.length}/1000"
                } else {
                    binding.inputCountText.text = "0/1000"
                }
            }

        })

        binding.answerButton.setOnClickListener {
            // Only fully empty text is rejected here; text made only of spaces is still sent.
            if (TextUtils.isEmpty(binding.answerEditText.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请填写回答内容")
            } else {
               // The button stays disabled while the request is in flight, so repeated taps send
               // nothing extra; both callbacks enable it again.
               binding.answerButton.isEnabled = false
                // `orderId!!` throws if the intent carried no `orderId`.
                RestClient.get().answerQuestion(orderId!!,binding.answerEditText.text.toString(),mySecret).subscribe({
                    binding.answerButton.isEnabled = true
                    FixedToastUtils.show(App.getContext(), "回答成功")
                    // Result code 1000 tells the caller that an answer was posted.
                    setResult(1000, Intent(this, AdviceOrderDetailActivity::class.java))
                    finish()
                },{
                    binding.answerButton.isEnabled = true
                    // Only `QuavoRiaThrowable` errors show a message; other errors just re-enable
                    // the button.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.getContext(), it.msg)
                    }
                })
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnswerQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("我来回答")
        orderId = intent.getStringExtra("orderId")
        val activityStr = intent.getStringExtra("activityInfo")
        // If the extra is absent, `activityInfo` stays null and no countdown starts.
        activityInfo = Gson().fromJson(activityStr,JoinActivityInfo::class.java)
        setListener()
    }
}
