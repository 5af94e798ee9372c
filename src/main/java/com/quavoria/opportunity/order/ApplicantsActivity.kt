/*
 * Lists the applicants for an order, decoding them from a JSON extra with Gson and binding each
 * one into a RecyclerView row. Tapping a row opens ApplicantDetailActivity for a result, and a
 * matching result closes this screen too. The screen registers itself with CacheActivity in
 * onCreate and removes itself in onDestroy. The cancel button moves on to the cancel-reason
 * screen. The change button is shown only when there are exactly five applicants and asks the
 * server to change the lawyer.
 */
package com.quavoria.opportunity.order

import android.annotation.SuppressLint
import android.content.Context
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
import com.quavoria.data.Applicant
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.enquirydetail.ApplicantDetailActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils

import extension.DateUtils2
import extension.TextStyler

import java.util.Date

class ApplicantsActivity : BaseActivity() {
    private lateinit var binding: ApplicantsActivityBinding

    private var applicantInfo: List<Applicant>? = null
    var orderId: String? = null

    /**
     * Both the request code and the result code are 1000, and the request comes from the row click
     * below. When the detail screen returns that result, this list closes as well.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 1000) {
            this.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplicantsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "应征律师")
        CacheActivity.addActivity(this)


        orderId = intent.getStringExtra("orderId")

        // Gson returns null when this extra is missing, so applicantInfo can be null, and
        // setListener then falls back to an empty list.
        val applicantInfoData = intent.getStringExtra("applicantInfo")
        val type = object : TypeToken<List<Applicant>>() {}.type
        applicantInfo = Gson().fromJson(applicantInfoData, type)
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)

    }

    fun setListener() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ApplicantsAdapter(applicants = applicantInfo ?: listOf())
        // The button is only ever made visible here. Nothing hides it for other counts, so its
        // visibility from the layout stands.
        if (applicantInfo?.size == 5) {
            binding.changeButton.visibility = View.VISIBLE
        }
        binding.cancelButton.setOnClickListener {
            val intent = Intent(this, CancelOrderReasonActivity::class.java)
            intent.putExtra("orderId", orderId)
            // The cancel-reason screen gets the order id and a fixed order type. This screen is
            // then finished through CacheActivity, so Back does not return to it.
            intent.putExtra("orderType", 1)
            startActivity(intent)
            CacheActivity.finishSingleActivity(this)
        }

        binding.changeButton.setOnClickListener {
            // The button is disabled before the request to block repeat taps. Only the error
            // branch enables it again, because success leaves the screen.
            binding.changeButton.isEnabled = false
            // A missing orderId is sent as an empty string rather than skipping the request.
            RestClient.get().changeLawyer(orderId = orderId ?: "")
                .subscribe({
                    FixedToastUtils.show(App.instance, "更换成功")
                    CacheActivity.finishActivity()
                }, {
                    binding.changeButton.isEnabled = true
                    // Only QuavoRiaThrowable carries a message to show. Other errors just re-enable
                    // the button.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.instance, it.msg)
                    }
                })
        }

    }

    inner class ApplicantsAdapter(var applicants: List<Applicant>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * This is captured from the parent in onCreateViewHolder. The avatar load is skipped while
         * it is null, but a holder is always created before it is bound.
         */
        var context: Context? = null


        override fun getItemCount(): Int {
            return applicants.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val applyInfo = applicants[position]
                context?.let {
                    Glide.with(it).load(applyInfo.avatarUrl)
                        .placeholder(R.drawable.icon_default_setting_avatar).into(holder.imgAvatar)
                }
                TextStyler.applyStyle(holder.txtName)
                holder.txtName.text = applyInfo.name
                // For example, a lawFirm of "X" produces "律师 ⋅ X", while a null lawFirm leaves
                // just "律师".
                val lawFirm = if (applyInfo.lawFirm != null) {
                    " ⋅ " + applyInfo.lawFirm
                } else {
                    ""
                }
                holder.txtWork.text = "律师${lawFirm}"
                holder.txtPrice.text = "已应征，报价：${applyInfo.price}元"
                // The date is cleared first because holders are recycled. Without this, a row with
                // no applyDate would show the date of a previously bound applicant.
                holder.applyDate.text = ""
                if (applyInfo.applyDate != null) {
                    // The value is converted with toLong and passed to Date, which treats it as
                    // epoch milliseconds.
                    val date = Date(applyInfo.applyDate!!.toLong())
                    holder.applyDate.text = DateUtils2.format(date, "MM月dd日")
                }
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, ApplicantDetailActivity::class.java)
                    intent.putExtra("orderId", orderId)
                    // The applicant is re-serialized to JSON, the same way this screen receives
                    // its own list.
                    intent.putExtra("applicantInfo", Gson().toJson(applyInfo))
                    startActivityForResult(intent, 1000)
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            context = parent.context
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_applicant, parent, false)
            return ItemViewHolder(itemView)
        }

        /**
         * Each holder looks up its views once, when it is created, so binding only assigns values.
         */
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
            var txtPrice: TextView = itemView.findViewById(R.id.txt_price)
            var txtName: TextView = itemView.findViewById(R.id.txt_name)
            var txtWork: TextView = itemView.findViewById(R.id.txt_work)
            var applyDate: TextView = itemView.findViewById(R.id.applyDate)
        }
    }


}
