/*
 * Removes the not-old-enough view from its container, hides the container and clears the
 * activity's reference, so the activity no longer holds the removed view.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.widget.FrameLayout

import de.ixviren.fsk.mobile.pin.NotOldEnoughView

import gg0.hide

internal class RemoveNotOldEnoughViewAction(
    private val layout: FrameLayout,
    private val view: NotOldEnoughView,
    private val activity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        layout.removeView(view)
        layout.hide()
        activity.notOldEnoughView = null
    }

}
