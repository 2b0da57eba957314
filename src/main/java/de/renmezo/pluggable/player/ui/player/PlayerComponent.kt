/*
 * Exposes the player's view-state provider and screen-mode view model together, with dispose
 * releasing them.
 */
package de.renmezo.pluggable.player.ui.player

import app.orientation2.ScreenModeViewModel

interface PlayerComponent {
    val viewStateProvider: PlayerViewStateProvider
    val playerWindowInteractor: ScreenModeViewModel

    fun dispose()
}
