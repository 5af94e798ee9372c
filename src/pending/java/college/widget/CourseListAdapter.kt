package college.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * A sheet of the given size at the bottom of the screen, for the course lists (the audio list, the
 * order records).
 */
class CourseListAdapter(context: Context, private val width: Int, private val height: Int) : AppCompatDialog(context) {

    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(width, height)
    }
}
