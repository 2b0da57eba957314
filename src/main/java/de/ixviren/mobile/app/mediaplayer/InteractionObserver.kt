/*
 * Collects a player-interaction flow, passing each item to the callback; invoke suspends until the
 * flow completes.
 */
package de.ixviren.mobile.app.mediaplayer

import de.ixviren.player.core.models.PlayerInteraction
import kotlinx.coroutines.flow.Flow

class InteractionObserver(
    private val flow: Flow<PlayerInteraction>,
    private val callback: (PlayerInteraction) -> Unit,
) {
    suspend operator fun invoke() = flow.collect(InteractionCollector(callback))
}
