/*
 * Binds the answer list of an advice order detail screen. Each AdviceAnswerInfo gets one row
 * showing the author's avatar and details, a like count, an accept badge and a nested list of
 * supplementary replies. onBindViewHolder reads creator status and avatar colour from the host
 * AdviceOrderDetailActivity, which the context must be, and from that chooses which accept and
 * supplement buttons to show. Click handlers call RestClient. On success they change the
 * AdviceAnswerInfo held in list and call notifyDataSetChanged, so every row is rebound from that
 * data. The adapter-wide fields hasAccepted, pendingExpand, expandAnswerId, type and colorIndex
 * are shared by all rows during binding.
 */
package com.quavoria.victory.knowledge.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import college.utils.NativeRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AdviceAnswerInfo
import com.quavoria.data.SupplementInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity
import com.quavoria.victory.knowledge.advice.AdviceSupplementDialogFragment
import extension.DateUtils

/**
 * 咨询单详情页的补充回答Adapter
 */
class SupplementaryAnswerAdapter(var context: Context) : BaseRecyclerAdapter<AdviceAnswerInfo>() {

    /**
     * Hex colours for avatar backgrounds. They are read by the index colorIndex, which is worked
     * out in onBindViewHolder, and are parsed with Color.parseColor each time a row is bound.
     */
    val colors = listOf(
            "#AA96C7",
            "#A4877F",
            "#46B9E7",
            "#E89B85",
            "#E67979",
            "#5EC9CF"
    )

    /** 回答条目的 viewType */
    private val expandViewType = 1

    /** 是否已经有采纳的回答（已采纳后要隐藏所有的采纳按钮及补充回答按钮） */
    var hasAccepted: Boolean = false

    /** 是否需要展开 expandAnswerId 对应回答的补充回答 */
    var pendingExpand: Boolean = false

    /** 需要展开的补充回答的 Answer ID */
    var expandAnswerId: String? = null

    /** 1:追问, 2:回答追问 */
    var type: Int = 1

    /** 头像背景颜色下标 */
    var colorIndex: Int = 0


