/*
 * Shows the user's learned courses as RecyclerView rows, each with a cover image, a bold title,
 * the last-learn date with a play count, and a course-type label; tapping a row opens the course
 * through CollegeRouter. The course list itself is held by BaseRecyclerAdapter, and updateData
 * replaces it and redraws. getItemViewType tags every in-range position with this adapter's own
 * type, so onCreateViewHolder and onBindViewHolder handle those rows, while any other position is
 * passed back to the base class for both steps.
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
import com.quavoria.network.data.MyLearningCourseInfo
import college.route.CollegeRouter
import extension.formatDate
import extension.formatOneDecimal
import extension.parseDate

class MyLearningCourseAdapter : BaseRecyclerAdapter<MyLearningCourseInfo>() {
    /**
     * Type returned for rows backed by list entries; onCreateViewHolder's parameter of the same
     * name shadows it, hence the this.viewType comparison there.
     */
    private val viewType = 2

    /**
     * Looks up the row's views once at creation so that each later bind reuses them.
     */
    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverImage: RoundImageView = itemView.findViewById(R.id.imgCoursePic)
        var titleView: TextView = itemView.findViewById(R.id.txtCourseTitle)
        var durationView: TextView = itemView.findViewById(R.id.txtStudyDuration)
        var labelView: ImageView = itemView.findViewById(R.id.courseLabel)
    }

    private fun openCourse(courseInfo: MyLearningCourseInfo, holder: RecyclerView.ViewHolder, it: View) {
        // A null courseId returns before the router is called, so tapping that row does nothing.
        CollegeRouter.openCourse(holder.itemView.context, courseInfo.courseType, courseInfo.courseId ?: return)
    }

    override fun getItemViewType(position: Int): Int {
        // Only indices 0 until list.size get the course type; any other position keeps the base
        // adapter's type, so list is never indexed out of range here.
        return if (position < this.list.size && position >= 0) {
            viewType
        } else {
            super.getItemViewType(position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not CourseViewHolder were created by the base class and are bound by
        // it.
        if (holder is CourseViewHolder) {
            val courseInfo = this.list[position]
            Glide.with(App.context)
                    .load(courseInfo.coursePhoto)
                    .placeholder(R.drawable.icon_default_live_item)
                    .into(holder.coverImage)

            holder.titleView.text = courseInfo.courseName
            holder.titleView.paint.isFakeBoldText = true
            // A null lastLearnTime skips parseDate and passes null to formatDate.
            val created_at = formatDate(courseInfo.lastLearnTime?.let { parseDate(it, true) }, "yyyy-MM-dd")
            // Counts under 10000 are shown as is, exactly 10000 becomes "1.0W", and larger counts
            // are divided by 10000 and given one decimal, e.g. 25300 gives 2.53 before
            // formatOneDecimal.
            val times = when {
                courseInfo.studyNum < 10000 -> "${courseInfo.studyNum} 次播放"
                courseInfo.studyNum == 10000 -> "1.0W 次播放"
                else -> "${(courseInfo.studyNum.toDouble() / 10000).formatOneDecimal()}W 次播放"
            }
            holder.durationView.text = "$created_at $times"
            // Course types 0 to 5 each select a gray label drawable; no other value sets an image
            // here.
            when (courseInfo.courseType) {
                0 -> holder.labelView.setImageResource(R.drawable.icon_label_course_column_gray)
                1 -> holder.labelView.setImageResource(R.drawable.icon_label_course_face_gray)
                2 -> holder.labelView.setImageResource(R.drawable.icon_label_course_audio_gray)
                3 -> holder.labelView.setImageResource(R.drawable.icon_label_course_video_gray)
                4 -> holder.labelView.setImageResource(R.drawable.icon_label_course_live_gray)
                5 -> holder.labelView.setImageResource(R.drawable.icon_label_course_collection_gray)
            }
            // The listener is set again on each bind, so it captures the courseInfo for the
            // current position.
            holder.itemView.setOnClickListener {
                openCourse(courseInfo, holder, it)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == this.viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_4_user_page, parent, false)
            return CourseViewHolder(view)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * An empty list clears the rows and sets showEmptyView, while a non-empty one replaces the
     * contents; either way every row is redrawn.
     */
    fun updateData(courseList: List<MyLearningCourseInfo>) {
        if (courseList.isEmpty()) {
            this.list.clear()
            this.showEmptyView = true
        } else {
            this.list.clear()
            list.addAll(courseList)
        }
        notifyDataSetChanged()
    }
}
