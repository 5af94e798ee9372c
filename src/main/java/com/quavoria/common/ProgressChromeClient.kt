/*
 * Mirrors the WebView's load progress, from 0 to 100, in the layout's progress bar, showing the
 * bar while loading and hiding it once progress reaches 100.
 */
package com.quavoria.common

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.binding.ActivityWebviewBasicBinding

class ProgressChromeClient(private val binding: ActivityWebviewBasicBinding) : WebChromeClient() {
    override fun onProgressChanged(
        view: WebView,
        newProgress: Int,
    ) {
        super.onProgressChanged(view, newProgress)
        binding.progressBar.apply {
            visibility = View.VISIBLE
            progress = newProgress
            if (newProgress == 100) {
                visibility = View.GONE
            }
        }
    }
}
