package dispatch

import de.ixviren.player.core.models.PlayerEvent

interface EventDispatcher {
    suspend fun dispatchEvent(event: PlayerEvent)
}
