/*
 * Backs a RecyclerView of favourited judgements, built on BaseRecyclerAdapter, whose list and
 * bottomType it shares. Positions inside list get the judgement view type and layout, and any
 * other position is handed to the base class. A tap opens the judgement detail page. A long press
 * asks for confirmation and then sends an unfavourite request, and the item leaves the list only
 * when that request succeeds. setJudgements replaces the items, addJudgements appends them, and
 * both set bottomType to BOTTOM_NONE.
 */
package com.quavoria.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.FullJudgementInfo
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import java.lang.ref.WeakReference

class FavoriteJudgementAdapter(activity: Activity) : BaseRecyclerAdapter<FullJudgementInfo>() {
    /**
     * Stays 0, and onCreateViewHolder inflates the judgement layout only for view type 0.
     */
    private var itemViewType: Int = 0
    /**
     * Held weakly so the adapter does not keep the activity alive. Once the activity has been
     * collected, onBindViewHolder leaves judgement rows unbound.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    inner class JudgementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var courtView: TextView = itemView.findViewById(R.id.tv_court)
        var dateView: TextView = itemView.findViewById(R.id.tv_date)
    }

    private fun openJudgementDetail(activity: Activity, info: FullJudgementInfo, v: View) {
        // judgementId is asserted non-null, so a row with a null id throws when it is tapped.
        JudgementDetailWebActivity.start(activity, info.judgementId!!)
    }

    private fun confirmRemoveFavorite(activity: Activity, info: FullJudgementInfo, v: View): Boolean {
        AlertDialog.Builder(activity).setTitle("提示").setMessage("取消收藏").setPositiveButton("确定") { _, _ ->
            removeFavorite(info)
        }.setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
        }.create().show()
        // Returning true consumes the long press, so the same gesture is not also handled as a
        // click.
        return true
    }

    private fun removeFavorite(info: FullJudgementInfo) {
        // The list is updated only after the server succeeds; on failure a short message is shown
        // to the user and the row stays.
        RestClient.get().judgementFav(info.judgementId, 0, info.court, info.caseNumber, info.title, info.judgementDate).subscribe({ o -> onFavoriteRemoved(info, o)
        }, { e ->
            if (e is QuavoRiaThrowable) {
                // Only QuavoRiaThrowable errors print a stack trace, but every error shows the
                // failure toast.
                e.printStackTrace()
            }
            FixedToastUtils.show(App.appContext, "取消收藏失败")
        })
    }

    private fun onFavoriteRemoved(info: FullJudgementInfo, o: Any?) {
        // remove matches by equals and drops the first equal item. notifyDataSetChanged then
        // rebinds all rows.
        list.remove(info)
        notifyDataSetChanged()
        FixedToastUtils.show(App.appContext,R.string.favorite_cancel)
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items, positions 0 to 4 return itemViewType, and position 5 or later falls
        // through to the base class's type.
        if (position < list.size) {
            return itemViewType
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is JudgementViewHolder) {
            val activity = activityRef.get() ?: return
            val item = list[i]
            viewHolder.titleView.text = item.judgementTitle
            viewHolder.courtView.text = item.court
            viewHolder.dateView.text = item.judgementDate
            // Listeners are set again on every bind, so a recycled view acts on the item it
            // currently shows.
            viewHolder.rootView.setOnClickListener { openJudgementDetail(activity, item, it) }
            viewHolder.rootView.setOnLongClickListener { confirmRemoveFavorite(activity, item, it) }
            return
        }
        super.onBindViewHolder(viewHolder, i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == itemViewType) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_judgement_fav, viewGroup, false)
            holder = JudgementViewHolder(view)
        } else {
            holder = super.onCreateViewHolder(viewGroup, viewType)
        }

        return holder
    }

    fun addJudgements(judgements: List<FullJudgementInfo>?) {
        if (judgements == null) return
        list.addAll(judgements)
        // A non-null batch sets bottomType to BOTTOM_NONE, even when it is empty. A null batch
        // returns earlier and changes nothing.
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    fun setJudgements(judgements: List<FullJudgementInfo>?) {
        bottomType = BottomType.BOTTOM_NONE
        list.clear()
        // judgements must be non-null. A null argument throws here, after list has already been
        // cleared and bottomType reset.
        list.addAll(judgements!!)
        notifyDataSetChanged()
    }

}
