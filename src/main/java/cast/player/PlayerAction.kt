/*
 * Commands for `CastController.dispatch`: start or stop playback, or attach cast route selection
 * to a `MediaRouteButton` or a menu item using the given `MediaRouteDialogFactory`.
 */
package cast.player

import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteDialogFactory
import cast.request.PlaybackIdentifier

sealed interface PlayerAction {
    /**
     * Start playback of a request.
     */
    data class StartPlayback(val request: PlaybackIdentifier) : PlayerAction

    /**
     * Stop playback.
     */
    data object StopPlayback : PlayerAction

    data class SetupMediaRouterButton(
        val mediaButton: MediaRouteButton,
        val dialogFactory: MediaRouteDialogFactory
    ) : PlayerAction

    /**
     * `itemId` selects which item in `menu` acts as the route button.
     */
    data class SetupMediaRouterMenuButton(
        val menu: Menu,
        val itemId: Int,
        val dialogFactory: MediaRouteDialogFactory
    ) : PlayerAction
}
