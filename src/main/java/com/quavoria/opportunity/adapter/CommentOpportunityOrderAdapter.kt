/*
 * Binds a list of BaseOrder items into a RecyclerView using one of two row layouts. The
 * constructor's listType picks the layout for every data row: 1 gives the plaza row and any other
 * value gives the compact row. getItemViewType and onCreateViewHolder must agree on the resulting
 * type codes. Data enters through updateData, which replaces the list or switches to the inherited
 * empty state, or through appendData, which adds to it. Each bind resets recycled state such as
 * the avatar image, the label row and the status icon before filling it, then sets a click
 * listener that opens that order's detail.
 */
package com.quavoria.opportunity.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.OpportunityAssistantInfoKt
import com.quavoria.opportunity.data.BaseOrder

import college.route.CollegeRouter
import extension.DateUtils
import extension.TextViewStyle
import extension.applyTextStyle as textStyle

import java.text.DecimalFormat

/**
 * listType is read on every call, so changing it later switches row layouts on the next rebind; it
 * is also passed unchanged to CollegeRouter.openOrderDetail.
 */
class CommentOpportunityOrderAdapter(var listType: Int) : BaseRecyclerAdapter<BaseOrder>() {
    /**
     * View type code for plaza rows; onCreateViewHolder compares against this same field, so both
     * sides stay in step if it changes.
     */
    private var view_type_plaza = 10
    /**
     * Only 1 shows the status block on compact rows; any other value hides it, and plaza rows
     * ignore it.
     */
    var mOrderListType: Int = 0

    /**
     * Adds to the existing list without clearing it, then redraws every row rather than only the
     * inserted range.
     */
    fun appendData(orderList: List<BaseOrder>) {
        list.addAll(orderList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
       // Only real data positions get this adapter's types (10 for listType 1, else 0); any other
       // position is left to the base class, whose type is then built by super.onCreateViewHolder.
       return  if (position < list.size && position >= 0) {
            when (listType) {
                1 -> view_type_plaza
                else -> 0
            }
        } else {
            super.getItemViewType(position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val order: BaseOrder = list[position]
                // The blank check keeps substring(0, 1) from throwing on an empty name; a null
                // name falls back to the fixed default literal, whose first character is shown.
                if (!(order.contactName ?: "无讼用户").isBlank()) {
                    holder.txtAvatar.text = (order.contactName ?: "无讼用户").substring(0, 1)
                }
                // Clearing on null stops a recycled holder from still showing the previous order's
                // avatar.
                if (order.creatorAvatar != null) {
                    Glide.with(App.instance()).load(order.creatorAvatar).into(holder.imgAvatar)
                } else {
                    Glide.with(App.instance()).clear(holder.imgAvatar)
                }
                holder.txtTitle.text = order.orderTitle
                holder.txtDate.text = DateUtils.formatDateMinute(order.createDate)
                // The listener is replaced on each bind, so it always captures the order currently
                // bound to this holder.
                holder.itemView.setOnClickListener {
                    CollegeRouter.openOrderDetail(
                        holder.itemView.context,
                        order.orderId,
                        order.orderType,
                        listType,
                        "orderList"
                    )
                }

                // The status frame is shown or hidden on every bind, so a recycled row never keeps
                // the other mode's visibility.
                if (mOrderListType == 1) {
                    holder.stateLy.visibility = View.VISIBLE
                    getStatus(
                        holder.txtStatus,
                        holder.applyFull,
                        order.orderType,
                        order.orderStatus
                    )
                } else {
                    holder.stateLy.visibility = View.GONE
                }
            }
            is PlazaOrderItemViewHolder -> {
                val order: BaseOrder = list[position]
                Glide.with(App.instance()).load(order.creatorAvatar)
                    .placeholder(R.drawable.icon_default_setting_avatar)
                    .into(holder.orderCreatorAvatar)

                // Styles are re-applied on each bind; the last argument in the title call is a
                // flag passed through to applyTextStyle.
                holder.orderTitle.textStyle(TextViewStyle.TEXT_STYLE_TITLE, null, null, true)
                holder.orderPrice.textStyle(TextViewStyle.TEXT_STYLE_TITLE, R.color.course_item_price_new, null)
                holder.orderAddress.textStyle(TextViewStyle.TEXT_STYLE_CONTENT, R.color.gray_normal, 12f)
                holder.orderCreatorName.textStyle(TextViewStyle.TEXT_STYLE_CONTENT, R.color.gray_normal, 12f)

                // The description is shown only when it has more than 5 characters. For example,
                // "abc" (3) or null (counted as 0) falls back to orderTitle. Elvis binds tighter
                // than >, so this reads as (length ?: 0) > 5.
                val title = if (order.orderDesc?.length?:0 > 5) {
                    order.orderDesc
                } else {
                    order.orderTitle
                }

                holder.orderTitle.text = title

                // Type 2 rows show no price. Other types format offerPrice with two decimals, e.g.
                // 1234.5 becomes ￥1234.50, and a null price shows a fixed text label instead.
                if (order.orderType == 2) {
                    holder.orderPrice.visibility = View.GONE
                } else {
                    holder.orderPrice.visibility = View.VISIBLE
                    holder.orderPrice.text = if (order.offerPrice != null) {
                        val decimalFormat = DecimalFormat("#.00")
                        "￥${decimalFormat.format(order.offerPrice)}"
                    } else {
                        "可议价"
                    }
                }

                holder.orderAddress.text = order.address ?: ""

                // Builds an optional " ⋅ company" suffix; with no company the creator line is just
                // the contact name or its fallback.
                val companyName = if (order.company == null) {
                    ""
                } else {
                    " ⋅ ${order.company}"
                }

                holder.orderCreatorName.text = "${order.contactName ?: "无讼"}$companyName"

                // Holders are recycled, so labels from the previous bind must be removed here or
                // they would pile up with each rebind.
                holder.labelLy.removeAllViews()

                // Labels are added in a fixed order: the optional recommend label first, then the
                // order type label, then the sub-type label if present.
                if (order.optimization) {
                    // Inflated with attachToRoot false so the parent's layout params are applied,
                    // then added explicitly by addView.
                    val labelLayout =
                        LayoutInflater.from(holder.itemView.context).inflate(
                            R.layout.label_opportunity_order_type,
                            holder.labelLy,
                            false
                        )
                    val labelTxt = labelLayout.findViewById<RoundTextView>(R.id.labelTxt)
                    labelTxt.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.course_item_price_new
                        )
                    )
                    labelTxt.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.label_opportunity_order
                        )
                    )
                    labelTxt.text = "推荐"
                    holder.labelLy.addView(labelLayout)
                }

