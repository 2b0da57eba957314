/*
 * Defines every event the player passes around as immutable values in one sealed hierarchy. Events
 * fall into three nested sealed groups, JsToNativePlayerEvent, BeldaToPlayerEvent and
 * NativeToNativePlayerEvent, plus a few top-level events, so a handler can use an exhaustive when
 * over a group or over the root. Events with no data are data objects, which compare equal to
 * themselves and print their own name. Events with data are data classes: equality, hashCode and
 * copy cover every constructor property. The file holds no shared state and needs no call order.
 */
package de.ixviren.player.core.models

import de.ixviren.player.core.models.js.ActionType
import de.ixviren.player.core.models.js.JsOptions
import de.ixviren.player.core.models.js.tracking.JsTrackingEventName
import de.ixviren.player.core.models.js.tracking.JsTrackingPayload
import kotlinx.serialization.json.JsonElement
import net.zendezo.NetworkState
import media.Tracks2

/**
 * Because the root and each group are sealed, adding a subclass makes every exhaustive when over
 * that type fail to compile until the new case is handled.
 */
sealed class PlayerEvent {

    sealed class JsToNativePlayerEvent : PlayerEvent() {
        /**
         * Only source is required. mediaId and startOffset stay null when not given, and
         * shouldForceL3 is false unless a caller sets it.
         */
        data class LoadSources(
            val source: JsVideoSource,
            val mediaId: String? = null,
            val startOffset: Long? = null,
            val shouldForceL3: Boolean = false
        ) : JsToNativePlayerEvent()

        data class SeekTo(
            val seconds: Long
        ) : JsToNativePlayerEvent()

        /**
         * Both id and origin may be null, and nothing here checks them; SelectSubtitle below has
         * the same shape.
         */
        data class SelectAudioTrack(
            val id: String?,
            val origin: String?
        ) : JsToNativePlayerEvent()

        data class SelectSubtitle(
            val id: String?,
            val origin: String?
        ) : JsToNativePlayerEvent()

        data class PlayPlayback(
            val options: JsOptions?
        ) : JsToNativePlayerEvent()

        data class UserActionRequired(
            val actionType: ActionType,
            val isLivestream: Boolean?
        ) : JsToNativePlayerEvent()

        data object VodLoginRequest : JsToNativePlayerEvent()

        /**
         * Holds both the typed eventName and payload and the originalName and originalPayload
         * strings, so data-class equality needs all four to match.
         */
        data class TrackingEvent(
            val eventName: JsTrackingEventName,
            val payload: JsTrackingPayload,
            val originalName: String,
            val originalPayload: String
        ) : JsToNativePlayerEvent()

        data object NotifyStopped : JsToNativePlayerEvent()

        data class JsUiStateUpdate(val jsUiState: JsUiState) : JsToNativePlayerEvent()

        data class PausePlayback(
            val options: JsOptions?
        ) : JsToNativePlayerEvent()

        data object Destroy : JsToNativePlayerEvent()

        data object UpdateTokenRequest : JsToNativePlayerEvent()

        data object AlsalorRequest : JsToNativePlayerEvent()

        /**
         * Has the same simple name as NativeToNativePlayerEvent.PlaylistIndexChanged, so code that
         * imports both must qualify them by their group.
         */
        data class PlaylistIndexChanged(
            val playlistIndex: Int,
            val playlistLength: Int,
            val assetId: String,
            val contentType: ContentType
        ) : JsToNativePlayerEvent()

        data object PlaylistEnd : JsToNativePlayerEvent()
    }

    sealed class BeldaToPlayerEvent : PlayerEvent() {
        data class PrepareVideoPlayback(val asset: PlayableAsset.Vod) : BeldaToPlayerEvent()

        /**
         * The abstract properties let a handler read channelId, contentResource and
         * serializedContent without checking which of the two subclasses it holds. Only
         * SetupLiveOdcPlayback adds a field of its own.
         */
        sealed class SetupLiveVideoPlayback : BeldaToPlayerEvent() {
            abstract val channelId: String
            abstract val contentResource: ContentResource
            abstract val serializedContent: JsonElement

            data class SetupLiveTvPlayback(
                override val serializedContent: JsonElement,
                override val channelId: String,
                override val contentResource: ContentResource
            ) : SetupLiveVideoPlayback()

