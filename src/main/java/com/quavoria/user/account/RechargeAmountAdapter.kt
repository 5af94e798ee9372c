/*
 * Shows recharge packages as selectable tiles and tracks which one the user picked. updateData
 * loads the packages. Each bind draws the price, the coin amount and an optional bonus badge, and
 * highlights the tile whose object is selectedPrice. A tap goes through onPriceClick, which
 * records the choice, passes its pamount to the hosting MyAccountActivity and rebinds every tile
 * so only the new choice is highlighted. currentPrice exposes that same selection.
 */
package com.quavoria.user.account

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundLinearLayout
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.RechargePrice
import com.quavoria.util.CommonUtils
import extension.fromHtml

class RechargeAmountAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val priceList = mutableListOf<RechargePrice>()
    /**
     * Matched by identity: after updateData loads new objects, no tile is highlighted even though
     * this field still holds the old object, until the user taps again.
     */
    var selectedPrice: RechargePrice? = null

    override fun getItemCount(): Int {
        return priceList.size
    }

    fun updateData(list: List<RechargePrice>) {
        priceList.clear()
        priceList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val price = priceList[position]
        if (holder is RechargeAmountViewHolder) {
            // A null pamount or coinAmount is shown as 0.
            holder.sellingPrice.text = "${CommonUtils.formatPrice(price.pamount ?: 0)}元"
            val wsPrice = "${CommonUtils.formatPrice(price.coinAmount ?: 0)}<small><small> 无讼币</small></small></font>"
            holder.wsCoin.text =
                wsPrice.fromHtml()
            // The highlight is drawn and the flag cleared in the same bind. Every flag is false
            // after a full rebind; the highlight follows selectedPrice, so it survives any rebind.
            if (price === selectedPrice) {
                holder.priceLayout.setStrokeColor(ContextCompat.getColor(App.context2, R.color.main_green))
                holder.priceLayout.setBackgroundColor(ContextCompat.getColor(App.context2, R.color.main_green))
                holder.wsCoin.setTextColor(ContextCompat.getColor(App.context2, R.color.white))
                holder.sellingPrice.setTextColor(ContextCompat.getColor(App.context2, R.color.white))
                price.isSelect = false
            } else {
                holder.priceLayout.setStrokeColor(ContextCompat.getColor(App.context2, R.color.course_warm_prompt_text))
                holder.priceLayout.setBackgroundColor(ContextCompat.getColor(App.context2, R.color.white))
                holder.wsCoin.setTextColor(ContextCompat.getColor(App.context2, R.color.default_title_color))
                holder.sellingPrice.setTextColor(ContextCompat.getColor(App.context2, R.color.main_green))
            }

            // A null extraAmount counts as 0, so the bonus badge appears only for a positive
            // amount, for example 500 but not 0.
            if ((price.extraAmount ?: 0) > 0) {
                holder.discounts.visibility = View.VISIBLE
                holder.discounts.text = "赠送${CommonUtils.formatPrice(price.extraAmount?:0)}币"
            } else {
                holder.discounts.visibility = View.GONE
            }

            // Set on every bind, so the listener captures this position's price.
            holder.itemView.setOnClickListener {
                onPriceClick(price, this, it)
            }
        }
    }

    private fun onPriceClick(priceInfo: RechargePrice, adapter: RechargeAmountAdapter, view: View) {
        priceInfo.isSelect = !priceInfo.isSelect
        // Selection moves to the tapped price even if it was already selected, because isSelect
        // does not decide the highlight; the next line casts the adapter's context to
        // MyAccountActivity and throws for any other context.
        adapter.selectedPrice = priceInfo
        (adapter.context as MyAccountActivity).setPayHint(priceInfo.pamount)
        // A full rebind clears the previous tile's highlight and draws the new one in the same
        // pass.
        adapter.notifyDataSetChanged()
    }

    //返回当前选中的充值价格信息类
    val currentPrice: RechargePrice?
        get() = selectedPrice

    /**
     * There is a single row type, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_amount, parent, false)
        return RechargeAmountViewHolder(view)
    }

    /**
     * Looks up the tile's views once per inflated row so that binds reuse them.
     */
    class RechargeAmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sellingPrice: TextView = itemView.findViewById(R.id.sellingPrice)
        var wsCoin: TextView = itemView.findViewById(R.id.wsCoin)
        var priceLayout: RoundLinearLayout = itemView.findViewById(R.id.lyPrice)
        var discounts = itemView.findViewById<TextView>(R.id.discounts)
    }
}
