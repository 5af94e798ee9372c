/*
 * Binds legal-advice order items to item_consult rows, with any extra rows and the bottom state
 * handled by BaseRecyclerAdapter. Positions inside list get the single item view type, and
 * everything else goes to the base class. Each bound row shows counts and price. It picks a status
 * text and an extra activity price by comparing the activities' end dates with the current time,
 * tints a letter avatar with a color derived from the name, and opens AdviceOrderDetailActivity on
 * click. The type field switches the wording from getOrderStatusText, and appendList and
 * replaceItems reset the bottom state to BOTTOM_NONE before a full refresh.
 */
package com.quavoria.victory.knowledge.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.AdviceOrderItemInfo
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class AdviceListAdapter : BaseRecyclerAdapter<AdviceOrderItemInfo> {

    /**
     * Used for color lookups, Glide loading and startActivity in openDetail.
     */
    var context: Context

    /**
     * View type for every position backed by list; all other types come from BaseRecyclerAdapter.
     */
    private val viewTypeItem: Int = 1

    /**
     *  0: 律师的法律咨询列表（其他用户可付费回答）
     *  1: 用户的法律咨询列表（律师可点击回答）
     */
    var type: Int = 0

    constructor(context: Context) : super() {
        this.context = context
    }

    /**
     * 获取当前item的类型
     */
    override fun getItemViewType(position: Int): Int {
        // Only indices inside list are data rows; with 10 items, position 10 falls through to the
        // base class's type.
        if (position < list.size && position >= 0) {
            return viewTypeItem
        }
        return super.getItemViewType(position)
    }

    /**
     * 向列表追加数据
     */
    fun appendList(list: MutableList<AdviceOrderItemInfo>?) {
        // A null argument leaves list and the bottom state untouched and triggers no refresh.
        if (list == null) {
            return
        }
        this.list.addAll(list)
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdviceViewHolder -> {
                // Safe to index list directly because AdviceViewHolder is only created for
                // viewTypeItem, which getItemViewType returns only for positions within list.
                val dataInfo = list[position]
                with(holder) {
                    txtName.text = dataInfo.name
                    txtContent.text = dataInfo.content
                    txtAgree.text = "${dataInfo.likeCount} 赞同"
                    txtAsk.text = "${dataInfo.applyCount} 回答"
                    //一些判断决定 txtStatus 和 txtActivityPrice 的显示
                    (dataInfo.activities ?: emptyList()).let {
                        if (it.size > 0) {//是否有活动
                            txtStatus.text = "可抢答"
                            // Green is set whenever any activity exists, and it stays green even
                            // if the status text is later replaced by the order status.
                            txtStatus.setTextColor(context.resources.getColor(R.color.main_green))
                            txtActivityPrice.visibility = View.VISIBLE
                            //有多个活动时，优先取先结束且未过期的活动
                            if (it.size > 1) {
                                // Only the first two activities are compared, and the one ending
                                // earlier is checked first; e.g. first ends in 3 days and second
                                // ended an hour ago: second is checked, has expired, so the
                                // first's price is shown.
                                if (isAfter(checkNotNull(it[0].endDate), checkNotNull(it[1].endDate))) {
                                    // A positive result means the end time is still in the future.
                                    if (timeUntil(checkNotNull(it[1].endDate)) > 0) {
                                        txtActivityPrice.text = "+ ￥${it[1].price}"
                                    } else {
                                        if (timeUntil(checkNotNull(it[0].endDate)) > 0) {
                                            txtActivityPrice.text = "+ ￥${it[0].price}"
                                        } else {
                                            // Neither of the two activities is still running, so
                                            // the extra price is hidden and the order status
                                            // replaces the activity label.
                                            txtActivityPrice.visibility = View.GONE
                                            //当有活动的时候是活动价格, 没有的是咨询价格 => 没有活动要显示订单状态，例如已回答/已采纳，颜色不同
                                            txtStatus.text = getOrderStatusText(dataInfo.orderStatus)
                                        }
                                    }
                                } else {
                                    if (timeUntil(checkNotNull(it[0].endDate)) > 0) {
                                        txtActivityPrice.text = "+ ￥${it[0].price}"
                                    } else {
                                        if (timeUntil(checkNotNull(it[1].endDate)) > 0) {
                                            txtActivityPrice.text = "+ ￥${it[1].price}"
                                        } else {
                                            txtActivityPrice.visibility = View.GONE
                                            //当有活动的时候是活动价格, 没有的是咨询价格 => 没有活动要显示订单状态，例如已回答/已采纳，颜色不同
                                            txtStatus.text = getOrderStatusText(dataInfo.orderStatus)
                                        }
                                    }
                                }
                            } else {
                                // With a single activity, its price shows only while its end time
                                // is ahead.
                                if (timeUntil(checkNotNull(it[0].endDate)) > 0) {
                                    txtActivityPrice.text = "+ ￥${it[0].price}"
                                } else {
                                    txtActivityPrice.visibility = View.GONE
                                    //当有活动的时候是活动价格, 没有的是咨询价格 => 没有活动要显示订单状态，例如已回答/已采纳，颜色不同
                                    txtStatus.text = getOrderStatusText(dataInfo.orderStatus)
                                }
                            }
                        } else {
                            // No activities: the extra price is hidden and the status text and its
                            // color come from orderStatus alone.
                            txtActivityPrice.visibility = View.GONE
                            //当有活动的时候是活动价格, 没有的是咨询价格 => 没有活动要显示订单状态，例如已回答/已采纳，颜色不同
                            val statusText = getOrderStatusText(dataInfo.orderStatus)
                            // Texts containing 采纳 (status 12288 under either type) get the
                            // secondary color; all others, including the empty text for unknown
                            // statuses, get green.
                            if (statusText.contains("采纳")) {
                                txtStatus.setTextColor(context.resources.getColor(R.color.text_secondary))
                            } else {
                                txtStatus.setTextColor(context.resources.getColor(R.color.main_green))
                            }
                            txtStatus.text = statusText
                        }
                        // The base price is shown in every branch.
                        txtPrice.text = ("￥${dataInfo.price}")
                    }

                    // Sums the name's char codes, or the fallback name's when null, and takes sum
                    // % 5 as the palette index; e.g. "AB" gives 65+66=131, 131 % 5 = 1, so
                    // colors[1]. An empty name sums to 0 and gives index 0.
                    var sum = 0
                    for (ch in (dataInfo.name ?: "匿名用户").toCharArray()) {
                        sum += ch.toInt()
                    }
                    var colorChoice = sum % 5
                    if (colorChoice >= 6) {
                        colorChoice = 5
                    }
                    // A null or empty name falls back to 匿名用户.
                    txtAvatar.text = (dataInfo.name?.takeIf { it.isNotEmpty() } ?: "匿名用户").substring(0, 1)
                    // The derived color is applied as a background tint so the avatar's drawable
                    // shape is kept.
                    ViewCompat.setBackgroundTintList(txtAvatar, ColorStateList.valueOf(Color.parseColor(colors[colorChoice])))

                    // Both the letter avatar and the image are set on every bind; RoundedCorners
                    // takes its radius in pixels.
                    Glide.with(context).load(dataInfo.avatarUrl).transform(RoundedCorners(100)).into(imgAvatar)

                    // Reassigned on each bind so a recycled row opens the order it currently
                    // shows.
                    holder.itemView.setOnClickListener {
                        openDetail(dataInfo, it)
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * 打开问题详情
     */
    private fun openDetail(dataInfo: AdviceOrderItemInfo, v: View) {
        // Only the order id is passed, under the "orderId" extra key.
        val intent = Intent(context, AdviceOrderDetailActivity::class.java)
        intent.putExtra("orderId", dataInfo.orderId)
        context.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Inflated without attaching to parent, as RecyclerView attaches rows itself.
            viewTypeItem -> AdviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_consult, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * 替换列表
     */
    fun replaceItems(orders: MutableList<AdviceOrderItemInfo>) {
        // Replaces the whole content in place, keeping the same list instance.
        list.clear()
        list.addAll(orders)
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * Looks up the row's views once per inflated row so binding avoids repeated findViewById
     * calls.
     */
    class AdviceViewHolder : RecyclerView.ViewHolder {
        val txtName: TextView
        val imgAvatar: ImageView
        val txtPrice: TextView
        val txtStatus: TextView
        val txtContent: TextView
        val txtAgree: TextView
        val txtAsk: TextView
        val txtAvatar: TextView
        val txtActivityPrice: TextView

        constructor(itemView: View) : super(itemView) {
            txtName = itemView.findViewById(R.id.txt_name)
            imgAvatar = itemView.findViewById(R.id.img_avatar)
            txtPrice = itemView.findViewById(R.id.txt_price)
            txtStatus = itemView.findViewById(R.id.txt_status)
            txtContent = itemView.findViewById(R.id.txt_content)
            txtAgree = itemView.findViewById(R.id.txt_agree)
            txtAsk = itemView.findViewById(R.id.txt_ask)
            txtAvatar = itemView.findViewById(R.id.txt_avatar)
            txtActivityPrice = itemView.findViewById(R.id.txt_activity_price)
        }
    }

    /**
     * Avatar tint colors, indexed by the name-derived value computed in onBindViewHolder.
     */
    val colors = listOf("#AA96C7", "#A4877F", "#46B9E7", "#E89B85", "#E67979", "#5EC9CF")

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns the milliseconds left,
     * which are negative once passed; a malformed string throws ParseException out of the bind.
     */
    private fun timeUntil(s: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val endTime = sdf.parse(s).time
        return endTime - System.currentTimeMillis()
    }

    /**
     * True only when s1 is strictly later than s2, so equal end times give false and the bind
     * checks the first activity first.
     */
    private fun isAfter(s1: String, s2: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var d1: Date? = null
        var d2: Date? = null
        try {
            d1 = sdf.parse(s1)
            d2 = sdf.parse(s2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return checkNotNull(d1).time > checkNotNull(d2).time
    }

    /**
     *  0: 律师的法律咨询列表
     *  1: 用户的法律咨询列表
     *  4096、4097 与 12288 有对应的状态文本，其他状态为空
     */
    private fun getOrderStatusText(orderStatus: Int): String {
        // Any type other than 0 uses the second wording.
        return when (type) {
            0 -> { //律师用户显示律师可接的状态文本
                when (orderStatus) {
                    4096, 4097 -> "可应征"
                    12288 -> {
                        "已采纳"
                    }
                    else -> ""
                }
            }
            else -> {
                when (orderStatus) {
                    4096, 4097 -> "已回答"
                    12288 -> {
                        "已采纳"
                    }
                    else -> ""
                }
            }
        }
    }

}
