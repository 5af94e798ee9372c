/*
 * Shows a list of courses attached to a coupon and opens the matching course screen when a row is
 * tapped. Each position inside the list becomes one CouponCourseViewHolder, and positions outside
 * it fall back to the base adapter. Binding fills the row from the response, and courseType picks
 * both the label icon and the screen that a tap opens. updateData replaces the rows and appendData
 * adds to them; both set bottomType to BOTTOM_NONE and refresh the whole list.
 */
package com.quavoria.user.refactor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.core.UrlConstant
import com.quavoria.network.data.CouponWithCourseResponse

/**
 * Keeps its rows in the inherited list and draws them with the single view type 0.
 */
class CouponCourseAdapter : BaseRecyclerAdapter<CouponWithCourseResponse>() {
    /**
     * A position inside the list returns 0, which onCreateViewHolder turns into a coupon row. Any
     * index below 0 or at or past list.size gets the base adapter's type, so rows that the base
     * class adds keep their own layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= list.size || position < 0) {
            super.getItemViewType(position)
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CouponCourseViewHolder) {
            val couponCourse = list[position]
            // Loads the cover with the application context rather than the row's context.
            val builder = Glide.with(App.context).load(couponCourse.photo)
            builder.into(holder.cover)
            holder.name.text = couponCourse.courseName
            // Holders are recycled, so both counters are shown again here. Without this, a holder
            // last used for an unknown type would keep them GONE.
            holder.memberCount.visibility = View.VISIBLE
            holder.count.visibility = View.VISIBLE
            holder.memberCount.text = couponCourse.hotNumber ?: ""
            // Types 0 to 4 each get their own label, so courseType 2 shows the audio icon. Any
            // other value, including 5 or null, clears the icon and hides both counters.
            when (couponCourse.courseType) {
                0 -> holder.label.setImageResource(R.drawable.icon_label_course_column_gray)
                1 -> holder.label.setImageResource(R.drawable.icon_label_course_face_gray)
                2 -> holder.label.setImageResource(R.drawable.icon_label_course_audio_gray)
                3 -> holder.label.setImageResource(R.drawable.icon_label_course_video_gray)
                4 -> holder.label.setImageResource(R.drawable.icon_label_course_live_gray)
                else -> {
                    holder.label.setImageDrawable(null)
                    holder.count.visibility = View.GONE
                    holder.memberCount.visibility = View.GONE
                }
            }

            // The listener captures this row's item, so a recycled holder always opens the course
            // it is now showing.
            holder.itemView.setOnClickListener {
                openCourse(couponCourse, holder, it)
            }

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            CouponCourseViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_course, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Replaces every row, even when couponList is empty, and then redraws the whole list.
     */
    fun updateData(couponList: List<CouponWithCourseResponse>) {
        this.list.clear()
        this.list.addAll(couponList)
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * An empty page returns early, so the list is not refreshed and bottomType is left as it was.
     */
    fun appendData(couponList: List<CouponWithCourseResponse>) {
        if (couponList.isEmpty()){
            return
        }
        this.list.addAll(couponList)
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    class CouponCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.recordName)
        var memberCount: TextView = itemView.findViewById(R.id.endPeopleCount)
        var label: ImageView = itemView.findViewById(R.id.courseLabel)
        var count: TextView = itemView.findViewById(R.id.count)
        var cover: com.kproduce.roundcorners.RoundImageView = itemView.findViewById(R.id.consumption)
    }

    /**
     * Opens one screen for each courseType from 0 to 5 and does nothing for any other value. A
     * null courseId is passed as an empty string, except for the audio screen, which gets the raw
     * value.
     */
    private fun openCourse(info: CouponWithCourseResponse, holder: RecyclerView.ViewHolder, view: View) {
        val context = holder.itemView.context
        when (info.courseType) {
            0 -> {
                CourseColumnDetailActivity.start(context, info.courseId ?: "")
            }
            1 -> {
                CourseFaceDetailActivity.start(context, info.courseId ?: "")
            }
            2 -> {
                CourseAudioActivity.start(context, info.courseId)
            }
            3 -> {
                CourseVideoDetailActivity.launch(context, info.courseId ?: "")
            }
            4 -> {
                LiveDetailActivity.startSpecialLive(context, info.courseId?: "")
            }
            // Type 5 has no native screen. It builds a collection detail URL from courseId and
            // opens it in the shared web view with an empty title.
            5 -> {
                val url = UrlConstant.getCollectionDetailUrl(info.courseId ?: "")
                CollegeCommonWebViewActivity.launch(context, url, "", true)
            }
        }
    }
}