            data class SetupLiveOdcPlayback(
                override val serializedContent: JsonElement,
                override val channelId: String,
                override val contentResource: ContentResource,
                val odcEventId: String
            ) : SetupLiveVideoPlayback()
        }

        /**
         * content and serializedContent are two parallel lists, and nothing here checks that their
         * sizes match; AddNextPlaylistItem has the same shape.
         */
        data class SetupVideoPlayback(
            val content: List<ContentResource>,
            val serializedContent: List<JsonElement>
        ) : BeldaToPlayerEvent()

        data class AddNextPlaylistItem(
            val content: List<ContentResource>,
            val serializedContent: List<JsonElement>
        ) : BeldaToPlayerEvent()

        data class PrepareLiveVideoPlayback(
            val livestreamAsset: PlayableAsset,
            val contentPlaySource: String? = null
        ) : BeldaToPlayerEvent() {
            /**
             * Returns the asset's channelId for live and ODC assets and null for any other
             * PlayableAsset, such as PlayableAsset.Vod.
             */
            fun getChannelId() = when (livestreamAsset) {
                is PlayableAsset.LivePlayableAsset -> livestreamAsset.channelId
                is PlayableAsset.OdcPlayableAsset -> livestreamAsset.channelId
                else -> null
            }

            fun getEventId(): String? {
                // Binding livestreamAsset to a local lets the ODC branch smart-cast and read
                // eventId. Every other asset type yields null.
                return when (val asset = livestreamAsset) {
                    is PlayableAsset.OdcPlayableAsset -> {
                        asset.eventId
                    }

                    else -> null
                }
            }
        }

        data class ConnectivityChange(
            val connectivityState: NetworkState
        ) : BeldaToPlayerEvent()

        /**
         * The volume is a plain Int, and no range is enforced here.
         */
        data class DeviceVolumeChanged(val volume: Int) : BeldaToPlayerEvent()

        data class TracksChanged(val tracks: Tracks2) : BeldaToPlayerEvent()

        /**
         * subtitleId and role are required, while label, language and origin may be null; forced
         * is carried as given.
         */
        data class SubtitleSelected(
            val subtitleId: String,
            val role: String,
            val forced: Boolean,
            val label: String?,
            val language: String?,
            val origin: String?
        ) : BeldaToPlayerEvent()

        data object SubtitleUnselected : BeldaToPlayerEvent()

        data class AudioTrackSelected(
            val trackId: String,
            val language: String?,
            val role: String,
            val origin: String?
        ) : BeldaToPlayerEvent()

        data object AppForegrounded : BeldaToPlayerEvent()

        data object AppBackgrounded : BeldaToPlayerEvent()

        data object PushUpdatedToken : BeldaToPlayerEvent()

        /**
         * Each playback state is its own data object instead of one event with a state field, so a
         * when can match each state directly.
         */
        data object PlaybackStateIsBuffering : BeldaToPlayerEvent()

        data object PlaybackStateIsReady : BeldaToPlayerEvent()

        data object PlaybackStateIsPaused : BeldaToPlayerEvent()

        data object PlaybackStateIsPlaying : BeldaToPlayerEvent()

        data object PlaybackStateIsEnded : BeldaToPlayerEvent()

        data object SeekingStarted : BeldaToPlayerEvent()

        data object UserStartSeeking : BeldaToPlayerEvent()

        data class SeekingEnded(val newPositionInSec: Long) : BeldaToPlayerEvent()

        /**
         * newPosition is typed as Number so shared code can read either subclass. Content carries
         * a Float and Timestamp a Long; reading Content(12.5f) through toLong() drops the fraction
         * and gives 12.
         */
        sealed class PositionUpdate : BeldaToPlayerEvent() {
            abstract val newPosition: Number

            data class Content(override val newPosition: Float) : PositionUpdate()

            data class Timestamp(override val newPosition: Long) : PositionUpdate()
        }

        /**
         * Both values are Floats taken as given, and nothing checks that bufferedPositionInSec is
         * at or past positionInSec.
         */
        data class BufferedIntervalUpdate(val positionInSec: Float, val bufferedPositionInSec: Float) :
            BeldaToPlayerEvent()

