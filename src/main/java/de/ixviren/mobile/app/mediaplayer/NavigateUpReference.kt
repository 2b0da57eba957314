/*
 * Wraps a PiP controller's navigateUp as a no-argument function for use as a navigate-up callback.
 */
package de.ixviren.mobile.app.mediaplayer

import app.pip.PipController

internal class NavigateUpReference(private val receiver: PipController) : () -> Unit {
    override fun invoke() = receiver.navigateUp()
}
