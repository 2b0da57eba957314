/*
 * Closed set of actions for the full-featured player, so a `when` over them can be exhaustive.
 */
package de.renmezo.pluggable.player.ui.full_featured

import app.playback.resume.FullFeaturedPlayerConfig
import app.player2.ExtraMetadata
import de.renmezo.tracking.event.BaseTrackingEvent

internal sealed class FullFeaturedAction {
    /**
     * Each field is a supplier, so values are read when invoked; the tracking event may be null.
     */
    data class Initialize(
        val config: () -> FullFeaturedPlayerConfig,
        val metadata: () -> ExtraMetadata,
        val playbackRequestedEvent: () -> BaseTrackingEvent?
    ) : FullFeaturedAction()
}
