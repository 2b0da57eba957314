/*
 * Adapts a plain callback into a flow collector, forwarding each emitted player interaction to it
 * in order.
 */
package de.ixviren.mobile.app.mediaplayer

import de.ixviren.player.core.models.PlayerInteraction
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollector(
    private val callback: (PlayerInteraction) -> Unit,
) : FlowCollector<PlayerInteraction> {

    override suspend fun emit(value: PlayerInteraction) = callback.invoke(value)

}
