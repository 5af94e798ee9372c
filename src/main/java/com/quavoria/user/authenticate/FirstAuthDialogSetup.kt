/*
 * Configures an Anko AlertDialogBuilder when invoked as a function, setting the first dialog's
 * positive and negative button callbacks through configure.
 */
package com.quavoria.user.authenticate

import org.jetbrains.anko.AlertDialogBuilder

class FirstAuthDialogSetup private constructor() : (AlertDialogBuilder) -> Unit {
    companion object {
        val instance = FirstAuthDialogSetup()
    }

    override fun invoke(p1: AlertDialogBuilder) {
        configure(p1)
    }

    fun configure(builder: AlertDialogBuilder) {
        // Both callbacks are companion singletons, so every dialog configured here reuses the same
        // handler objects.
        builder.positiveButton(FirstAuthDialogButtonOne.instance)
        builder.negativeButton(FirstAuthDialogButtonTwo.instance)
    }
}
