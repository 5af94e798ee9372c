/*
 * Shows the lawyer's avatar, a rating bar, a comment field and a set of toggleable label buttons
 * loaded from the server, then submits them as one evaluation for the order named in the intent.
 * onCreate reads orderId, avatar_url and orderType, registers with CacheActivity, wires the avatar
 * and submit button, and then fetches the labels. Each label button toggles its "label;" string in
 * evaluates. On submit, buffer joins those strings in tap order and sends them with the comment
 * text and the whole-number rating.
 */
package com.quavoria.opportunity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import app.binding.OrderEvaluateBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils

class OrderEvaluateActivity : BaseActivity() {
    private lateinit var binding: OrderEvaluateBinding
    private var orderId: String? = null
    var orderType: Int? = null
    private var avatarUrl: String? = null
    /**
     * Holds "label;" strings in the order they were tapped. For example, tapping A, then B, then A
     * again leaves only "B;". remove drops the first equal entry, so labels sharing the same text
     * share one toggle string.
     */
    private val evaluates = ArrayList<String>()
    /**
     * Reused for every submit and cleared at its start, so labels from an earlier attempt do not
     * pile up.
     */
    private val buffer = StringBuffer()

    private fun getEvaluateLabels() {
        // The error callback is empty, so a failed fetch just leaves flowLayout without buttons,
        // and submitting still works with an empty label string.
        RestClient.get()
            .getEvaluateLabels()
            .subscribe({
                if (it.isNotEmpty()) {
                    it.forEach { bean ->
                        val view: View =
                            LayoutInflater.from(this)
                                .inflate(R.layout.item_evaluate, null)
                        val btn = view.findViewById<Button>(R.id.btn)
                        btn.text = bean.label
                        btn.setOnClickListener {
                            val itemString = bean.label + ";"
                            if (btn.isSelected) {
                                btn.isSelected = false
                                evaluates.remove(itemString)
                            } else {
                                btn.isSelected = true
                                evaluates.add(itemString)
                            }
                        }
                        binding.flowLayout.addView(view)
                    }
                }
            }, {})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderEvaluateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "评价律师"
        orderId = intent.getStringExtra("orderId")
        avatarUrl = intent.getStringExtra("avatar_url")
        // Defaults to 0 when the extra is missing, and getIntExtra never returns null, so the
        // orderType!! in submit cannot throw.
        orderType = intent.getIntExtra("orderType", 0)
        CacheActivity.addActivity(this)
        setListener()
        getEvaluateLabels()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    fun setListener() {
        // RoundedCorners takes a radius in pixels, and the default avatar shows both while loading
        // and when the URL is null or fails.
        Glide.with(this)
            .load(avatarUrl)
            .transform(RoundedCorners(100))
            .placeholder(R.drawable.default_profile_avatar)
            .error(R.drawable.default_profile_avatar)
            .into(binding.imgAvatar)

        binding.btnSubmit.setOnClickListener {
            // A rating of 0 means no star was chosen, so submit is blocked until the user rates.
            if (binding.ratingBar.rating == 0f) {
                FixedToastUtils.show(App.appContext(), "请对律师进行评分")
                return@setOnClickListener
            }
            buffer.setLength(0)
            evaluates.forEach { string ->
                buffer.append(string)
            }
            binding.btnSubmit.isEnabled = false
            // rating.toInt() drops the fraction, so a 3.5 rating is sent as 3. orderId!! throws if
            // the extra was missing.
            RestClient.get()
                .submitEvaluate(
                    orderId!!,
                    orderType!!,
                    binding.edtEvaluate.text.toString(),
                    buffer.toString(),
                    binding.ratingBar.rating.toInt()
                )
                .subscribe({
                    // Re-enabled before the toast and CacheActivity.finishActivity close the
                    // screen.
                    binding.btnSubmit.isEnabled = true
                    FixedToastUtils.show(App.appContext(), "提交成功")
                    CacheActivity.finishActivity()
                }, {
                    // Only a QuavoRiaThrowable shows its message. Any other error just re-enables
                    // the button silently.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.appContext(), it.msg)
                    }
                    binding.btnSubmit.isEnabled = true
                })
        }

    }
}
