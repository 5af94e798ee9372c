/*
 * Lists past invoice applications, one row each, showing the apply date, name, amount and a status
 * label. updateData replaces the rows and appendData adds a further batch after them, so pages
 * accumulate. The resend button is shown only for status 2. Taps on the button or the row open the
 * resend or detail screen for that invoice's id.
 */
package com.quavoria.user.invoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundButton
import com.pelrivel.readlaw.R
import com.quavoria.network.data.InvoiceHistoryInfo
import extension.appendSmallColoredText as colorAmount

class InvoiceHistoryAdapter(private var ctx: Context) : RecyclerView.Adapter<InvoiceHistoryAdapter.InvoiceHistoryViewHolder>() {

    private val historyList: ArrayList<InvoiceHistoryInfo> = arrayListOf()

    fun updateData(list: List<InvoiceHistoryInfo>) {
        historyList.clear()
        historyList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Unlike updateData, this keeps the existing rows, so a newly loaded page is drawn after them.
     */
    fun appendData(list: List<InvoiceHistoryInfo>) {
        historyList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: InvoiceHistoryViewHolder, position: Int) {
        val info = historyList[position]
        // A null apply time becomes an empty string, so a recycled row does not keep an old date.
        holder.dateText.text = info.applyTime ?: ""
        holder.labelText.text = info.invoiceName
        holder.priceText.text = info.invoiceAmount?.colorAmount("元", "#888888")
        // Reset before the status check so that a recycled row shows the button only when its own
        // status is 2.
        holder.resendButton.visibility = View.GONE
        // Statuses other than -1, 1, 2 and 3 clear stateText, so a recycled row does not keep
        // its previous label.
        when (info.invoiceStatus) {
            -1 -> {
                holder.stateText.text = "已作废"
            }
            1 -> {
                holder.stateText.text = "开票中"
            }
            2 -> {
                holder.resendButton.visibility = View.VISIBLE
                holder.stateText.text = "已开票"
            }
            3 -> {
                holder.stateText.text = "其他"
            }
            else -> {
                holder.stateText.text = ""
            }
        }
        // Both listeners are set again on every bind. A null invoiceId makes either tap do
        // nothing.
        holder.resendButton.setOnClickListener {
            info.invoiceId?.let {
                InvoiceEmailResendActivity.start(ctx, it)
            }
        }
        holder.itemView.setOnClickListener {
            info.invoiceId?.let {
                InvoiceDetailActivity.start(ctx, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceHistoryViewHolder {
        return InvoiceHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invoice_history, parent, false))
    }

    class InvoiceHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val dateText: TextView = itemView.findViewById(R.id.txtCreateDate)
        val priceText: TextView = itemView.findViewById(R.id.invoicePrice)
        val labelText: TextView = itemView.findViewById(R.id.invoiceLabel)
        val stateText: TextView = itemView.findViewById(R.id.txtInvoiceState)
        val resendButton: RoundButton = itemView.findViewById(R.id.btnResend)
    }
}
