/*
 * TextWatcher that caps an EditText at length characters, each counting as one. On every change it
 * walks the current text. At the first character past the cap, it replaces the text with the
 * prefix before it, clamps the cursor to the new end and shows a toast. The first change also
 * moves the cursor to the end of the text.
 */
package com.quavoria.util

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import com.pelrivel.readlaw.App

class ChineseOrEnglishTextWatcher : TextWatcher {

    private val length: Int
    private var onceLoad = true
    private val mFilter: EditText

    /**

     * @param mFilter
     * 需要限制输入长度的输入框

     * @param length
     * 允许输入的最大字符数（每个字符计一个长度）。

     */
    constructor(mFilter: EditText, length: Int) {
        this.length = length
        this.mFilter = mFilter
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
         s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val editable = mFilter.text
        val char = editable.toString().toCharArray()

        if (onceLoad) {
            mFilter.setSelection(s.length)
            onceLoad = false
        }
        var lengCount = 0
        // For length 5 and a 7-character text, the loop breaks at i = 5 and keeps the first five
        // characters.
        for (i in 0..char.indices.last) {
            val charI = char[i]
            lengCount += 1
            if (lengCount <= length) {

            } else {
                // The cursor end is read before setText so it can be restored afterward, clamped
                // to the shorter text.
                val selection = Selection.getSelectionEnd(editable)
                val text = editable.toString()
                val newstring = text.substring(0, i)
                // setText re-enters onTextChanged; the shortened text is within the cap, so that
                // pass truncates nothing.
                mFilter.setText(newstring)
                val newspidggner = mFilter.text
                var newSeletion = selection
                if (selection > newspidggner.length) {
                    newSeletion = newspidggner.length
                }
                FixedToastUtils.show(App.context, "最多输入" + length + "个字")
                Selection.setSelection(newspidggner, newSeletion)
                break
            }

        }

    }
}
