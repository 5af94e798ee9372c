/*
 * Takes a screenshot of the web activity and saves it to the gallery, then, on the UI thread,
 * shows a success toast and calls the page's showBtn() script in the web view.
 */
package com.quavoria.user.wusongactivity

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.util.FileUtilsKt
import com.quavoria.util.FixedToastUtils

class SaveScreenshotTask(private val activity: QuavoRiaActivityWebActivity) : () -> Unit {
    override fun invoke() {
        saveScreenshot()
    }

    private fun saveScreenshot() {
        FileUtilsKt.saveImageToGallery(activity, FileUtilsKt.screenShot(activity))
        activity.runOnUiThread {
            FixedToastUtils.show(App.getContext(), activity.getString(R.string.action_save_success))
            activity.binding.webLegal.loadUrl("javascript:showBtn()")
        }
    }
}
