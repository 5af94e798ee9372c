/*
 * Adds an EditText extension that turns the paint's fake-bold flag on while the text has any
 * non-whitespace character and off when it is empty or blank.
 */
package extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.applyBoldOnChange() {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // This check runs after every edit, so deleting back to whitespace turns bold off
            // again.
            this@applyBoldOnChange.paint.isFakeBoldText = "$s".trim().isNotBlank()
        }

    })
}