        /**
         * throwable is required, and errorCode and reportMessage default to null. Throwable does
         * not override equals, so two Error values are equal only when they hold the same
         * throwable instance.
         */
        data class Error(
            val throwable: Throwable,
            val errorCode: Int? = null,
            val reportMessage: String? = null
        ) : BeldaToPlayerEvent()

        data object PlayNextVideo : BeldaToPlayerEvent()
    }

    sealed class NativeToNativePlayerEvent : PlayerEvent() {
        data class SetPendingContentResourceEvent(
            val contentResource: ContentResource
        ) : NativeToNativePlayerEvent()

        data class RetryToSetupContentResource(val pendingContentResource: ContentResource) :
            NativeToNativePlayerEvent()

        data object ClearPendingContentResource : NativeToNativePlayerEvent()

        data object SchedulePendingChannelRetrySetupEvent : NativeToNativePlayerEvent()

        /**
         * Typed to LiveOdcContentResource rather than ContentResource, so the compiler rejects any
         * other kind of content resource here.
         */
        data class FetchOdcWatchNextEvent(
            val contentResource: ContentResource.LiveOdcContentResource
        ) : NativeToNativePlayerEvent()

        data object RestartOdcChannelEvent : NativeToNativePlayerEvent()

        data class ScheduleEpgUpdateEvent(val interval: Long) : NativeToNativePlayerEvent()

        data object StopEpgUpdateEvent : NativeToNativePlayerEvent()

        data object EpgUpdateEvent : NativeToNativePlayerEvent()

        data object EpgInitEvent : NativeToNativePlayerEvent()

        data object DisplayEpgEvent : NativeToNativePlayerEvent()

        /**
         * index is nullable, so a null index is a valid value for callers to handle.
         * AddedVodContent follows the same pattern with a list.
         */
        data class AddedLiveContent(
            val contentResource: ContentResource,
            val index: Int?
        ) : NativeToNativePlayerEvent()

        data class UpdateContentResources(
            val contentResources: List<ContentResource>
        ) : NativeToNativePlayerEvent()

        data class AddedVodContent(
            val contentResources: List<ContentResource>,
            val index: Int?
        ) : NativeToNativePlayerEvent()

        data class PlaylistIndexChanged(val index: Int) : NativeToNativePlayerEvent()

        data object TimeLimitationScreenShown : NativeToNativePlayerEvent()

        data class LiveStreamTerminated(
            val creatorId: String,
            val creatorName: String,
            val bannerImageUrl: String?
        ) : NativeToNativePlayerEvent()

        data object CorePlayerInitialised : NativeToNativePlayerEvent()

        data object StopPlayerForHbbtv : NativeToNativePlayerEvent()

        data object RestartPlayerForHbbtv : NativeToNativePlayerEvent()

        data object DestroyNativePlayer : NativeToNativePlayerEvent()

        data object TvRemoteUp : NativeToNativePlayerEvent()

        data object TvRemoteDown : NativeToNativePlayerEvent()

        data object EnterFullscreen : NativeToNativePlayerEvent()

        data object ExitFullscreen : NativeToNativePlayerEvent()

        data object Mute : NativeToNativePlayerEvent()

        data object UnMute : NativeToNativePlayerEvent()

        /**
         * The nested enum has exactly two values, so a when over PlayPauseState needs only the
         * PLAYING and PAUSED branches.
         */
        data class TogglePlayPauseByUser(val playPauseState: PlayPauseState) :
            NativeToNativePlayerEvent() {
            enum class PlayPauseState {
                PLAYING, PAUSED
            }
        }

        data object EnterPictureInPicture : NativeToNativePlayerEvent()

        data object ExitPictureInPicture : NativeToNativePlayerEvent()

        data object ScheduleJsStateCheck : NativeToNativePlayerEvent()

        data class UpdateMediaSessionMetadata(val customMediaSessionMetadata: CustomMediaSessionMetadata) :
            NativeToNativePlayerEvent()
    }

    /**
     * These last events belong to the root only and to none of the three groups, so a when over a
     * single group never sees them.
     */
    data object ReturnedFromBackground : PlayerEvent()
    data class CoroutineError(val cause: Throwable) : PlayerEvent()

    /**
     * cause and errorType are required, and message defaults to null.
     */
    data class InitPlayerError(
        val cause: Throwable,
        val errorType: InitErrorType,
        val message: String? = null
    ) : PlayerEvent()
}
