/*
 * Syncs the view-based layout with the cast state. The controller layout is shown only when the
 * state is not Hidden and the bottom navigation view is VISIBLE. Content gets a bottom margin of
 * the compact controller height while the controller shows, and 0 otherwise.
 */
package de.ixviren.mobile.app.navigation

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import chromecastcontroller.ChromecastControllerState as ChromecastState
import de.renmezo.prirodor.R
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.chromecastLayoutUpdater(
    chromecastState: ChromecastState,
    activity: HomeActivity,
) {
    // Both conditions must hold: with the bottom navigation hidden or gone, the controller stays
    // hidden even when casting.
    val isChromecastControllerVisible =
        if (chromecastState != ChromecastState.Hidden) {
            activity.binding(activity).bottomNavigationView.visibility == View.VISIBLE
        } else {
            false
        }
    val height =
        activity.resources
            .getDimensionPixelSize(R.dimen.chromecast_compact_controller_height)
    activity.binding(activity).chromecastControllerLayout.isVisible = isChromecastControllerVisible
    val contentLayout = activity.binding(activity).contentLayout
    // The margin is only adjusted when the content uses margin layout params; otherwise only the
    // controller visibility changes.
    val contentLayoutParams = contentLayout.layoutParams as? ViewGroup.MarginLayoutParams
    if (contentLayoutParams != null) {
        val margin = if (isChromecastControllerVisible) height else 0
        // Writing the params back triggers a new layout, so it is skipped when unchanged. Example:
        // with a 64px height, showing the controller moves the margin from 0 to 64, and a repeat
        // call with the same state does nothing.
        if (contentLayoutParams.bottomMargin != margin) {
            contentLayoutParams.bottomMargin = margin
            contentLayout.layoutParams = contentLayoutParams
        }
    }
}
