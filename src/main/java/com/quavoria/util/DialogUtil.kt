package com.quavoria.util

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The app's plain dialogs: a confirm dialog with one or two buttons, and a progress dialog. Each
 * is shown at once and returned so the caller can dismiss it.
 */
object DialogUtil {

    @JvmStatic
    @JvmOverloads
    fun createDialog(
        context: Context, title: String?, message: String?,
        positiveText: String?, negativeText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener? = null
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .show()

    /** A dialog with a single button. */
    @JvmStatic
    fun createDialog(
        context: Context, title: String?, message: String?,
        positiveText: String?, positiveListener: DialogInterface.OnClickListener?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .show()

    /** An indeterminate progress dialog; [cancelListener] runs when the user cancels it. */
    @JvmStatic
    fun showProgressDialog(
        context: Context, message: String?, cancelListener: DialogInterface.OnCancelListener?
    ): ProgressDialog = showProgressDialog(context, null, message, cancelListener)

    @JvmStatic
    fun showProgressDialog(
        context: Context, title: String?, message: String?,
        cancelListener: DialogInterface.OnCancelListener?
    ): ProgressDialog {
        val dialog = ProgressDialog(context)
        if (!title.isNullOrEmpty()) dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.isIndeterminate = true
        dialog.setCancelable(cancelListener != null)
        dialog.setOnCancelListener(cancelListener)
        dialog.show()
        return dialog
    }
}
