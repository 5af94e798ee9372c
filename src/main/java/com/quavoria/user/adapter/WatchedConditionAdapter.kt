/*
 * Backs a RecyclerView of watched search conditions, built on BaseRecyclerAdapter's shared list
 * and bottomType. Positions inside list use view type 1 and a layout whose FlowLayout gets one
 * read-only chip per saved condition, and other positions go to the base class. Tapping a row
 * starts the judgement search with that row's conditions. A long press asks for confirmation, then
 * asks the server to delete the watch, and the row is removed only on success. setConditions
 * replaces every item at once.
 */
package com.quavoria.user.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.SearchCondition
import com.quavoria.data.WatchedConditionMessage
import com.quavoria.hanukkah.judgement.list.SearchJudgementListActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import org.apmem.tools.layouts.FlowLayout

class WatchedConditionAdapter(activity: Activity) : BaseRecyclerAdapter<WatchedConditionMessage>() {
    /**
     * A strong reference to the activity, used to build dialogs, inflate chips and start the
     * search screen.
     */
    private var context: Context = activity
    /**
     * Fixed at 1, and onCreateViewHolder inflates the condition layout only for this type.
     */
    private val conditionViewType = 1

    inner class ConditionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView
        var titleView: TextView = itemView.findViewById(R.id.tv_condition_title)
        var dateView: TextView = itemView.findViewById(R.id.tv_condition_date)
        var conditionsLayout: FlowLayout = itemView.findViewById(R.id.add_conditions)
    }

    private fun openSearchJudgement(searchCondition: List<SearchCondition>, v: View) {
        // The conditions are passed as they are, and null is passed as the third argument.
        SearchJudgementListActivity.start(context, searchCondition, null)
    }

    private fun confirmCancelWatch(info: WatchedConditionMessage, v: View) : Boolean{
        AlertDialog.Builder(context).setTitle("提示").setMessage("取消关注检索条件").setPositiveButton("确定") { _, _ ->
            deleteWatchedCondition(info)
        }.setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
        }.create().show()
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }

    private fun deleteWatchedCondition(info: WatchedConditionMessage) {
        // A null id is still sent, as an empty string, instead of skipping the request.
        RestClient.get().watchedConditionDelete(info.id ?: "").subscribe({ o ->
            removeWatchedCondition(info, o)
        }, { e ->
            FixedToastUtils.show(App.appContext, "删除失败")
            // The toast is shown for every failure. Only a QuavoRiaThrowable also prints its stack
            // trace.
            if (e is QuavoRiaThrowable) {
                e.printStackTrace()
            }
        })
    }

    private fun removeWatchedCondition(info: WatchedConditionMessage, o: Any?) {
        // remove matches by equals, so the first item equal to info is dropped before all rows are
        // rebound.
        list.remove(info)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Both bounds are checked. With 3 items, positions 0 to 2 get type 1, and position 3 or -1
        // gets the base class's type.
        if (position < list.size && position >= 0) {
            return conditionViewType
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is ConditionViewHolder) {
            val item = list[i]
            viewHolder.titleView.text = item.name
            viewHolder.dateView.text = item.watchDate
            // The cast checks only that the value is a List. Each element is then used as a
            // SearchCondition in the loop below.
            val conditions = item.watchedConditionDetails as List<SearchCondition>
            // A recycled holder still holds the chips of its previous item. Without this clear,
            // chips from earlier rows would pile up.
            viewHolder.conditionsLayout.removeAllViews()
            for (condition in conditions) {
                // Inflated with no parent, so the root's layout attributes are not applied. The
                // FlowLayout params set below take their place.
                val chipsView = LayoutInflater.from(context).inflate(R.layout.item_chips_view, null)
                val conditionTxt: TextView = chipsView.findViewById(R.id.txt_follow_item)
                val deleteBtn: ImageButton = chipsView.findViewById(R.id.delete)
                // The delete button is hidden, so chips here only display a condition and cannot
                // remove it.
                deleteBtn.visibility = View.GONE
                conditionTxt.text = condition.showLabel

                val lp: FlowLayout.LayoutParams = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT)
                // Margins are raw pixels: 0 on the left and 10 on the top, right and bottom.
                lp.setMargins(0, 10, 10, 10)
                chipsView.layoutParams = lp
                viewHolder.conditionsLayout.addView(chipsView)
            }
            // The same list the chips were built from is sent to the search, so the search uses
            // exactly the conditions shown.
            viewHolder.rootView.setOnClickListener { openSearchJudgement(conditions, it) }
            viewHolder.rootView.setOnLongClickListener { confirmCancelWatch(item, it) }
            return
        }
        super.onBindViewHolder(viewHolder, i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == conditionViewType) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_followed_condition, viewGroup, false)
            holder = ConditionViewHolder(view)
        } else {
            holder = super.onCreateViewHolder(viewGroup, viewType)
        }
        return holder
    }

    fun setConditions(conditions: List<WatchedConditionMessage>?) {
        bottomType = BottomType.BOTTOM_NONE
        list.clear()
        // conditions must be non-null. A null argument throws here, after list has been cleared
        // and bottomType set to BOTTOM_NONE.
        list.addAll(conditions!!)
        notifyDataSetChanged()
    }

}
