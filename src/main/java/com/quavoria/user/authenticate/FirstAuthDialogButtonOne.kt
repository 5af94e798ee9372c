/*
 * Shared click callback used as a (DialogInterface) -> Unit; invoke hands the dialog to
 * onButtonClicked, and FirstAuthDialogSetup registers it as the positive button.
 */
package com.quavoria.user.authenticate

import android.content.DialogInterface

class FirstAuthDialogButtonOne private constructor() : (DialogInterface) -> Unit {
    companion object {
        val instance = FirstAuthDialogButtonOne()
    }

    override fun invoke(p1: DialogInterface) {
        onButtonClicked(p1)
    }

    fun onButtonClicked(dialog: DialogInterface) {
    }

}
