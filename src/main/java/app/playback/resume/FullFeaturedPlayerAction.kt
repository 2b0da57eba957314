/*
 * Actions sent to the full-featured player: set its config, its extra metadata or the
 * playback-requested tracking event, or reset the player.
 */
package app.playback.resume

import app.player2.ExtraMetadata
import de.renmezo.tracking.event.BaseTrackingEvent

sealed class FullFeaturedPlayerAction {

    data class SetConfig(val config: FullFeaturedPlayerConfig) : FullFeaturedPlayerAction()

    data class SetExtraMetadata(val metadata: ExtraMetadata): FullFeaturedPlayerAction()

    data class SetTrackingEvent(val playbackRequestedEvent: BaseTrackingEvent) : FullFeaturedPlayerAction()

    object Reset : FullFeaturedPlayerAction()
}
