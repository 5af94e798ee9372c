/*
 * Lists the user's learning courses with cover, name, study time and a type badge, and opens a
 * course when its row is tapped. updateData replaces the whole list and rebinds every row. A
 * college value of 0 hides the badge and sends the tap to a web page in ValraNexActivity. Any
 * other value shows a badge picked by courseTypeValue and routes the tap through openCourseDetail
 * with that same code.
 */
package college.my.private_

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.MyLearningCourseInfo
import com.valranex.ValraNexActivity
import extension.toStudyMinutesHtml as formatDuration
import java.net.URLDecoder

class MyLearningCourseAdapter(var context: Context) : RecyclerView.Adapter<CourseHolder>() {

    private var courseList: ArrayList<MyLearningCourseInfo> = ArrayList()

    fun updateData(courseList: List<MyLearningCourseInfo>) {
        this.courseList.clear()
        this.courseList.addAll(courseList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return courseList.size
    }

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        val courseInfo = courseList[position]
        // Glide is bound to the application instance rather than the row, and shows the default
        // image until the cover loads.
        Glide.with(App.instance)
            .load(courseInfo.photo)
            .placeholder(R.drawable.icon_default_live_item)
            .into(holder.picture)
        holder.title.text = courseInfo.courseName
        // minutes is turned into text and then formatted by toStudyMinutesHtml, which is imported
        // here as formatDuration.
        holder.duration.text = courseInfo.minutes.toString().formatDuration()
        if (courseInfo.college == 0) {
            holder.label.visibility = View.GONE
        } else {
            holder.label.visibility = View.VISIBLE
            when (courseInfo.courseTypeValue) {
                0 -> holder.label.setImageResource(R.drawable.icon_label_course_column_gray)
                1 -> holder.label.setImageResource(R.drawable.icon_label_course_face_gray)
                2 -> holder.label.setImageResource(R.drawable.icon_label_course_audio_gray)
                3 -> holder.label.setImageResource(R.drawable.icon_label_course_video_gray)
                4 -> holder.label.setImageResource(R.drawable.icon_label_course_live_gray)
                5 -> holder.label.setImageResource(R.drawable.icon_label_course_collection_gray)
            }
        }
        holder.itemView.setOnClickListener {
            if (courseInfo.college == 0) {
                val path = "https://your-app-id.sdk.xiaoe-tech.com/#/detail/${courseInfo.courseTypeValue}/${courseInfo.courseId}"
                // Decoding turns percent escapes already in the id back into plain characters, so
                // an id of a%20b ends up as a b.
                ValraNexActivity.launch(context, URLDecoder.decode(path, "UTF-8"))
            } else {
                // A null courseId makes the tap do nothing.
                courseInfo.courseId?.let {
                    openCourseDetail(context, courseInfo.courseTypeValue, it, "课程学习页")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder {
        return CourseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_course, parent, false))
    }
}
