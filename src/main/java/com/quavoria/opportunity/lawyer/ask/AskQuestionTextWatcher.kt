/*
 * Updates the character counter of `MainAskBinding` after each edit, showing the current length
 * over 1000. For example, 25 characters shows "25/1000" and empty text shows "0/1000".
 */
package com.quavoria.opportunity.lawyer.ask

import android.text.Editable
import android.text.TextWatcher
import app.binding.MainAskBinding

class AskQuestionTextWatcher(private val binding: MainAskBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            binding.inputCount.text = "${s?.length}/1000"
        } else {
            binding.inputCount.text = "0/1000"
        }
    }
}
