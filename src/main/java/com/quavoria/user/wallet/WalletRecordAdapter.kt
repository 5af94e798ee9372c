/*
 * Binds WalletPayment rows for both wallet fragments on top of BaseRecyclerAdapter, which holds
 * list and bottomType. Positions inside list report view type 0 and are drawn with
 * RecordViewHolder. Other positions and view types are left to the base class. resetList and
 * appendList change list, clear bottomType and redraw everything, while recordType decides whether
 * amounts carry a sign.
 */
package com.quavoria.user.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.network.data.WalletPayment
import extension.DateUtils

class WalletRecordAdapter(var context: Context, var recordType: Int?) : BaseRecyclerAdapter<WalletPayment>() {

    private var itemViewType = 0

    /**
     * Example: with 5 records, positions 0 to 4 return 0 and position 5 goes to the base class.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < list.size) {
            return itemViewType
        }
        return super.getItemViewType(position)
    }

    fun appendList(result: List<WalletPayment>?) {
        // A null page leaves both list and bottomType unchanged.
        if (result == null) return
        list.addAll(result)
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    fun resetList(result: List<WalletPayment>?) {
        if (result == null) return
        bottomType = BottomType.BOTTOM_NONE
        list.clear()
        list.addAll(result)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordViewHolder) {
            val walletPayment = list[position]
            holder.txtTitle.text = walletPayment.message
            // Record type 1 shows the amount signed by its direction
            recordType?.let {
                // Only recordType 1 adds a sign: "+" when inOut is 1, "-" for any other inOut. A
                // null recordType or any other value shows money as is.
                if (recordType == 1) {
                    if(walletPayment.inOut == 1){
                        holder.txtPrice.text ="+${walletPayment.money}"
                    }else{
                        holder.txtPrice.text ="-${walletPayment.money}"
                    }
                }else{
                    holder.txtPrice.text = walletPayment.money.toString()
                }
            } ?: run {
                holder.txtPrice.text = walletPayment.money.toString()
            }
            // A null date is formatted as 0L.
            holder.txtDate.text = DateUtils.formatDefault(context, walletPayment.date ?: 0L)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_incomeandextract, parent, false)
            return RecordViewHolder(view)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    class RecordViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val txtTitle: TextView = item.findViewById(R.id.txt_title)
        val txtPrice: TextView = item.findViewById(R.id.txt_price)
        val txtDate: TextView = item.findViewById(R.id.txt_date)
    }

}
