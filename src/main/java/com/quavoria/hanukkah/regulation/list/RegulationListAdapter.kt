/*
 * Shows regulation search results as a flat RecyclerView list built from groups of regulations,
 * each group keyed by an effective-level id. setData replaces the groups and highlight keywords,
 * then flattens them into rows, and updateGroup can append a later group's regulations to a single
 * existing group. Binding colours each title by its read state from RegulationDao, highlights the
 * keywords in the title, hit text and info line, and picks a status icon. Tapping a row or its hit
 * text marks the regulation read and hands its id to the listener.
 */
package com.quavoria.hanukkah.regulation.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.HighlightTextUtil
import com.quavoria.data.LawRegulationGroupByEffectiveLevelInfo
import com.quavoria.data.LawRegulationInfo
import com.quavoria.data.SearchCondition
import com.quavoria.database.dao.RegulationDao
import io.realm.Realm

class RegulationListAdapter(realm: Realm) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source data in display order; rows are rebuilt from it by rebuildItems.
     */
    var groups: MutableList<LawRegulationGroupByEffectiveLevelInfo> = mutableListOf()

    /**
     * Flattened rows derived from groups; getItemCount and getItemViewType read only this list, so
     * it must be rebuilt after groups change.
     */
    private var items: MutableList<LineItem> = mutableListOf()

    /**
     * Set from the parent in onCreateViewHolder; while it is null, binding leaves the title colour
     * unchanged.
     */
    var context: Context? = null
    /**
     * One entry per search condition, built in setData; a null label becomes an empty string.
     */
    private var highlightKeywords: Array<String>? = null
    private val regulationDao: RegulationDao = RegulationDao(realm)
    var listener: RegulationClickListener? = null

    /**
     * A row's view type together with its payload, which is a LawRegulationInfo for every row
     * built here.
     */
    private data class LineItem(val viewType: Int, val data: Any)

    /**
     * Returns null for positions outside the rows instead of throwing.
     */
    private fun getItem(position: Int): Any? {
        return if (position >= 0 && position < items.size) items[position].data else null
    }

    /**
     * Requires a non-null id; the row is marked read before the listener opens it, and the title
     * picks up the read colour the next time the row is bound, since nothing is notified here.
     */
    private fun onItemClicked(info: LawRegulationInfo, view: View) {
        val id = info.id!!
        markRead(id)
        listener?.openRegulation(id, null)
    }

    /**
     * Like onItemClicked, but passes the hit article's id so the listener can open that article.
     */
    private fun onArticleClicked(info: LawRegulationInfo, view: View) {
        val id = info.id!!
        markRead(id)
        listener?.openRegulation(id, info.articleId)
    }

    private fun markRead(regulationId: String) {
        regulationDao.setRegulationReaded(regulationId)
    }

    /**
     * Empty or null groups add no rows; for example groups holding 2, null and 3 regulations give
     * 5 rows, in group order.
     */
    private fun rebuildItems() {
        items.clear()

        val list = groups.indices
                .filter { (groups[it].lawRegulations?.size ?: 0) > 0 }
                .flatMap { groups[it].lawRegulations!! }

        for (g in list) {
            items.add(LineItem(TYPE_ITEM, g))
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * An incoming group with an empty list is ignored; a null list passes this check but adds
     * nothing.
     */
    fun updateGroup(info: LawRegulationGroupByEffectiveLevelInfo) {
        val lrl = info.lawRegulations
        if (lrl != null && lrl.size == 0) {
            return
        }
        // Merging happens only when exactly one group is held and its effective-level id contains
        // the incoming id as a substring; otherwise the incoming regulations are not kept.
        if (groups.size == 1) {
            val l = groups[0].effectiveLevelId!!
            val r = info.effectiveLevelId!!

            if (l.contains(r)) {
                lrl?.let { groups[0].lawRegulations?.addAll(it) }
                notifyDataSetChanged()
            }
        }

        rebuildItems()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Assumes every row's payload is a LawRegulationInfo with a non-null id.
            val info = getItem(position) as LawRegulationInfo
            val dao = regulationDao
            val isRead = dao.isRegulationReaded(info.id!!)
            val ctx = context
            if (ctx != null) {
                if (isRead) {
                    holder.txtTitle.setTextColor(ContextCompat.getColor(ctx, R.color.article_list_title2))
                } else {
                    holder.txtTitle.setTextColor(ContextCompat.getColor(ctx, R.color.title_color))
                }
            }
            val viewHolder: ViewHolder = holder
            val txtTitle = viewHolder.txtTitle
            val appContext = App.instance
            txtTitle.setText(HighlightTextUtil.highlightAll(appContext, info.title, highlightKeywords))
            viewHolder.hitView.setText(HighlightTextUtil.highlightAll(appContext, info.hitResult, highlightKeywords))
            // Status types 1 to 5 map to their own icons; any other value, including null, shows
            // the valid icon.
            when (info.effectiveStatusType) {
                1 -> viewHolder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_valid)

                2//部分失效
                -> viewHolder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_part_invalid)

                3//失效
                -> viewHolder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_invalid)

                4//尚未生效
                -> viewHolder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_not_vaild)

                5//修改
                -> viewHolder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_modify)
                else -> viewHolder.statusIcon.setImageResource(R.drawable.icon_effectivestatus_valid)
            }

            // Present fields are joined with " | " in a fixed order; with only a level name L and
            // an effective date E the line reads "L | E 实施".
            val buffer = StringBuffer()
            if (!TextUtils.isEmpty(info.effectiveLevelName)) {
                buffer.append(info.effectiveLevelName)
                buffer.append(" | ")
            }

            if (!TextUtils.isEmpty(info.publishDepartment)) {
                buffer.append(info.publishDepartment)
                buffer.append(" | ")
            }

            if (!TextUtils.isEmpty(info.announcementNumber)) {
                buffer.append(info.announcementNumber)
                buffer.append(" | ")
            }

            if (!TextUtils.isEmpty(info.publishDate)) {
                buffer.append(info.publishDate)
                buffer.append(" 发布")
                buffer.append(" | ")
            }

            if (!TextUtils.isEmpty(info.effectiveDate)) {
                buffer.append(info.effectiveDate)
                buffer.append(" 实施")
            }

            viewHolder.infoView.setText(HighlightTextUtil.highlightAll(appContext, buffer.toString(), highlightKeywords))

            // The count area is hidden when both counts are zero; otherwise each count is shown
            // only when non-zero, and the dot appears together with the cite count.
            if (info.articleHitCount == 0 && info.judgementReferenceCount == 0) {
                viewHolder.hitCountLayout.visibility=View.GONE
            } else {
                viewHolder.hitCountLayout.visibility=View.VISIBLE
                if(info.articleHitCount == 0){
                    viewHolder.hitCountView.visibility=View.GONE
                }else{
                    viewHolder.hitCountView.visibility=View.VISIBLE
                    viewHolder.hitCountView.text= "命中法条数 ${info.articleHitCount}"
                }

                if(info.judgementReferenceCount == 0){
                    viewHolder.citeCountView.visibility=View.GONE
                    viewHolder.dotView.visibility=View.GONE
                }else{
                    viewHolder.citeCountView.visibility=View.VISIBLE
                    viewHolder.dotView.visibility=View.VISIBLE
                    viewHolder.citeCountView.text="最高案例引用数 ${info.judgementReferenceCount}"
                }
            }
            // Listeners are set again on every bind so a recycled view refers to the info of its
            // current position.
            holder.itemView.setOnClickListener({ v -> this.onItemClicked(info, v) })

            holder.hitView.setOnClickListener{v->this.onArticleClicked(info, v)}
        }
    }

    /**
     * Only TYPE_ITEM rows are supported; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        var holder: RecyclerView.ViewHolder?
        when (viewType) {
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_regulaiton_list, parent, false)
                holder = ViewHolder(view)
                return holder
            }
            else -> throw NullPointerException()
        }
    }

    fun setData(data: List<LawRegulationGroupByEffectiveLevelInfo>, searchConditions: List<SearchCondition>) {
        groups.clear()
        groups.addAll(data)
        // The keyword array lines up with searchConditions by index, one entry per condition.
        highlightKeywords = Array(searchConditions.size) { "" }
        var i = 0
        for (scData in searchConditions) {
            if (highlightKeywords != null) {
                val j = i++
                highlightKeywords!![j] = scData.showLabel ?: ""
            }
        }

        rebuildItems()

        notifyDataSetChanged()
    }

    interface RegulationClickListener {
        fun openRegulation(regulationId: String, articleId: String?)
        fun onRegulationSelected(regulationId: String)
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var statusIcon: ImageView = itemView.findViewById(R.id.img_effectiveStatus)
        var txtTitle: TextView = itemView.findViewById(R.id.txt_regulation_title)
        var infoView: TextView = itemView.findViewById(R.id.txt_regulation_info)
        var hitView: TextView = itemView.findViewById(R.id.txt_regulation_hit)

        var hitCountView: TextView = itemView.findViewById(R.id.txt_hit_count)
        var citeCountView: TextView = itemView.findViewById(R.id.txt_cite_count)
        var hitCountLayout: LinearLayout = itemView.findViewById(R.id.ly_hitcount)

        var dotView: TextView = itemView.findViewById(R.id.txt_dot)
    }

    companion object {

        /**
         * The only view type that rebuildItems produces.
         */
        private val TYPE_ITEM = 2
    }
}
