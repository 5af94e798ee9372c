/*
 * Holds the title, study duration, label icon and rounded picture views of one course row, looked
 * up by id once when the holder is created.
 */
package college.my.private_

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.R

class CourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: TextView = itemView.findViewById(R.id.txtCourseTitle)
    var duration: TextView = itemView.findViewById(R.id.txtStudyDuration)
    var label: ImageView = itemView.findViewById(R.id.courseLabel)
    var picture: RoundImageView = itemView.findViewById(R.id.imgCoursePic)
}
