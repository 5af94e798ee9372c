/*
 * Watches the search box: while the trimmed text has content it shows the reset button and passes
 * the untrimmed text to typeAhead, and when it is blank it hides the button without calling
 * typeAhead.
 */
package college.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.CourseSearchActivityBinding

class CourseSearchTextWatcher(private val binding: CourseSearchActivityBinding, private val typeAhead: (String) -> Unit) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


    override fun afterTextChanged(s: Editable?) {
        if (!s?.trim().toString().isBlank()) {
            binding.resetKey.visibility = View.VISIBLE
            typeAhead(s.toString())

        } else {
            binding.resetKey.visibility = View.GONE
        }

    }


}
