/*
 * Shows column articles in a RecyclerView as a timeline grouped by date. getItemViewType picks the
 * group type wherever an item's formatted publish date differs from the one before it, and
 * onCreateViewHolder inflates the group layout for those rows and the timeline layout for the
 * rest. onBindViewHolder fills both kinds through bindArticleViews, and group rows also get a date
 * row. replaceList and appendList write the inherited list, reset bottomType to BOTTOM_NONE and
 * redraw every row.
 */
package com.quavoria.victory.knowledge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.ColumnArticleInfo
import com.quavoria.victory.article.detail.ReadArticleDetailActivity

import extension.DateUtils

class ColumnArticleAdapter(var context: Context) : BaseRecyclerAdapter<ColumnArticleInfo>() {
    /**
     * View type codes; the two values must differ, because onCreateViewHolder tests groupViewType
     * first.
     */
    private var timelineViewType = 0
    private val groupViewType = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == groupViewType) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_column_group, parent, false)
            return GroupViewHolder(view)
        } else if (viewType == timelineViewType) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_column_timeline, parent, false)
            return TimelineViewHolder(view)
        }
        // Types not handled here, such as those the base class returns for positions outside list,
        // are created by BaseRecyclerAdapter.
        return super.onCreateViewHolder(parent, viewType)
    }

    // A new group header starts whenever the formatted date differs from the previous item's
    override fun getItemViewType(position: Int): Int {
        // Only positions inside list are grouped, and the first item always opens a group; other
        // positions take the base class's type.
        if (position < list.size && position >= 0) {
            if (position == 0) return groupViewType
            val date = DateUtils.formatByStyle(
                2,
                list[position].publishDate
            )
            val lastDate = DateUtils.formatByStyle(
                2,
                list[position - 1].publishDate
            )
            // For dates that format to A, A, B, the types come out as group, timeline, group.
            return if (lastDate != date) groupViewType else timelineViewType
        }

        return super.getItemViewType(position)
    }

    /**
     * Returns the publish date of the final item, or an empty string when list has no items.
     */
    fun getLastPublishDate(): String {
        return if (list.isNotEmpty()) {
            list.last().publishDate
        } else ""
    }


    /**
     * A null list is ignored. Otherwise new items go after the existing ones, and the full redraw
     * recomputes the group type of the first appended item against the old last item.
     */
    fun appendList(list: List<ColumnArticleInfo>?) {
        if (list == null) {
            return;
        }

        this.list.addAll(list)
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        notifyDataSetChanged();
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // GroupViewHolder extends TimelineViewHolder, so it has to be checked first; if the checks
        // were swapped, group rows would bind as plain timeline rows without their date.
        if (holder is GroupViewHolder) {
            val item = list[position]
            bindGroupHolder(position, item, holder)
            // Both row kinds open the article detail screen for the bound item's articleId.
            holder.itemView.setOnClickListener {
                ReadArticleDetailActivity.start(holder.itemView.context, item.articleId)
            }
        } else if (holder is TimelineViewHolder) {
            val item = list[position]
            val txtTitle = holder.txtTitle
            val imgAvatar = holder.imgAvatar
            val txtColumnTitle = holder.txtColumnTitle
            val txtAuthorWork = holder.txtAuthorWork
            val txtDescription = holder.txtDescription
            val txtTimeLineData = holder.txtTimeLineDate

            bindArticleViews(
                item, txtTitle, imgAvatar, txtColumnTitle,
                txtAuthorWork, txtDescription, txtTimeLineData
            )
            holder.itemView.setOnClickListener {
                ReadArticleDetailActivity.start(holder.itemView.context, item.articleId)
            }
        } else {
            super.onBindViewHolder(holder, position)

        }
    }

    /**
     * The avatar shows default_profile_avatar while Glide loads smallImageUrl, and the timeline
     * text shows only the time of day from publishDate.
     */
    private fun bindArticleViews(
        item: ColumnArticleInfo,
        txtTitle: TextView,
        imgAvatar: ImageView,
        txtColumnTitle: TextView,
        txtAuthorWork: TextView,
        txtDescription: TextView,
        txtTimeLineData: TextView
    ) {
        txtTitle.text = item.title
        Glide.with(context).load(item.smallImageUrl)
            .placeholder(R.drawable.default_profile_avatar)
            .into(imgAvatar)
        txtColumnTitle.text = item.columnTitle
        txtAuthorWork.text = item.author
        txtDescription.text = item.description
        txtTimeLineData.text = DateUtils.formatTimeOfDay(item.publishDate)
    }

    /**
     * Shows the group date row for every position except 0, so the first group has no date header;
     * a null position also shows it.
     */
    private fun bindGroupHolder(position: Int?, info: ColumnArticleInfo, holder: GroupViewHolder) {
        val txtTitle = holder.txtTitle
        val imgAvatar = holder.imgAvatar
        val txtColumnTitle = holder.txtColumnTitle
        val txtAuthorWork = holder.txtAuthorWork
        val txtDescription = holder.txtDescription
        val txtTimeLineData = holder.txtTimeLineDate
        bindArticleViews(
            info, txtTitle, imgAvatar, txtColumnTitle,
            txtAuthorWork, txtDescription, txtTimeLineData
        )
        if (position == null || position != 0) {
            holder.dateLayout.visibility = View.VISIBLE
            holder.txtDate.text = DateUtils.formatByStyle(
                2,
                info.publishDate
            )
        } else {
            holder.dateLayout.visibility = View.GONE
        }
    }

    open class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtTitle = itemView.findViewById<TextView>(R.id.txt_title)
        var imgAvatar = itemView.findViewById<ImageView>(R.id.img_avatar)
        var txtColumnTitle = itemView.findViewById<TextView>(R.id.txt_column_title)
        var txtAuthorWork = itemView.findViewById<TextView>(R.id.txt_author_work)
        var txtDescription = itemView.findViewById<TextView>(R.id.txt_description)
        var txtTimeLineDate = itemView.findViewById<TextView>(R.id.txt_time_line_date)

    }

    /**
     * Inflated from item_column_group, which therefore needs every view id that TimelineViewHolder
     * looks up, plus its own date views.
     */
    class GroupViewHolder(itemView: View) : TimelineViewHolder(itemView) {
        var txtDate = itemView.findViewById<TextView>(R.id.txt_group_date)
        var dateLayout = itemView.findViewById<LinearLayout>(R.id.ly_date)
    }

    /**
     * Unlike appendList, drops the current items before adding the new ones.
     */
    fun replaceList(list: List<ColumnArticleInfo>) {

        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

}
