/*
 * Wraps a dialog so that invoking this no-argument function dismisses it.
 */
package de.renmezo.playerpluggable.testapp.navigation

import sh0.AlertDialogWrapper

internal class DismissDialogAction(private val dialog: AlertDialogWrapper) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
