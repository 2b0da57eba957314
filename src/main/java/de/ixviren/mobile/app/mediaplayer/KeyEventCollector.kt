/*
 * Drains the fragment's key event channel into a KeyEventHandler, one key at a time; run suspends
 * until the channel closes or collection is cancelled.
 */
package de.ixviren.mobile.app.mediaplayer

import de.ixviren.player.core.models.PlayerUiState
import kotlinx.coroutines.flow.receiveAsFlow

internal class KeyEventCollector(
    private val fragment: JoynPlayerFragment,
    private val state: PlayerUiState
) {
    suspend fun run() = JoynPlayerFragment.getKeyEventChannelOf(fragment).receiveAsFlow().collect(
        KeyEventHandler(
            state = state,
            fragment = fragment
        )
    )
}
