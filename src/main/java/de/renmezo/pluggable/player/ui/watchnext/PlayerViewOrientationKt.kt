package de.renmezo.pluggable.player.ui.watchnext

import android.view.View
import de.renmezo.pluggable.player.ui.player.PlayerView
import device2.DevicePlatform
import orientation.RequestedOrientation

/**
 * Requests portrait orientation from the orientation listener of the parent [PlayerView],
 * unless the device is a tablet.
 */
internal fun View.requestOrientationForPlayer() {
    // Only the direct parent is checked. If it has no orientation listener, nothing happens.
    if (DevicePlatform.fromView(this).isTablet.not() && parent is PlayerView) {
        ((parent as PlayerView).onRequestOrientationListener)?.onRequestOrientation(RequestedOrientation.PortraitOrientation)
    }
}
