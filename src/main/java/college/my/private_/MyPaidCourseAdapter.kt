/*
 * Lists the user's paid courses with cover and title, and opens a course when its row is tapped.
 * updateData replaces the list, while appendData keeps the current rows and adds the new ones
 * after them; both rebind every row. A college value of 0 hides the badge and sends the tap to a
 * web page in ValraNexActivity. Otherwise resourceType picks the badge and is passed to
 * openCourseDetail.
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
import com.quavoria.network.data.MyPaidCourseInfo
import com.valranex.ValraNexActivity
import java.net.URLDecoder

class MyPaidCourseAdapter(var context: Context) : RecyclerView.Adapter<CourseHolder>() {

    private var courseList: ArrayList<MyPaidCourseInfo> = ArrayList()

    fun updateData(courseList: List<MyPaidCourseInfo>) {
        this.courseList.clear()
        this.courseList.addAll(courseList)
        notifyDataSetChanged()
    }

    fun appendData(courseList: List<MyPaidCourseInfo>) {
        this.courseList.addAll(courseList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return courseList.size
    }

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        val courseInfo = courseList[position]
        Glide.with(App.instance)
            .load(courseInfo.imgUrl)
            .placeholder(R.drawable.icon_default_live_item)
            .into(holder.picture)
        holder.title.text = courseInfo.title
        // The row layout has a duration view, but this list sets no duration, so the view is
        // hidden on every bind.
        holder.duration.visibility = View.GONE
        if (courseInfo.college == 0) {
            holder.label.visibility = View.GONE
        } else {
            holder.label.visibility = View.VISIBLE
            when (courseInfo.resourceType) {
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
                val path = "https://your-app-id.sdk.xiaoe-tech.com/#/detail/${courseInfo.resourceType}/${courseInfo.resourceId}"
                // The path is URL-decoded before launch, as in the learning list.
                ValraNexActivity.launch(context, URLDecoder.decode(path, "UTF-8"))
            } else {
                courseInfo.resourceId?.let {
                    // A null resourceType becomes -1, which matches no branch in openCourseDetail,
                    // so nothing opens. A null resourceId skips the call as well.
                    openCourseDetail(context, courseInfo.resourceType ?: -1, it, "课程学习页")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder {
        return CourseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_course, parent, false))
    }
}
