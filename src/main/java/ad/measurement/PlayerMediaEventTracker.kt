/*
 * Forwards player ad and content events to a unified event tracker as named events, but only once
 * asset metadata is known. onAction stores the metadata from StartPlayback, PreparePlayback and
 * UpdateMetadata actions, and this metadata is shared by all later events. onPlayerEvent and
 * onContentEvent read that stored value, turn the event into a readable name, build properties
 * through the payload mapper, log the result and send it to the tracker. Any event that arrives
 * before a metadata-bearing action is dropped without a trace.
 */
package ad.measurement

import app.coroutines.atomicDelegate
import asset.model.PlaybackProperties
import asset.model.PlayerAction
import asset.model.createPlayer3Logger
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2
import app.serialization.JsonSerializer
import tracking.EventTracker
import easyevents.NamedEvent

class PlayerMediaEventTracker(
    private val unifiedTracker: EventTracker,
    private val payloadMapper: EventPropertiesBuilder,
) : PlayerTrackerDelegate {
    private val logger by createPlayer3Logger()
    /**
     * Stays null until onAction sees a start, prepare or metadata update action, and both event
     * callbacks skip tracking while it is null.
     */
    private var currentAssetMetadata by atomicDelegate<PlaybackProperties?>()

    /**
     * The when is used as a value, so it must be exhaustive; adding an AdEvent constant without a
     * name here fails compilation.
     */
    private fun AdEvent.toEventName(): String {
        return when (this) {
            AdEvent.AD_SLOT_REQUESTED -> "Ad Slot Requested"
            AdEvent.AD_LOADED -> "Ad Loaded"
            AdEvent.AD_ROLL_EMPTY -> "Ad Roll Empty"
            AdEvent.AD_ROLL_START -> "Ad Roll Start"
            AdEvent.AD_BEGIN -> "Ad Begin"
            AdEvent.AD_FIRST_QUARTILE -> "Ad Video First Quartile"
            AdEvent.AD_MIDPOINT -> "Ad Video Midpoint"
            AdEvent.AD_THIRD_QUARTILE -> "Ad Video Third Quartile"
            AdEvent.AD_COMPLETE -> "Ad Complete"
            AdEvent.AD_ROLL_END -> "Ad Roll End"
            AdEvent.AD_OMIT -> "Ad Omit"
            AdEvent.AD_IMPRESSION -> "Ad Impression"
            AdEvent.AD_ERROR -> "Ad Error"
            AdEvent.AD_STALL_STARTED -> "Ad Stall Started"
            AdEvent.AD_STALL_ENDED -> "Ad Stall Ended"
            AdEvent.AD_UNFILLED -> "Ad Unfilled"
            AdEvent.AD_PLAYBACK_POSITION_CHANGE -> "Ad Playback Position Change"
            AdEvent.AD_LOADING -> "Ad Loading"
            AdEvent.PROCEED_WITH_CONTENT -> "Proceed With Content"
            AdEvent.AD_METADATA_PREPARATION_STARTED -> "Ad Metadata Preparation Started"
            AdEvent.AD_METADATA_PREPARATION_ENDED -> "Ad Metadata Preparation Ended"
            AdEvent.AD_SESSION_START_TRIGGERED -> "Ad Session Start Triggered"
        }
    }

    /**
     * This is exhaustive over PlayerEvent2 in the same way as the ad mapping above.
     */
    private fun PlayerEvent2.toLifecycleEventName() = when (this) {
        PlayerEvent2.LIFECYCLE_CREATE -> "Lifecycle Create"
        PlayerEvent2.LIFECYCLE_START -> "Lifecycle Start"
        PlayerEvent2.STOP -> "Stop"
        PlayerEvent2.CONTENT_SWITCH -> "Content Switch"
        PlayerEvent2.CONTENT_COMPLETE -> "Content Complete"
        PlayerEvent2.CONTENT_BEGIN -> "Content Begin"
        PlayerEvent2.STALL_STARTED -> "Stall Started"
        PlayerEvent2.STALL_ENDED -> "Stall Ended"
        PlayerEvent2.PAUSE -> "Pause"
        PlayerEvent2.RESUME -> "Resume"
        PlayerEvent2.ERROR -> "Error"
        PlayerEvent2.POSITION_CHANGE -> "Position Change"
        PlayerEvent2.VOLUME_CHANGE -> "Volume Change"
        PlayerEvent2.VIDEO_SOURCE_LOAD_STARTED -> "Video Source Load Started"
        PlayerEvent2.VIDEO_SOURCE_LOADED -> "Video Source Loaded"
    }


    /**
     * Ad events pass the event itself to buildEventProperties, so the properties can depend on
     * which ad event fired.
     */
    private fun trackAdEvent(
        event: AdEvent,
        eventPayload: MediaEventPayload,
        assetMetadata: PlaybackProperties
    ) {
        this.unifiedTracker.track(
            NamedEvent(
                name = event.toEventName(),
                properties = payloadMapper.buildEventProperties(
                    event,
                    eventPayload,
                    assetMetadata
                ),
            ).also {
                // The message lambda only runs when info() returns a logger; if JSON serialization
                // fails, getOrNull puts null in the message and tracking still goes ahead.
                logger.info()?.log(null) {
                    "Track player media event >> event name: ${it.name}, payload: ${
                        JsonSerializer.toJson(it.properties).getOrNull()
                    }"
                }
            }
        )
    }

    /**
     * Lifecycle events use buildProperties, which is given only the payload and metadata, so the
     * event type reaches the tracker only through the name.
     */
    private fun trackLifecycleEvent(
        event: PlayerEvent2,
        eventPayload: MediaEventPayload,
        assetMetadata: PlaybackProperties
    ) {
        this.unifiedTracker.track(
            NamedEvent(
                name = event.toLifecycleEventName(),
                properties = payloadMapper.buildProperties(
                    eventPayload,
                    assetMetadata
                ),
            ).also {
                logger.info()?.log(null) {
                    "Track player media event >> event name: ${it.name}, payload: ${
                        JsonSerializer.toJson(it.properties).getOrNull()
                    }"
                }
            }
        )
    }

    /**
     * The metadata is read once into it, so a concurrent onAction cannot swap the metadata partway
     * through building this event.
     */
    override fun onPlayerEvent(event: AdEvent, payload: MediaEventPayload) {
        currentAssetMetadata?.let {
            trackAdEvent(event, payload, it)
        }
    }

    /**
     * Like onPlayerEvent, this drops the event when no metadata has been stored yet.
     */
    override fun onContentEvent(event: PlayerEvent2, payload: MediaEventPayload) {
        currentAssetMetadata?.let {
            trackLifecycleEvent(event, payload, it)
        }
    }

    /**
     * Only the three metadata-bearing actions change state; every other action leaves the stored
     * metadata as it is.
     */
    override fun onAction(action: PlayerAction) {
        when(action) {
            is PlayerAction.StartPlayback -> {
                // The request's initial position is written into the metadata, so every later
                // event's properties carry the position playback started from.
                currentAssetMetadata = action.request.assetMetadata.update {
                    set(PlaybackProperties.PlaybackProperty.INITIAL_POSITION, action.request.initialPosition)
                }
            }
            is PlayerAction.PreparePlayback -> {
                // Preparing playback stores metadata the same way as starting it, so events that
                // fire during preparation are already tracked.
                currentAssetMetadata = action.request.assetMetadata.update {
                    set(PlaybackProperties.PlaybackProperty.INITIAL_POSITION, action.request.initialPosition)
                }
            }
            is PlayerAction.UpdateMetadata -> {
                // New metadata keeps the initial position of the metadata it replaces
                currentAssetMetadata = action.assetMetadata.update {
                    set(PlaybackProperties.PlaybackProperty.INITIAL_POSITION, currentAssetMetadata?.getProperty(
                        PlaybackProperties.PlaybackProperty.INITIAL_POSITION))
                }
            }
            else -> Unit
        }
    }
}
