/*
 * Shows the applicants for one order and lets the user cancel the order or ask for a resend.
 * onCreate reads orderId, the applicant list and the order info from the launching Intent,
 * decoding the last two from JSON with Gson, and then calls setListener. setListener must run
 * after decoding, because it returns early when the list is null. Tapping a row turns that
 * applicant and the order back into JSON and passes them, with orderId, to the detail screen. The
 * activity adds itself to CacheActivity when created and removes itself when destroyed.
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ApplicantsActivityBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.OtherOrderInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import extension.DateUtils2
import extension.TextStyler
import java.util.Date

class OtherOrderApplicantsActivity : BaseActivity() {

    var orderId: String? = null
    /**
     * Stays null when the "applicantInfo" extra is missing, because Gson returns null for null
     * input.
     */
    private var applicantInfo: List<CooperationApplicant>? = null
    private var orderInfo: OtherOrderInfo? = null
    private lateinit var binding: ApplicantsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplicantsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CacheActivity.addActivity(this)
        setUpActionBar(true, "应征律师")
        orderId = intent.getStringExtra("orderId")
        val info = intent.getStringExtra("applicantInfo")
        val orderInfo = intent.getStringExtra("orderInfo")
        // If the "orderInfo" extra is missing, this stays null and each row tap forwards it as the
        // JSON text "null".
        this.orderInfo = Gson().fromJson(orderInfo, OtherOrderInfo::class.java)
        this.applicantInfo = Gson().fromJson(info, object : TypeToken<List<CooperationApplicant>>() {
        }.type)
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    fun setListener() {
        // With no applicant list, neither the adapter nor the two button listeners are set, so the
        // screen stays empty and inert.
        if (applicantInfo == null) {
            return
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = OtherOrderApplicantsAdapter(applicantInfo ?: emptyList())
        // The change button is made visible only when there are exactly five applicants; for any
        // other count it keeps the visibility set in the layout.
        if (applicantInfo?.size == 5) {
            binding.changeButton.visibility = View.VISIBLE
        }
        binding.cancelButton.setOnClickListener {
            val intent = Intent(this, CancelOrderReasonActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderType", 4)
            startActivity(intent)
            // Launches the cancel screen first, then removes this activity through CacheActivity.
            CacheActivity.finishSingleActivity(this)
        }
        binding.changeButton.setOnClickListener {
            // Disabled before the request so repeat taps cannot send duplicates. Only the error
            // callback re-enables it; on success CacheActivity.finishActivity runs instead.
            // orderId!! throws if the Intent had no orderId.
            binding.changeButton.isEnabled = false
            RestClient.get()
                    .otherOrderResend(orderId!!)
                    .subscribe({
                        FixedToastUtils.show(App.instance, "更换成功")
                        CacheActivity.finishActivity()
                    }, { e ->
                        binding.changeButton.isEnabled = true
                        // Only QuavoRiaThrowable errors show a toast; any other failure just
                        // re-enables the button without a message.
                        if (e is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.instance, e.msg)
                        }
                    })
        }
    }

    inner class OtherOrderApplicantsAdapter(var applicants: List<CooperationApplicant>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return applicants.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_applicant, parent, false)
            return ItemViewHolder(itemView)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val info = applicants[position]
                Glide.with(App.instance)
                        .load(info.avatarUrl)
                        .placeholder(R.drawable.icon_default_setting_avatar)
                        .into(holder.img_avatar)
                TextStyler.bold(holder.txt_name)
                holder.txt_name.text = info.name
                // For example, lawFirm "X" gives "律师 ⋅ X", and a null lawFirm gives just "律师".
                val lawFirm = if (info.lawFirm != null) " ⋅ " + info.lawFirm else ""
                holder.txt_work.text = "律师" + lawFirm
                holder.txt_price.text = "已应征，报价：${info.chargeStandard}元"
                // Cleared before the optional date is set because holders are recycled; without
                // this, a row with no applyDate would show the previous row's date.
                holder.applyDate.text = ""
                info.applyDate?.let { applyDate ->
                    val date = Date(applyDate.toLong())
                    holder.applyDate.text = DateUtils2.format(date, "MM月dd日")
                }
                holder.itemView.setOnClickListener {
                    val intent = Intent(holder.itemView.context, OtherOrderApplicantDetailActivity::class.java)
                    intent.putExtra("orderId", orderId)
                    // The applicant is serialized at tap time, so the detail screen gets the
                    // object bound to this position.
                    intent.putExtra("applicantInfo", Gson().toJson(info))
                    intent.putExtra("orderInfo", Gson().toJson(orderInfo))
                    startActivity(intent)
                }
            }
        }

        /**
         * Finds each row's views once when the row is inflated, so binding does not repeat
         * findViewById.
         */
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var img_avatar: ImageView = itemView.findViewById(R.id.img_avatar)
            var txt_name: TextView = itemView.findViewById(R.id.txt_name)
            var txt_work: TextView = itemView.findViewById(R.id.txt_work)
            var txt_price: TextView = itemView.findViewById(R.id.txt_price)
            var applyDate: TextView = itemView.findViewById(R.id.applyDate)
        }

    }

}
