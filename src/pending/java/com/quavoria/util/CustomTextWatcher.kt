package com.quavoria.util

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

/**
 * Caps input by weighted length, where `length` counts ASCII as one unit and other characters as
 * two.
 */
class CustomTextWatcher(
    val context: Context,
    private val mFilter: EditText,
    private val length: Int
) :
    TextWatcher {

    private var onceLoad = true

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val insertText = s.toString()
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        val editText = mFilter.text
        val editContent = editText.toString()
        val editChar = editContent.toCharArray()
        // On the first callback the cursor jumps to the end of the text.
        if (onceLoad) {
            mFilter.setSelection(s.length)
            onceLoad = false
        }
        var lenOfChinese = 0
        for (i in editChar.indices) {
            // characters that do not fit in a byte count as two
            lenOfChinese += if (editChar[i].code.toByte().toInt().toChar() != editChar[i]) {
                2
            } else {
                1
            }
            if (lenOfChinese > length) {
                val selEndIndex = Selection.getSelectionEnd(editText)
                val str = editContent.substring(0, i)
                // setText fires this watcher again, but the shortened text fits, so there is no
                // further cut.
                mFilter.setText(str)
                val newEditable = mFilter.text
                // The old cursor end may lie past the shortened text, so it is clamped to the new
                // length.
                Selection.setSelection(newEditable, if (selEndIndex > newEditable.length) newEditable.length else selEndIndex)
                FixedToastUtils.show(context, "最多输入${length}个字")
                break
            }
        }

    }
}
