/*
 * Models the block list as loading, an error carrying its own layout, or content holding the
 * blocks plus the braroRa used for screen events.
 */
package de.ixviren.mobile.live.discovery.page

import app.action.BraroRa
import live.discovery.ui.ScreenEvent
import livepage.blocks.LiveBlock
import de.ixviren.mobile.ui.widget.MobileErrorLayout

sealed interface LiveDiscoveryState {

    data object Loading : LiveDiscoveryState

    data class Error(val errorLayout: MobileErrorLayout) : LiveDiscoveryState

    data class Content(
        val blocks: List<LiveBlock>,
        val braroRa: BraroRa<ScreenEvent>
    ) : LiveDiscoveryState
}
