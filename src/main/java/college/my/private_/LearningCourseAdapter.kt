/*
 * Binds the user's learning courses (LearningCourseResponse) into item_my_course rows on top of
 * BaseRecyclerAdapter. Positions inside list get view type 2 and a LearningCourseViewHolder, and
 * any other position or view type is handed to the base adapter. updateData replaces the whole
 * list and sets showEmptyView. Each bind loads the photo with Glide and uses whether
 * specialCourseName is blank to choose the title, the label icon and the learn button. It also
 * sets a click that opens the course detail.
 */
package college.my.private_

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
import com.quavoria.network.data.LearningCourseResponse
import extension.TextStyler
import extension.toStudyMinutesHtml

/**
 * 我的正在学习课程列表适配器
 */
class LearningCourseAdapter() : BaseRecyclerAdapter<LearningCourseResponse>() {
    /**
     * View type for course rows. onCreateViewHolder and onBindViewHolder pass any other type on to
     * the base adapter.
     */
    private val viewType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == this.viewType) {
            val fileView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_course, parent, false)
            return LearningCourseViewHolder(fileView)
        }

        return super.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // Only positions from 0 until list.size are course rows. For example, with 3 courses,
        // position 3 goes to the base adapter's getItemViewType.
        if (position < list.size && position >= 0) {
            return viewType
        }

        return super.getItemViewType(position)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LearningCourseViewHolder) {
            val info = list[position]

            val requestOptions = Glide.with(App.context)
                .load(info.photo)
                .placeholder(R.drawable.icon_default_live_item)

            requestOptions
                .into((holder as LearningCourseViewHolder).picture)

            TextStyler.style(holder.title)
            // A null or blank specialCourseName falls back to courseName. For example,
            // specialCourseName "" with courseName "Contracts" shows "Contracts".
            holder.title.text = info.specialCourseName.let {
                if (it.isNullOrBlank()) {
                    info.courseName
                } else {
                    it
                }
            }
            holder.duration.text = info.minutes.toString().toStudyMinutesHtml()

            // Both branches set the label image and the learnButton visibility, so a reused holder
            // never keeps the previous row's state.
            when {
                info.specialCourseName.isNullOrBlank() -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_live_gray)
                    holder.learnButton.visibility = View.GONE
                }
                else -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_column_gray)
                    holder.learnButton.visibility = View.VISIBLE
                    // For example, sequence 3 produces "学习至第3课 " followed by courseName.
                    holder.learnButton.text = "学习至第${info.sequence}课 ${info.courseName}"

                }
            }

            holder.itemView.setOnClickListener {
                // When courseId is null, a tap on the row does nothing.
                info.courseId?.let {
                    openCourseDetail(
                        holder.itemView.context,
                        info.courseType,
                        it,
                        "课程学习页"
                    )
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    fun updateData(dataList: List<LearningCourseResponse>) {
        // The empty view is turned on only for an empty input list. notifyDataSetChanged then
        // redraws every row, because the list may have changed completely.
        showEmptyView = false
        if (dataList.isEmpty()) {
            list.clear()
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    class LearningCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var picture: RoundImageView = itemView.findViewById(R.id.imgCoursePic)
        var title: TextView = itemView.findViewById(R.id.txtCourseTitle)
        var duration: TextView = itemView.findViewById(R.id.txtStudyDuration)
        var label: ImageView = itemView.findViewById(R.id.courseLabel)
        var learnButton: TextView = itemView.findViewById(R.id.txtLearnCourse)
    }

}
