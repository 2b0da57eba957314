/*
 * Names the discovery page as playback owner through a fixed presentation context.
 */
package app.livechannel

import asset.model.PresentationContext
import playback2.ScreenDefaults

internal data object LiveDiscoveryPlaybackOwner : ScreenDefaults {
    override val ownerId get() = PresentationContext("discovery-page").value
}
