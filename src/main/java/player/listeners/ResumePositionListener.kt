/*
 * Saves a resume position for on-demand content on pause, completion, abort and ad-roll start,
 * gated by positionUpdateAllowed and the previous source event. onSourceEvent passes each such
 * event through shouldSkipPositionUpdate, and events that pass go to updateResumePosition.
 * ContentBeginEvent enables saving, and a saved completion or abort disables it again. Skipped
 * events return early, so lastSourceEvent holds the last event that was not skipped.
 */
package player.listeners

import app.core.app.LogConfigBuilder
import app.tracking8.ResumePositionUpdater
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.js.JsMediaType
import player.events.PlayerEvent2
import player.events.PlayerEventBase

class ResumePositionListener(
    private val resumePositionUpdater: ResumePositionUpdater,
) : PlayerEventListener {
    private var lastSourceEvent: PlayerEventBase? = null

    // While true, positions of these events are not stored; cleared when content begins
    private var positionUpdateAllowed: Boolean = true

    /**
     * Live, LiveOdc and ShortForm content and any non-CONTENT media are always skipped. The four
     * handled events are skipped while positionUpdateAllowed is true, that is, before a
     * ContentBeginEvent.
     */
    private fun shouldSkipPositionUpdate(event: PlayerEvent2): Boolean = when (event.contentType) {
        ContentType.Live, ContentType.LiveOdc, ContentType.ShortForm -> true
        else -> when {
            event.mediaType != JsMediaType.CONTENT -> true
            event is PlayerEvent2.ContentCompleteEvent -> positionUpdateAllowed
            event is PlayerEvent2.LifecycleAbortEvent -> positionUpdateAllowed
            event is PlayerEvent2.AdRollStartEvent -> positionUpdateAllowed
            // A pause that directly follows a FullscreenEvent is skipped even after content has
            // begun.
            event is PlayerEvent2.PauseEvent -> (lastSourceEvent is PlayerEvent2.FullscreenEvent) || positionUpdateAllowed

            else -> true
        }
    }

    private fun updateResumePosition(id: String?, position: Float?) {
        // A null or empty id, or a null position, drops the update silently.
        if (id.isNullOrEmpty()) return
        if (position == null) return

        // toInt() truncates toward zero, so a position of 12.9 is saved as 12.
        resumePositionUpdater.savePosition(id, position.toInt())
    }

    override fun onSourceEvent(sourceEvent: PlayerEventBase) {

        when (sourceEvent) {
            is PlayerEvent2.PauseEvent -> {

                if (shouldSkipPositionUpdate(sourceEvent)) return

                LogConfigBuilder.enableUi().send()

                updateResumePosition(sourceEvent.videoId, sourceEvent.position)
            }

            is PlayerEvent2.ContentCompleteEvent -> {

                if (shouldSkipPositionUpdate(sourceEvent)) return

                LogConfigBuilder.enableUi().send()

                updateResumePosition(sourceEvent.videoId, sourceEvent.position)

                // Re-blocks saving after completion until the next ContentBeginEvent.
                positionUpdateAllowed = true
            }

            is PlayerEvent2.LifecycleAbortEvent -> {

                if (shouldSkipPositionUpdate(sourceEvent)) return

                LogConfigBuilder.enableUi().send()

                updateResumePosition(sourceEvent.videoId, sourceEvent.position)

                positionUpdateAllowed = true
            }

            is PlayerEvent2.AdRollStartEvent -> {

                if (shouldSkipPositionUpdate(sourceEvent)) return

                LogConfigBuilder.enableUi().send()

                // Ad-roll start saves the position without resetting positionUpdateAllowed, so
                // pauses during the ad roll can still be saved.
                updateResumePosition(sourceEvent.videoId, sourceEvent.position)

            }

            is PlayerEvent2.ContentBeginEvent -> {
                positionUpdateAllowed = false
            }

            else -> { /* ignore */
            }
        }

        // Reached only by events that were not skipped, including ContentBeginEvent and the
        // ignored event types.
        lastSourceEvent = sourceEvent
    }
}
