package player.listeners

import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import player.events.PlayerEventBase

/**
 * Interface for classes which are interested in Player Events.
 */
interface PlayerEventListener {

    /**
     * Callback for events triggered on the UI.
     */
    fun onUiAction(uiAction: PlayerUiAction) {}

    /**
     * Callback for updates of the UI state.
     */
    fun onUiState(uiState: PlayerUiState) {}

    /**
     * Callback for source events of the player.
     */
    fun onSourceEvent(sourceEvent: PlayerEventBase) {}

    /**
     * Callback for player interactions.
     */
    fun onInteraction(interaction: PlayerInteraction) {}

    /**
     * Callback for events passed between the JS and the native player.
     */
    fun onEvent(event: PlayerEvent) {}

    /**
     * Every callback has an empty default body, so implementers override only what they need. The
     * empty companion lets extension members be declared on PlayerEventListener.Companion.
     */
    companion object
}
