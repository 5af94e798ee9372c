/*
 * Shows the answers to one question order as a list, each with a colored initial or an image
 * avatar, name, city and law firm, date, answer text and an accept button. updateAnswer replaces
 * the rows and says whether the viewer is the asker, and appendAnswer adds more rows. Both share
 * the adapter-wide isAcceptStatus flag with binding, which decides whether any accept button is
 * offered. Positions past the answer list are left to BaseRecyclerAdapter through a separate view
 * type. Accepting an answer confirms in a dialog, calls answerConfirm and then rebinds the whole
 * list.
 */
package com.quavoria.opportunity.lawyer.ask.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.AnswerInfo
import com.quavoria.network.RestClient
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import extension.DateUtils

class AskQuestionAdapter(context: Context, orderId: String): BaseRecyclerAdapter<AnswerInfo>() {

    /**
     * context is used for Glide loads and the confirm dialog, and orderId is sent with the
     * answerer's userId when an answer is accepted.
     */
    var context: Context? = context
    var orderId: String? = orderId

    inner class ItemViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        var imgAvatar = itemView.findViewById<ImageView>(R.id.img_avatar)
        var txtName = itemView.findViewById<TextView>(R.id.txt_name)
        var txtWork = itemView.findViewById<TextView>(R.id.txt_work)
        var txtDate = itemView.findViewById<TextView>(R.id.txt_date)
        var txtContent = itemView.findViewById<TextView>(R.id.txt_content)
        var btnAccept = itemView.findViewById<Button>(R.id.btn_accept)
        var txtAvatar = itemView.findViewById<TextView>(R.id.txt_avatar)
    }

    /**
     * Six avatar tints, picked by the sum of the name's character codes modulo the list size.
     */
    val colors = listOf("#AA96C7", "#A4877F", "#46B9E7", "#E89B85", "#E67979", "#5EC9CF")
    /**
     * True once any answer in the list is accepted; updateAnswer recomputes it, while appendAnswer
     * and binding only ever set it to true.
     */
    private var isAcceptStatus = false
    /**
     * Set only by updateAnswer, so it stays false while rows only come through appendAnswer.
     */
    private var isMe = false
    /**
     * An existing true flag is kept with ||, and bottomType is reset to BOTTOM_NONE before the
     * full refresh.
     */
    fun appendAnswer(list: List<AnswerInfo>) {
        this.list.addAll(list)
        isAcceptStatus = isAcceptStatus || list.any { it.isAccept == true }
        this.bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * Rows inside the answer list use type 0, and later positions get the base class's type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < list.size) {
            return 0
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val info = list[position] as AnswerInfo
            // Avatar background color is derived from the character sum of the name
            var colorIndex=(info.name?:"示例用户").toCharArray().sumBy { it.code }%colors.size
            if(colorIndex>5){
                colorIndex=5
            }
            // The first character of the name, or of the fallback name when it is null or empty,
            // is the text avatar.
            holder.txtAvatar.text = (info.name?.takeIf { it.isNotEmpty() }?:"示例用户").substring(0, 1)
            ViewCompat.setBackgroundTintList(holder.txtAvatar, ColorStateList.valueOf(Color.parseColor(colors[colorIndex])))

            // With a null URL no load is started, and only the text avatar is shown.
            if (info.avatarUrl != null) {
                context?.let {
                    Glide.with(it).load(info.avatarUrl).transform(RoundedCorners(100))
                            .into(holder.imgAvatar)
                }
            }
            holder.txtName.text = info.name
            // A null lawFirm leaves nothing after the bar.
            holder.txtWork.text = "${info.city}|${info.lawFirm ?: ""}"
            // Each bound answer needs createDate and isAccept, because !! throws on null.
            holder.txtDate.text = DateUtils.formatDateMinute(info.createDate!!)
            holder.txtContent.text=info.answer
            if (info.isAccept!!) {
                // This flag is adapter-wide and reflects the whole list. Once any answer is
                // accepted, no item gets an accept button.
                isAcceptStatus = true
                holder.btnAccept.visibility = View.VISIBLE
                holder.btnAccept.text = "已采纳"
                holder.btnAccept.setBackgroundResource(R.color.border_gray)
                holder.btnAccept.isEnabled = false
            }else {
                holder.btnAccept.visibility=View.GONE
            }
            // Only the asker (isMe) gets an accept action, and only while no answer in the list
            // is accepted.
            if (isMe && !isAcceptStatus) {
                holder.btnAccept.visibility = View.VISIBLE
                holder.btnAccept.setOnClickListener {
                    // The confirm action posts answerConfirm for this order and this answer's
                    // userId, and the cancel action does nothing.
                    DialogUtil.createDialog(context!!, "", "确定采纳此回答么？点击确认后，示例将把赏金支付给该律师",
                            "确定", "取消", { _, _ ->
                        RestClient.get().answerConfirm(orderId!!, info.userId!!)
                                .subscribe({
                                    // On success this row's model and button change at once,
                                    // before the full rebind.
                                    FixedToastUtils.show(App.getInstance(), "采纳成功")
                                    info.isAccept = true
                                    holder.btnAccept.text = "已采纳"
                                    holder.btnAccept.isEnabled = false
                                    // Setting isAcceptStatus before a full rebind hides the
                                    // other accept buttons.
                                    isAcceptStatus = true
                                    notifyDataSetChanged()
                                }) {
                                    // On failure only the toast is shown, so the flags and the
                                    // button stay as they were and the answer can be accepted
                                    // again.
                                    FixedToastUtils.show(App.getInstance(), "采纳失败")
                                }

                    }, { _, _ ->
                    })
                }
            }
        } else {
            // Positions that are not answer rows are bound by the base adapter.
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 inflates the answer row, and any other type is created by the base adapter.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ask_question, parent, false)
            return ItemViewHolder(view)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * The accept flag is recomputed from the new list, so replacing the rows can clear an earlier
     * acceptance.
     */
    fun updateAnswer(list: List<AnswerInfo>, isMe: Boolean) {
        this.bottomType=BottomType.BOTTOM_NONE
        this.isMe = isMe
        this.isAcceptStatus = list.any { it.isAccept == true }
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
