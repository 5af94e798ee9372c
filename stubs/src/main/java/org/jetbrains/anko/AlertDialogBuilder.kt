// Stand-in for Anko's AlertDialogBuilder (org.jetbrains.anko), written from the app's callers: builds an alert
// dialog whose two buttons call the given handlers.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertDialogBuilder(val ctx: Context) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(ctx)

    /** The confirming button ("OK"). */
    fun positiveButton(callback: (DialogInterface) -> Unit) {
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> callback(dialog) }
    }

    /** The refusing button ("Cancel"). */
    fun negativeButton(callback: (DialogInterface) -> Unit) {
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> callback(dialog) }
    }
}
