/*
 * Mirrors cast availability onto a toolbar menu item: each Boolean emission sets the item's
 * visibility, and a true value also binds the item's MediaRouteButton through the toolbar's
 * castContext and activity.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.view.MenuItem
import androidx.mediarouter.app.MediaRouteButton
import io.reactivex.functions.Consumer

internal class CastVisibilityConsumer(
    private val menuItem: MenuItem,
    private val toolbarView: ToolbarView
) : Consumer<Any> {

    override fun accept(t: Any) {
        // A non-Boolean emission throws ClassCastException here.
        val isCastAvailable = t as Boolean
        menuItem.isVisible = isCastAvailable
        if (isCastAvailable) {
            val routeButton = menuItem.actionView as MediaRouteButton
            toolbarView.castContext.setUpMediaRouteButton(toolbarView.activity, routeButton)
        }
    }
}