                // The order type label is always added, using the text returned by orderTypeName
                // for this orderType.
                val labelLayout =
                    LayoutInflater.from(holder.itemView.context).inflate(
                        R.layout.label_opportunity_order_type,
                        holder.labelLy,
                        false
                    )
                val labelTxt = labelLayout.findViewById<RoundTextView>(R.id.labelTxt)
                labelTxt.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.gray_777777
                    )
                )
                labelTxt.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.navigationbar
                    )
                )
                labelTxt.text = OpportunityAssistantInfoKt.orderTypeName(order.orderType)
                holder.labelLy.addView(labelLayout)

                // A sub-type label appears only when subOrderType is non-null; its raw value
                // becomes the label text.
                if (order.subOrderType != null) {
                    val subLabelLayout =
                        LayoutInflater.from(holder.itemView.context).inflate(
                            R.layout.label_opportunity_order_type,
                            holder.labelLy,
                            false
                        )
                    val subLabelTxt = subLabelLayout.findViewById<RoundTextView>(R.id.labelTxt)
                    subLabelTxt.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.gray_777777
                        )
                    )
                    subLabelTxt.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.navigationbar
                        )
                    )
                    subLabelTxt.text = order.subOrderType
                    holder.labelLy.addView(subLabelLayout)
                }

                // Opens the same detail route as compact rows, with the "orderList" source tag.
                holder.itemView.setOnClickListener {
                    CollegeRouter.openOrderDetail(
                        holder.itemView.context,
                        order.orderId,
                        order.orderType,
                        listType,
                        "orderList"
                    )
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Type 0 and view_type_plaza get this adapter's holders; every other type is created by the
     * base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_opportunity_order_new, parent, false))
        } else if (viewType == view_type_plaza) {
            PlazaOrderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_opportunity_plaza_order, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


    /**
     * Fills the status badge on compact rows. The full-applications icon is hidden first and shown
     * only for status 4098, so a recycled row cannot keep it.
     */
    private fun getStatus(statusView: TextView, applyFullView: ImageView, orderType: Int, orderStatus: Int) {
        applyFullView.visibility = View.GONE
        // Type 5 only changes the text and keeps whatever background and text color the view
        // already has.
        if (orderType == 5) {
            statusView.text = "发布中"
        } else {
            // Several status codes share a label: 4096 and 4097 give one label, and 12288 and
            // 12289 give another. Blue-toned codes use R.color.main_blue for text, while the other
            // two cases use parsed literal colors.
            when (orderStatus) {
                8192 -> {
                    statusView.setBackgroundColor(Color.parseColor("#FFF1F7FF"))
                    statusView.setTextColor(ContextCompat.getColor(statusView.context,R.color.main_blue))
                    statusView.text = "进行中"
                }
                4096, 4097 -> {
                    statusView.setBackgroundColor(Color.parseColor("#FFF1F7FF"))
                    statusView.setTextColor(ContextCompat.getColor(statusView.context,R.color.main_blue))
                    statusView.text = "应征中"
                }
                4098 -> {
                    statusView.setBackgroundColor(Color.parseColor("#FFF1F7FF"))
                    statusView.setTextColor(ContextCompat.getColor(statusView.context,R.color.main_blue))
                    applyFullView.visibility = View.VISIBLE
                    statusView.text = "应征满"
                }
                12288, 12289 -> {
                    statusView.setBackgroundColor(Color.parseColor("#FFE5FDF1"))
                    statusView.setTextColor(Color.parseColor("#FF50AB76"))
                    statusView.text = "已完成"
                }
                16384 -> {
                    statusView.setBackgroundColor(Color.parseColor("#FFF3F3F3"))
                    statusView.setTextColor(Color.parseColor("#FF999999"))
                    statusView.text = "已撤销"
                }
            }
        }
    }


    /**
     * An empty list clears the rows and records the empty-view background (null becomes 0) and the
     * tip text on inherited fields, setting showEmptyView. A non-empty list replaces the contents.
     */
    fun updateData(orderList: List<BaseOrder>, integer: Int? = 0, emptyTex: String = "") {
        if (orderList.isEmpty()) {
            list.clear()
            mCustomBg = integer ?: 0
            emptyTextTip = emptyTex
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(orderList)
        }
        // A full redraw is needed in both branches because the list is swapped wholesale.
        notifyDataSetChanged()
    }

    /**
     * Compact row holder; it looks up its views once here so each bind skips findViewById.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtTitle: TextView
        var txtAvatar : TextView
        var txtDate: TextView
        var imgAvatar: RoundImageView
        var stateLy: FrameLayout
        var txtStatus: RoundTextView
        var applyFull: ImageView

        init {
            txtAvatar = itemView.findViewById(R.id.txtAvatar)
            txtTitle = itemView.findViewById(R.id.txtTitle)
            txtDate = itemView.findViewById(R.id.txtDate)
            stateLy = itemView.findViewById(R.id.stateLy)
            txtStatus = itemView.findViewById(R.id.txtStatus)
            applyFull = itemView.findViewById(R.id.applyFull)
            imgAvatar = itemView.findViewById(R.id.imgAvatar)
        }
    }

    /**
     * Plaza row holder; labelLy is the container that onBindViewHolder empties and refills on
     * every bind.
     */
    class PlazaOrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var orderTitle: TextView
        var orderPrice: TextView
        var orderAddress: TextView
        var orderCreatorName: TextView
        var labelLy: LinearLayout
        var orderCreatorAvatar: RoundImageView

        init {
            orderTitle = itemView.findViewById(R.id.orderTitle)
            orderPrice = itemView.findViewById(R.id.orderPrice)
            orderAddress = itemView.findViewById(R.id.orderAddress)
            orderCreatorName = itemView.findViewById(R.id.orderCreatorName)
            labelLy = itemView.findViewById(R.id.labelLy)
            orderCreatorAvatar = itemView.findViewById(R.id.orderCreatorAvatar)
        }
    }
}
