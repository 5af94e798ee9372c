/*
 * Shows collected courses in a RecyclerView. Positions inside the list get TYPE_COURSE, which
 * onCreateViewHolder turns into a CourseViewHolder; anything else goes to BaseRecyclerAdapter.
 * Binding sets a bold title and a cover image, and writes a status line chosen by courseType.
 * Tapping a row passes the course to CollegeRouter, but only when it has a courseId. updateData
 * replaces the contents and appendData adds to them.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.network.data.CourseCollectResponse
import college.route.CollegeRouter
import extension.setBoldText as bold
import extension.formatDate as format
import extension.parseDate as parse

class CourseCollectAdapter : BaseRecyclerAdapter<CourseCollectResponse>() {

    /**
     * Returned by getItemViewType for every in-range position, and matched in onCreateViewHolder.
     */
    private val TYPE_COURSE = 2

    override fun getItemViewType(position: Int): Int {
        return if (position < list.size && position >= 0) {
            TYPE_COURSE
        } else {
            super.getItemViewType(position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseViewHolder) {
            val info: CourseCollectResponse = list[position]
            holder.courseTitle.bold()
            holder.courseTitle.text = info.courseName
            Glide.with(App.context).load(info.coursePhoto)
                    .placeholder(R.drawable.icon_default_live_item)
                    .into(holder.coursePhoto)
            // The label is hidden on every bind, whatever the course.
            holder.courseLabel.visibility = View.GONE
            // For a courseType other than 0, 1 or 4, no branch runs and courseState keeps the text
            // it already had.
            when (info.courseType) {
                0 -> {
                    // For example, latestPeriod 5 of periods 5 shows "已完结", while latestPeriod 3
                    // of periods 10 shows "更新至第3课".
                    if (info.latestPeriod == info.periods) {
                        holder.courseState.text = "已完结"
                    } else {
                        holder.courseState.text = "更新至第" + info.latestPeriod + "课"
                    }
                }
                1 -> {
                    // Needs both times present; if either is null the state shows "-".
                    if (info.startTime != null && info.endTime != null) {
                        val endTime = info.endTime?.parse(true)?.time
                        // An endTime that fails to parse becomes 0L, so the current time is always
                        // past it and "已结束" is shown.
                        if (System.currentTimeMillis() > (endTime ?: 0L)) {
                            holder.courseState.text = "已结束"
                        } else {
                            val startTime = info.startTime?.parse(true)
                            // Shows the start and end joined by a dash, each formatted with
                            // format().
                            holder.courseState.text = startTime?.format() + "—" + info.endTime?.parse(true)?.format()
                        }
                    } else {
                        holder.courseState.text = "-"
                    }
                }
                4 -> {
                    // A liveStatus of 0 or 1 gets its own text; any other value is treated as
                    // ended.
                    when (info.liveStatus) {
                        0 ->
                            holder.courseState.text = "未开始"
                        1 ->
                            holder.courseState.text = "进行中"
                        else -> {
                            holder.courseState.text = "已结束"
                        }
                    }

                }
            }
            holder.itemView.setOnClickListener { v -> openCourse(info, holder, v) }

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private fun openCourse(info: CourseCollectResponse, holder: RecyclerView.ViewHolder, v: View) {
        // Without a courseId the tap does nothing.
        info.courseId?.let { CollegeRouter.openCourse(holder.itemView.context, info.courseType, it) }
    }

    fun appendData(courseList: List<CourseCollectResponse>) {
        list.addAll(courseList)
        notifyDataSetChanged()
    }

    /**
     * The parameter named position holds the view type, so 2 selects the course layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return if (position == TYPE_COURSE) {
            CourseViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_collect_course_list, parent, false))
        } else {
            super.onCreateViewHolder(parent, position)
        }
    }

    fun updateData(courseList: List<CourseCollectResponse>) {
        // The flag is cleared first, so a non-empty reload hides an empty view left by an earlier
        // empty result.
        showEmptyView = false
        if (courseList.isEmpty()) {
            list.clear()
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(courseList)
        }
        notifyDataSetChanged()
    }


    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var courseTitle: TextView = itemView.findViewById(R.id.courseTitle)
        var courseLabel: ImageView = itemView.findViewById(R.id.courseLabel)
        var courseState: TextView = itemView.findViewById(R.id.courseState)
        var coursePhoto: RoundImageView = itemView.findViewById(R.id.coursePhoto)

    }
}
