/*
 * Shows the suggestion panel with the given items when any exist, and otherwise hides it and
 * empties the adapter so no stale suggestions remain.
 */
package college.home

import android.view.View
import app.binding.CourseSearchActivityBinding

class TypeAheadHandler(
    private val binding: CourseSearchActivityBinding,
    val activity: CourseSearchActivity
) : (List<String>) -> Unit {
    override fun invoke(result: List<String>) {
        if (result.isNotEmpty()) {
            binding.typeAheadLayout.visibility = View.VISIBLE
            activity.typeAheadAdapter.replaceItems(result)
        } else {
            binding.typeAheadLayout.visibility = View.GONE
            activity.typeAheadAdapter.replaceItems(listOf())
        }
    }
}
