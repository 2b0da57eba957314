package app.livechannel

import asset.model.PresentationContext
import playback2.PlaybackOwner

/**
 * Playback owner for the discovery page; as a data object, every reference is equal.
 */
internal data object LiveDiscoveryPlaybackOwner : PlaybackOwner {
    override val ownerId get() = PresentationContext.forPage("discovery-page")
}
