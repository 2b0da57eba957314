package dispatch

import de.ixviren.player.core.models.PlayerInteraction

interface InteractionDispatcher {
    suspend fun dispatchInteraction(interaction: PlayerInteraction)
}
