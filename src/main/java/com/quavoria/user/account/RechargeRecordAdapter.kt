/*
 * Shows recharge records in a RecyclerView. updateRecords replaces the backing list and redraws,
 * getItemCount reads its size, and onBindViewHolder fills each row with the coin amount, price and
 * creation time of the record at that position.
 */
package com.quavoria.user.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.network.data.RechargeRecordInfo
import com.quavoria.util.CommonUtils

class RechargeRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, so code that edits it directly must also call a notify method, or the
     * rows shown fall out of step with the list.
     */
    var records: ArrayList<RechargeRecordInfo> = ArrayList()

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val record = records[i]
        if (viewHolder is RechargeViewHolder) {
            // A null coins or price value is formatted as 0. The coin text also gets a leading
            // plus sign.
            viewHolder.coinView.text = "+" + CommonUtils.formatPrice(record.coins ?: 0) + "无讼币"
            viewHolder.costView.text = CommonUtils.formatPrice(record.price ?: 0) + "元"
            viewHolder.dateView.text = record.createTime
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recharge_record, viewGroup, false)
        return RechargeViewHolder(view)
    }

    class RechargeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var coinView: TextView = view.findViewById(R.id.rechargeCoin)
        var costView: TextView = view.findViewById(R.id.rechargeCost)
        var dateView: TextView = view.findViewById(R.id.rechargeDate)
    }

    /**
     * The list is cleared before adding, so it holds exactly the given items. notifyDataSetChanged
     * then rebinds every row instead of animating single changes.
     */
    fun updateRecords(list : List<RechargeRecordInfo>) {
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }
}
