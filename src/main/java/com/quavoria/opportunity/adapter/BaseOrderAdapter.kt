/*
 * Shows BaseOrder items as cards with avatar, title, status and creation time, and opens
 * OrderCommonPortalActivity for the tapped order. The adapter owns its orders list. updateData
 * replaces the list, addData appends to it and clear empties it, and each then triggers a full
 * refresh. The constructor's type is passed on to the detail screen as adapterType, while
 * orderType decides whether the status line is shown.
 */
package com.quavoria.opportunity.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.opportunity.data.BaseOrder
import com.quavoria.opportunity.main.OrderCommonPortalActivity

import extension.DateUtils

class BaseOrderAdapter(val activity: Activity, var type: Int, var orderType: Int) : RecyclerView.Adapter<BaseOrderAdapter.ViewHolder>() {
    var orders = ArrayList<BaseOrder>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * have no effect until this is called again.
     */
    fun updateData(orders: List<BaseOrder>) {
        this.orders.clear()
        this.orders.addAll(orders)
        notifyDataSetChanged()
    }

    fun addData(orders: List<BaseOrder>) {
        this.orders.addAll(orders)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    fun clear() {
        orders.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (orders.isEmpty()) {
            return
        }
        val order = orders[position]
        val name = order.contactName
        // A null contactName falls back to the placeholder name, so the avatar letter becomes that
        // placeholder's first character; a blank name leaves txtAvatar as it was.
        if (!(name ?: "示例用户").isBlank()) {
            holder.txtAvatar.text = (order.contactName ?: "示例用户").substring(0, 1)
        }
        if (order.creatorAvatar != null) {
            Glide.with(activity).load(order.creatorAvatar).into(holder.imgAvatar)
        } else {
            // Clearing the Glide request before removing the drawable stops a load started for a
            // recycled view from landing on this row later.
            Glide.with(activity).clear(holder.imgAvatar)
            holder.imgAvatar.setImageDrawable(null)
        }
        holder.txtTitle.text = order.orderTitle
        // The adapter-level orderType decides this, not the order's own type; a value of 3 hides
        // the status view.
        if (orderType != 3)
            holder.txtStatus.text = getStatus(order.orderType, order.orderStatus)
        else holder.txtStatus.visibility = View.GONE
        holder.txtDate.text = DateUtils.formatDateMinute(order.createDate)
        holder.card.setOnClickListener {
            // This local takes the order's own type and shadows the adapter's orderType field.
            val orderType = order.orderType
            val orderId = order.orderId
            val intent = Intent(activity, OrderCommonPortalActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderType", orderType)
            intent.putExtra("adapterType", type)
            intent.putExtra("from", "orderList")
            activity.startActivity(intent)
        }
    }

    /**
     * Order type 5 gives the same label whatever the status. Otherwise each status code maps to a
     * label: 4096 and 4097 share one, 12288 and 12289 share another, and an unlisted code such as
     * 0 gives an empty string.
     */
    private fun getStatus(orderType: Int, status: Int): String {
        return if (orderType == 5) {
            "已发布"
        } else {
            when (status) {
                4096 -> "待应征"
                4097 -> "待应征"
                4098 -> "应征满"
                8192 -> "进行中"
                12288 -> "已完成"
                12289 -> "已完成"
                16384 -> "已撤销"
                else -> ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_opportunity_order, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
        var txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var txtStatus: TextView = itemView.findViewById(R.id.txt_status)
        var txtAvatar: TextView = itemView.findViewById(R.id.txt_avatar)
        var card: LinearLayout = itemView.findViewById(R.id.card)
    }
}