    /**
     * Positions inside list get the answer row type. Positions past its end are handed to
     * BaseRecyclerAdapter.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in 0 until list.size) this.expandViewType
        else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnswerViewHolder) {
            val info = list[position]
            // The cast throws if the adapter was built with any context other than an
            // AdviceOrderDetailActivity.
            val isCreator = (context as AdviceOrderDetailActivity).isCreator
            // For the creator, the colour index is the sum of the name's character codes modulo 5,
            // so a given name always gets the same colour. For example, a code sum of 100 gives
            // index 0. Other viewers get the activity's single colorIndex for every row.
            colorIndex = if (isCreator) {
                (info.name?:"无讼用户").sumBy { it.toInt() } % 5
            } else {
                (context as AdviceOrderDetailActivity).colorIndex
            }

            if (TextUtils.isEmpty(info.activityTypeText)) {
                holder.txtActivityType.visibility = View.GONE
            } else {
                holder.txtActivityType.visibility = View.VISIBLE
                holder.txtActivityType.text = info.activityTypeText
            }
            // A null or empty name falls back to the default text.
            holder.txtAvatar.text = (info.name?.takeIf { it.isNotEmpty() }?:"无讼用户").substring(0, 1)
            ViewCompat.setBackgroundTintList(holder.txtAvatar, ColorStateList.valueOf(Color.parseColor(colors[colorIndex])))

            // RoundedCorners(100) clips the avatar with a 100-pixel corner radius.
            Glide.with(context as AdviceOrderDetailActivity).load(info.avatarUrl).transform(RoundedCorners(100)).into(holder.imgAvatar)

            holder.txtDate.text = DateUtils.formatDefault(context, info.createDate)
            holder.txtName.text = info.name
            // The work line shows the city alone when there is no law firm, otherwise
            // "city|lawFirm"; for example, city A and firm B give "A|B".
            if (TextUtils.isEmpty(info.lawFirm)) {
                holder.txtWork.text = info.city
            } else {
                holder.txtWork.text = info.city + "|" + info.lawFirm
            }
            holder.txtContent.text = info.answer
            holder.btnLikeUp.text = info.likeCount.toString()
            holder.btnLikeUp.isSelected = info.isLike

            // 是否被采纳
            if (info.isAccept) {
                // Nothing in this adapter resets hasAccepted. Once an accepted row has been bound,
                // buttons stay hidden on every row, even after replaceAnswers.
                hasAccepted = true
                holder.lyIsAccept.visibility = View.VISIBLE
            } else {
                holder.lyIsAccept.visibility = View.GONE
            }

            // The list scan covers rows bound before the accepted row, because hasAccepted only
            // turns true when that row itself binds.
            if (hasAccepted || list.any { it.isAccept }) { // 如果有被采纳的，所有的采纳按钮补充回答按钮都隐藏
                holder.btnSupplement.visibility = View.GONE
                holder.btnIsAccept.visibility = View.GONE
            } else {
                // 发单人展示采纳按钮（该条回答未被采纳时）
                if ((context as AdviceOrderDetailActivity).isCreator && !info.isAccept) {
                    holder.btnIsAccept.visibility = View.VISIBLE
                } else {
                    holder.btnIsAccept.visibility = View.GONE
                }

                // The author sees the reply-to-follow-up button with type 2. Failing that, the
                // creator sees the follow-up button with type 1. Everyone else sees no supplement
                // button.
                if (info.userId == UserSessionCache.getUserIdentity()?.userId) { // 该条回答是自己回答的
                    holder.btnSupplement.visibility = View.VISIBLE
                    holder.btnSupplement.text = "回答追问"
                    // type is one field shared by all rows. The supplement listener captures it
                    // when bound.
                    type = 2
                } else {
                    if (isCreator) { // 该条回答不是自己回答的且发单人是自己
                        holder.btnSupplement.visibility = View.VISIBLE
                        holder.btnSupplement.text = "追问"
                        type = 1
                    } else {
                        holder.btnSupplement.visibility = View.GONE
                    }
                }
            }

            // 是否需要展示展开补充回答按钮
            if (info.totalCount > 2) {
                holder.txtExpand.visibility = View.VISIBLE
            } else {
                holder.txtExpand.visibility = View.GONE
            }

            // This is a one-shot automatic expand. pendingExpand is cleared on the matching row so
            // later rebinds do not fetch again. loadSupplements answers asynchronously, and its
            // notifyDataSetChanged rebinds this row with the full list.
            if (pendingExpand && !TextUtils.isEmpty(expandAnswerId) && info.id == expandAnswerId) {

                pendingExpand = false
                holder.txtExpand.text = context.getString(R.string.hide_more)

                loadSupplements(info)
            }

            // 补充回答
            holder.expandedLayout.removeAllViews()

            // Having more than two loaded supplements means the full list is present, so the
            // toggle is labelled hide_more. For example, five loaded items set totalCount to 3 and
            // show the hide label.
            if (info.supplementInfos != null && (info.supplementInfos?.size ?: 0) > 2) {
                info.totalCount = 3
                holder.txtExpand.visibility = View.VISIBLE
                holder.txtExpand.text = context.getString(R.string.hide_more)
            }
            info.supplementInfos?.forEach {
                // With a null parent, the layout params declared on the item's root are not
                // applied. addView then gives the item LinearLayout's default params.
                val lyItem = LayoutInflater.from(context).inflate(R.layout.item_supplement,null,false)
                val txtContent = lyItem.findViewById<TextView>(R.id.txt_content)
                val imgAvatar = lyItem.findViewById<ImageView>(R.id.img_avatar)
                val txtAvatar = lyItem.findViewById<TextView>(R.id.txt_avatar)

                if (!TextUtils.isEmpty(it.name)) {
                    // The avatar letter is set only when the supplement has a name. Its tint uses
                    // the colorIndex of the enclosing answer.
                    txtAvatar.text = it.name.substring(0,1)
                    ViewCompat.setBackgroundTintList(txtAvatar, ColorStateList.valueOf(Color.parseColor(colors[colorIndex])))
                }

                Glide.with(context as AdviceOrderDetailActivity).load(it.avatarUrl).transform(RoundedCorners(100)).into(imgAvatar)
                txtContent.text = it.content

                holder.expandedLayout.addView(lyItem)
            }
            // 展开按钮点击回调
            holder.txtExpand.setOnClickListener {
                // The toggle keeps its state only in its text. expand_more fetches the full list
                // and hide_more trims it back to the first two items.
                if (holder.txtExpand.text == context.getString(R.string.expand_more)) {
                    loadSupplements(info)
                    holder.txtExpand.text = context.getString(R.string.hide_more)
                } else if (holder.txtExpand.text == context.getString(R.string.hide_more)) {
                    // 收起时只保留前两条补充回答
                    val tempSupplementInfos = arrayListOf<SupplementInfo>()
                    // Collapsing keeps indexes 0 and 1, so it needs at least two loaded
                    // supplements.
                    for (i in 0 until 2) {
                        tempSupplementInfos.add(info.supplementInfos!![i])
                    }
                    info.supplementInfos = tempSupplementInfos
                    // A value of 3 keeps totalCount above 2, so the toggle is still visible when
                    // notifyDataSetChanged rebinds the row.
                    info.totalCount = 3
                    holder.txtExpand.text = context.getString(R.string.expand_more)
                    notifyDataSetChanged()
                }

            }
            // 点赞按钮点击回调
            holder.btnLikeUp.setOnClickListener {
                applyLike(info.id, holder.btnLikeUp)
            }
            // 回复追问按钮点击回调
            val rowType = type
            holder.btnSupplement.setOnClickListener {
                showSupplementDialog(info, rowType)
            }
            // 采纳按钮点击回调
            holder.btnIsAccept.setOnClickListener {
                showAcceptDialog(info)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Without a logged-in user this opens the login screen and sends no request. On success it
     * marks the matching answer in list as liked and raises its count. The button text is raised
     * by parsing the number it already shows, which onBindViewHolder set from likeCount. Only
     * QuavoRiaThrowable errors are shown as a toast; other errors produce no message.
     */
    private fun applyLike(answerId: String, btnLikeUp: Button) {
        if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(context)
            return
        }
        RestClient.get().adviceApply(answerId).subscribe({
            list.find { it.id == answerId }?.let {
                it.isLike = true
                it.likeCount++
            }
            btnLikeUp.isSelected = true
            btnLikeUp.text = (Integer.parseInt(btnLikeUp.text.toString()) + 1).toString()
        }, {
            if (it is QuavoRiaThrowable) FixedToastUtils.show(App.appContext, it.msg)
        })
    }

    /**
     * On success the answer's supplementInfos is replaced with the fetched list, and all rows are
     * rebound so the nested views and toggle text are rebuilt.
     */
    private fun loadSupplements(info: AdviceAnswerInfo) {
        val supplements = RestClient.get().adviceSupplementList(info.id)

        supplements.subscribe({
            info.supplementInfos = it.toMutableList()
            notifyDataSetChanged()
        }, {
            if (it is QuavoRiaThrowable) FixedToastUtils.show(App.appContext, it.msg)
        })
    }

    /**
     * The answer layout is inflated with the parent's layout params but not attached, because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == this.expandViewType) {
            val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_advice_supplement_expand, parent, false)
            AnswerViewHolder(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * This replaces the whole list, sets the footer to BOTTOM_NONE and rebinds everything. The
     * hasAccepted flag is left as it was.
     */
    fun replaceAnswers(orders: List<AdviceAnswerInfo>) {
        list.clear()
        list.addAll(orders)
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * A null page is ignored. Otherwise the answers are added at the end and the footer is set to
     * BOTTOM_NONE.
     */
    fun appendAnswers(orders: List<AdviceAnswerInfo>?) {
        if (orders == null) {
            return
        }
        list.addAll(orders)
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * Any fragment already tagged "dialog" is removed in the same transaction, so only one
     * supplement dialog is showing at a time. addToBackStack lets Back pop the transaction. The
     * type argument is the value captured when the row was bound, not the current field.
     */
    private fun showSupplementDialog(info: AdviceAnswerInfo, type: Int) {
        if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(context)
            return
        }
        val activity = context as AdviceOrderDetailActivity
        val ft = activity.supportFragmentManager.beginTransaction()
        var fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag("dialog")
        if (fragment != null) {
            ft.remove(fragment)
        }
        ft.addToBackStack(null)
        AdviceSupplementDialogFragment().newInstance(info, type).show(ft, "dialog")
    }

    /**
     * After the user confirms, answerConfirm is called with the order ID and the answer author's
     * user ID. On success the answer is marked accepted and all rows are rebound. That rebinding
     * sets hasAccepted and hides every accept and supplement button.
     */
    private fun showAcceptDialog(info: AdviceAnswerInfo) {
        AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定采纳此答案吗？采纳后，赏金归该回答者。")
                .setPositiveButton("采纳") { _, _ ->
                    RestClient.get().answerConfirm(info.orderId, info.userId).subscribe({
                        FixedToastUtils.show(App.appContext, "采纳成功")
                        info.isAccept = true
                        notifyDataSetChanged()

                    }, {
                        if (it is QuavoRiaThrowable) FixedToastUtils.show(App.appContext, it.msg)
                    })
                }.setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does no further
     * findViewById calls on the row.
     */
    class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtAvatar = itemView.findViewById<TextView>(R.id.txt_avatar)
        var txtDate = itemView.findViewById<TextView>(R.id.txt_date)
        var txtWork = itemView.findViewById<TextView>(R.id.txt_work)
        var txtName = itemView.findViewById<TextView>(R.id.txt_name)
        var imgAvatar = itemView.findViewById<ImageView>(R.id.img_avatar)
        var btnLikeUp = itemView.findViewById<Button>(R.id.btn_like_up)
        var btnSupplement = itemView.findViewById<Button>(R.id.btn_supplement)
        var btnIsAccept = itemView.findViewById<Button>(R.id.btn_isaccept)
        var txtContent = itemView.findViewById<TextView>(R.id.txt_content)
        var txtExpand = itemView.findViewById<TextView>(R.id.txt_expand)
        var lyIsAccept = itemView.findViewById<LinearLayout>(R.id.ly_isAccept)
        var expandedLayout = itemView.findViewById<LinearLayout>(R.id.expanded_layout)
        var txtActivityType = itemView.findViewById<TextView>(R.id.activityType)
    }
}
