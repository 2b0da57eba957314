/*
 * Turns player state callbacks, ad SDK events and ad session callbacks into analytics events for a
 * MediaEventListener, and each event carries the current content info, ad info and player info.
 * Every callback first rewrites one or more of the tracker's immutable snapshot fields with copy
 * and then calls dispatchEvent, which reads those fields at that moment. The isShowingAds flag,
 * set when the playback resource changes, decides whether many callbacks produce ad events or
 * content events. Callbacks arrive only between attach and detach. After an error, every dispatch
 * is dropped until resetState runs.
 */
package ads.player

import app.logging.Logger
import app.model.MediaEventListener
import app.model.MediaSource2
import app.model.MetadataPlayerError
import app.model.PlaybackContent
import app.model.PlaybackState
import app.model.PlayerInfo
import app.model.featureLogger
import ads4.AdBreakPayload
import ads4.AdEventListener
import ads4.AdInfoPayload
import ads4.AdPayload
import ads4.AdQuartilePayload
import ads4.AdUnfilledPayload
import ads4.LoadAdSourcePayload
import ads4.PlayerController
import de.ixviren.omniplayer.api.ContentResource
import de.ixviren.omniplayer.error.PlayerError
import media.playback.payload.AdEvent
import media.playback.payload.ContentInfoPayload
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.ErrorPayload
import media.playback.payload.MediaEventPayload
import media.playback.payload.MediaType2
import media.playback.payload.PlayerEvent2
import media.playback.payload.PlayerEventType
import media.playback.payload.PlayerInfoPayload
import java.time.Instant

/**
 * Connects three listener sources to one event sink. When adSdk is null, no ad SDK events are
 * received, but player and ad session callbacks still are.
 */
internal class AdPlaybackTracker(
    private val mediaEventListener: MediaEventListener,
    private val playerStateListenerHolder: PlaybackCallbackDispatcher,
    private val adSdk: PlayerController?,
    private val adSessionEventListenerHolder: AdListenerRegistry2,
) {

    private val logger: Logger by featureLogger()

    private var playerInfo = ContentInfoPayload()
    private var playbackState = PlayerInfoPayload()
    /**
     * Flags that gate dispatching: whether ads are showing, whether the current source has loaded,
     * whether content began, the previous player state, and whether the lifecycle started or
     * stopped.
     */
    private var adState = PlayerStateData()
    private var adInfo = AdInfoPayload()
    /**
     * Holds the last two LoadAdSource payloads, so the current one can be reapplied when the ad
     * media reports its content.
     */
    private var adSourceHolder = AdSourceHolder()

    /**
     * previousAdSource is the source that currentAdSource replaced. AdFinished drops the previous
     * one first and clears the current one only when no previous one remains.
     */
    private data class AdSourceHolder(
        val previousAdSource: LoadAdSourcePayload? = null,
        val currentAdSource: LoadAdSourcePayload? = null,
    )

    /**
     * Player callbacks. Most of them update snapshot state and then dispatch, choosing the ad or
     * content event from adState.isShowingAds.
     */
    private val playerEventListener: PlaybackCallbacks =
        object : PlaybackCallbacks {
            override fun onStateChanged(state: PlaybackState) {
                when (state) {
                    PlaybackState.Buffering -> {
                        // Buffering before onContentChanged has marked the new source as loaded is
                        // ignored, so the initial load of a resource is not reported as a stall.
                        // This early return also skips the lastPlayerState update at the end.
                        if (!adState.isSourceLoaded) {
                            return
                        }

                        if (adState.isShowingAds) {
                            dispatchEvent(AdEvent.AD_STALL_STARTED)
                        } else {
                            dispatchEvent(PlayerEvent2.STALL_STARTED)
                        }
                    }

                    PlaybackState.Ended -> {
                        // Skip the content complete event when the ended state is received during ad playback
                        if (adState.isShowingAds) {
                            return
                        }

                        // Clearing isContentBegin lets a later Playing state on content emit
                        // CONTENT_BEGIN again.
                        adState = adState.copy(isContentBegin = false)

                        dispatchEvent(PlayerEvent2.CONTENT_COMPLETE)
                    }

                    PlaybackState.Paused -> {
                        dispatchEvent(PlayerEvent2.PAUSE)
                    }

                    PlaybackState.Playing -> {
                        // CONTENT_BEGIN fires once per content start, on the first Playing outside
                        // ads. The flag is cleared only by Ended or resetState.
                        if (!adState.isContentBegin && !adState.isShowingAds) {
                            adState = adState.copy(isContentBegin = true)

                            dispatchEvent(PlayerEvent2.CONTENT_BEGIN)
                        }

                        // lastPlayerState still holds the previous state here because it is
                        // written after the when. For example, Paused then Playing gives RESUME,
                        // but Paused, Buffering (loaded source), Playing does not, since the last
                        // state is then Buffering.
                        if (adState.lastPlayerState == PlaybackState.Paused) {
                            dispatchEvent(PlayerEvent2.RESUME)
                        }
                    }

                    PlaybackState.ContentPreparing,
                    PlaybackState.ContentLoading,
                    PlaybackState.Idle,
                    PlaybackState.Error,
                    PlaybackState.Released,
                    -> {
                        // noop
                    }
                }

                // Must stay after the when so the RESUME check sees the old state. The early
                // returns for ignored Buffering and Ended during ads leave it unchanged, so
                // Paused, ignored Buffering, Playing still yields RESUME.
                adState = adState.copy(lastPlayerState = state)
            }

            override fun onContentSelected(contentResource: ContentResource) {
                dispatchEvent(PlayerEvent2.VIDEO_SOURCE_LOADED)
            }

            // For content, the live window's end instant, in epoch milliseconds, is reported as
            // the position. During ads the change is ignored.
            override fun onLiveWindowChanged(from: Instant, to: Instant) {
                if (!adState.isShowingAds) {
                    updateProgress(to.toEpochMilli())
                }
            }

            // Copies stream metadata into the snapshots and marks the source loaded, which enables
            // stall events from Buffering.
            override fun onContentChanged(content: PlaybackContent) {
                playerInfo = playerInfo.copy(isLivestream = content.isLiveStream)

                playbackState =
                    playbackState.copy(
                        duration = content.duration,
                        position = content.currentPosition,
                        playerVolume = content.playerVolume,
                        deviceVolume = content.deviceVolume,
                        isMuted = content.isMuted,
                    )

                adState = adState.copy(isSourceLoaded = true)

                // For an ad, the mime type and the current ad source fields are written before
                // AD_LOADED, so that event carries them.
                if (adState.isShowingAds) {
                    adInfo = adInfo.copy(mimeType = content.mimeType?.value)

                    adSourceHolder.currentAdSource?.let { applyAdSource(it) }

                    dispatchEvent(AdEvent.AD_LOADED)
                }
            }

            // Emits the stall-ended event that matches the current ad or content mode.
            override fun onPlaybackEnded() {
                if (adState.isShowingAds) {
                    dispatchEvent(AdEvent.AD_STALL_ENDED)
                } else {
                    dispatchEvent(PlayerEvent2.STALL_ENDED)
                }
            }

            override fun onPlaylistChanged(playlistIndex: Int, playlist: List<ContentPlaybackRequest>) {
                updatePlaylist(playlistIndex, playlist)
            }

            override fun onPlaybackReset() {
                dispatchEvent(PlayerEvent2.VIDEO_SOURCE_LOAD_STARTED)
            }

            override fun onVolumeChanged(playerVolume: Float, deviceVolume: Int, isMuted: Boolean) {
                updateVolume(playerVolume, deviceVolume, isMuted)
            }

            // Sets isShowingAds, which decides how later callbacks are routed, and resets
            // isSourceLoaded until onContentChanged arrives. MediaSource2.None changes no flags
            // but can still start the lifecycle.
            override fun onPlaybackResourceChanged(playbackResource: MediaSource2, playlistInfo: AdPlaybackDefaults?) {
                when (playbackResource) {
                    is MediaSource2.Content -> {
                        playerInfo =
                            playerInfo.copy(
                                currentContentResource = playbackResource.contentResource,
                                entitlementToken = playbackResource.entitlementToken,
                            )

                        adState = adState.copy(isSourceLoaded = false, isShowingAds = false)

                        playbackState = playbackState.copy(mediaType = MediaType2.CONTENT)
                    }
                    is MediaSource2.Ad -> {
                        adState = adState.copy(isSourceLoaded = false, isShowingAds = true)

                        playbackState = playbackState.copy(mediaType = MediaType2.AD)
                    }
                    MediaSource2.None -> Unit
                }

                // LIFECYCLE_START is sent once per tracker state, after the media type update so
                // the payload already has it. resetState allows it to be sent again.
                if (!adState.isLifecycleStarted) {
                    adState = adState.copy(isLifecycleStarted = true)

                    dispatchEvent(PlayerEvent2.LIFECYCLE_START)
                }
            }

            override fun onPlaybackCompleted() {
                dispatchEvent(PlayerEvent2.STOP)
            }

            override fun onBitrateChanged(bitrate: Long) {
                // Don't update the bitrate while playing ads
                if (adState.isShowingAds) {
                    return
                }

                updateBitrate(bitrate)
            }

            // During ads, progress becomes the ad playback position with its own event. Otherwise
            // it becomes the content position.
            override fun onProgressChanged(progress: Long) {
                if (adState.isShowingAds) {
                    updatePlaybackPosition(progress)
                } else {
                    updateProgress(progress)
                }
            }

            // Seeks during ads are ignored. For content, only the target position is recorded.
            override fun onSeekTo(from: Long, to: Long) {
                if (adState.isShowingAds) {
                    return
                }

                updateProgress(to)
            }

            override fun onContentReleased(contentResource: ContentResource) {
                // Dispatch CONTENT_SWITCH when a different content replaces the current one
                playerInfo.currentContentResource?.contentId?.let { currentContentId ->
                    if (currentContentId != contentResource.contentId) {
                        dispatchEvent(PlayerEvent2.CONTENT_SWITCH)
                    }
                }

                // Also clears isLifecycleStopped and isLifecycleStarted, so events flow again
                // after an earlier error and a new LIFECYCLE_START can follow.
                resetState()

                playerInfo = playerInfo.copy(currentContentResource = contentResource)

                dispatchEvent(PlayerEvent2.LIFECYCLE_CREATE)
            }

            // ERROR and STOP are dispatched before the stopped flag is set. After that,
            // dispatchEvent drops everything until resetState.
            override fun onError(error: MetadataPlayerError) {
                handleError(error)
                dispatchEvent(PlayerEvent2.STOP)
                adState = adState.copy(isLifecycleStopped = true)
            }
        }

    /**
     * Forwards every ad SDK event to handleAdEvent.
     */
    private val adEventListener: AdEventListener =
        object : AdEventListener {
            override fun onEvent(event: ads4.AdEvent) {
                handleAdEvent(event)
            }
        }

    /**
     * Maps ad session callbacks one-to-one onto ad events without touching any snapshot state.
     */
    private val adSessionListener: AdPlaybackListener =
        object : AdPlaybackListener {
            override fun onPlaybackStarted() {
                dispatchEvent(AdEvent.AD_METADATA_PREPARATION_STARTED)
            }

            override fun onPlaybackStopped() {
                dispatchEvent(AdEvent.AD_SESSION_START_TRIGGERED)
            }

            override fun onPlaybackError() {
                dispatchEvent(AdEvent.AD_METADATA_PREPARATION_ENDED)
            }
        }

    /**
     * Most branches write the event's payload fields into adInfo before dispatching, so each event
     * carries its own ad data. Those fields stay in adInfo for later events until they are
     * overwritten or cleared.
     */
    private fun handleAdEvent(event: ads4.AdEvent) {
        when (event) {
            is ads4.AdEvent.Error -> {
                adInfo = adInfo.copy(adError = event.payload.error)

                dispatchEvent(AdEvent.AD_ERROR)

                // Clear the error so later events don't carry it
                adInfo = adInfo.copy(adError = null)
            }
            is ads4.AdEvent.AdRequested -> {
                applyAdPayload(event.payload)
                dispatchEvent(AdEvent.AD_SLOT_REQUESTED)
            }
            is ads4.AdEvent.AdBreakEmpty -> {
                applyAdBreak(event.payload)
                dispatchEvent(AdEvent.AD_ROLL_EMPTY)
            }
            is ads4.AdEvent.AdBreakStarted -> {
                applyAdBreak(event.payload)
                dispatchEvent(AdEvent.AD_ROLL_START)
            }
            ads4.AdEvent.AdBreakFinished -> dispatchEvent(AdEvent.AD_ROLL_END)
            is ads4.AdEvent.AdStarted -> {
                applyAdQuartile(event.payload)
                dispatchEvent(AdEvent.AD_BEGIN)
            }
            is ads4.AdEvent.AdFirstQuartile -> {
                applyAdQuartile(event.payload)
                dispatchEvent(AdEvent.AD_FIRST_QUARTILE)
            }
            is ads4.AdEvent.AdMidpoint -> {
                applyAdQuartile(event.payload)
                dispatchEvent(AdEvent.AD_MIDPOINT)
            }
            is ads4.AdEvent.AdThirdQuartile -> {
                applyAdQuartile(event.payload)
                dispatchEvent(AdEvent.AD_THIRD_QUARTILE)
            }
            is ads4.AdEvent.AdFinished -> {
                // adInfo is cleared before AD_COMPLETE, so the complete event carries empty ad
                // info.
                adInfo = AdInfoPayload()

                // Example: LoadAdSource A, then B, gives (A, B). The first AdFinished gives (null,
                // B), keeping B for the ad being loaded. The next AdFinished gives (null, null).
                adSourceHolder =
                    if (adSourceHolder.previousAdSource == null) {
                        AdSourceHolder()
                    } else {
                        adSourceHolder.copy(previousAdSource = null)
                    }

                dispatchEvent(AdEvent.AD_COMPLETE)
            }
            is ads4.AdEvent.AdImpression -> {
                applyAdQuartile(event.payload)
                dispatchEvent(AdEvent.AD_IMPRESSION)
            }
            is ads4.AdEvent.AdSkipped -> {
                applyAdPayload(event.payload)
                dispatchEvent(AdEvent.AD_OMIT)
            }
            is ads4.AdEvent.LoadAdSource -> {
                logger.w {
                    "MediaPlayer Event: eventName= onLoadAdSource, payload= ${event.payload}"
                }

                // Shifts the current source into previous, so the older ad's finish does not
                // discard the newly loaded source.
                adSourceHolder =
                    adSourceHolder.copy(
                        previousAdSource = adSourceHolder.currentAdSource,
                        currentAdSource = event.payload,
                    )

                applyAdSource(event.payload)

                dispatchEvent(AdEvent.AD_LOADING)
            }
            is ads4.AdEvent.AdUnfilled -> {
                applyAdUnfilled(event.payload)
                dispatchEvent(AdEvent.AD_UNFILLED)
            }
            is ads4.AdEvent.LoadContent -> dispatchEvent(AdEvent.PROCEED_WITH_CONTENT)
            is ads4.AdEvent.SdkInitialised, is ads4.AdEvent.PausedAdOverlayRequest -> {
                // Do nothing
            }
        }
    }

    /**
     * Returns every snapshot and flag to defaults. It is used on content release and on detach.
     */
    private fun resetState() {
        adState = PlayerStateData()
        playbackState = PlayerInfoPayload()
        playerInfo = ContentInfoPayload()
        adInfo = AdInfoPayload()
        adSourceHolder = AdSourceHolder()
    }

    /**
     * Updates only the break-level fields and leaves the per-ad fields from earlier events in
     * place.
     */
    private fun applyAdBreak(adBreakPayload: AdBreakPayload) {
        adInfo =
            adInfo.copy(
                adLoad = adBreakPayload.adLoad,
                adPodIndex = adBreakPayload.adPodIndex,
            )
    }

    private fun applyAdPayload(adPayload: AdPayload) {
        adInfo =
            adInfo.copy(
                adLoad = adPayload.adLoad,
                adPodIndex = adPayload.adPodIndex,
                adIndex = adPayload.adIndex,
                adId = adPayload.adId,
                joynAdId = adPayload.joynAdId,
            )
    }

    /**
     * Every assignment goes through ?., so a null payload sets all listed player and ad fields to
     * null. Pod and ad indexes are converted with toInt.
     */
    private fun applyAdQuartile(adQuartilePayload: AdQuartilePayload?) {
        playbackState =
            playbackState.copy(
                duration = adQuartilePayload?.let(AdQuartilePayload::getStartTimeMs),
                position = adQuartilePayload?.let(AdQuartilePayload::getEndTimeMs),
            )

        adInfo =
            adInfo.copy(
                adLoad = adQuartilePayload?.adLoad,
                adPodIndex = adQuartilePayload?.adPodIndex?.toInt(),
                adIndex = adQuartilePayload?.adIndex?.toInt(),
                adId = adQuartilePayload?.adId,
                joynAdId = adQuartilePayload?.platformAdId,
                assetUri = adQuartilePayload?.assetUri,
                bundle = adQuartilePayload?.bundle,
                descriptionUrl = adQuartilePayload?.descriptionUrl,
                limitAdTrackingEnabled = adQuartilePayload?.limitAdTrackingEnabled,
            )
    }

    /**
     * A null payload likewise clears each listed field, including adError.
     */
    private fun applyAdUnfilled(adUnfilledPayload: AdUnfilledPayload?) {
        adInfo =
            adInfo.copy(
                adLoad = adUnfilledPayload?.adLoad,
                adPodIndex = adUnfilledPayload?.adPodIndex,
                adError = adUnfilledPayload?.adError,
                adIndex = adUnfilledPayload?.adIndex,
                adId = adUnfilledPayload?.adId,
                joynAdId = adUnfilledPayload?.platformAdId,
            )
    }

    /**
     * Leaves adLoad and adId as they were. It runs both on LoadAdSource and again when the ad
     * content loads.
     */
    private fun applyAdSource(adSourcePayload: LoadAdSourcePayload) {
        adInfo =
            adInfo.copy(
                adPodIndex = adSourcePayload.adPodIndex,
                adIndex = adSourcePayload.adIndex,
                joynAdId = adSourcePayload.joynAdId,
                startTime = adSourcePayload.startTime,
                mediaFile = adSourcePayload.mediaFile,
                adMetadata = adSourcePayload.adMetadata,
            )
    }

    private fun updatePlaybackPosition(progress: Long) {
        adInfo =
            adInfo.copy(
                adPlaybackPosition = progress,
            )

        dispatchEvent(AdEvent.AD_PLAYBACK_POSITION_CHANGE)
    }

    private fun updateBitrate(bitrate: Long) {
        playerInfo = playerInfo.copy(bitrate = bitrate)
    }

    /**
     * The payload is built from the fields at call time, so callers update state before calling.
     * Once isLifecycleStopped is set, every event is dropped without logging.
     */
    private fun dispatchEvent(event: PlayerEventType) {
        if (adState.isLifecycleStopped) {
            return
        }

        val payload =
            MediaEventPayload(
                contentInfoPayload = playerInfo,
                adInfoPayload = adInfo,
                playerInfoPayload = playbackState,
            )

        logger.w {
            "MediaPlayer Event: eventName= $event, eventPayload= $payload, PlayerConstants= ${PlayerInfo.playerDefaults}"
        }

        mediaEventListener.onEvent(event, payload)
    }

    /**
     * errorStacktrace is null when the error has no cause. errorPayload stays in playerInfo for
     * all later events until resetState.
     */
    private fun handleError(error: PlayerError) {
        playerInfo =
            playerInfo.copy(
                errorPayload =
                ErrorPayload(
                    errorCode = error.code,
                    errorType = error.type,
                    errorMessage = error.message,
                    errorStacktrace = error.cause?.stackTraceToString(),
                ),
            )

        dispatchEvent(PlayerEvent2.ERROR)
    }

    /**
     * Playlist changes during ads are ignored. playlistLength is taken from the list itself, so an
     * empty playlist gives 0.
     */
    private fun updatePlaylist(playlistIndex: Int, playlist: List<ContentPlaybackRequest>) {
        if (adState.isShowingAds) {
            return
        }

        playerInfo =
            playerInfo.copy(
                playlist = playlist,
                playlistIndex = playlistIndex,
                playlistLength = playlist.size,
            )
    }

    /**
     * Sets the content position and emits POSITION_CHANGE. It is used for progress, seeks and live
     * window changes outside ads.
     */
    private fun updateProgress(progress: Long) {
        playbackState = playbackState.copy(position = progress)

        dispatchEvent(PlayerEvent2.POSITION_CHANGE)
    }

    /**
     * Reports a volume change even when the values are the same as before.
     */
    private fun updateVolume(playerVolume: Float, deviceVolume: Int, isMuted: Boolean) {
        playbackState =
            playbackState.copy(
                playerVolume = playerVolume,
                deviceVolume = deviceVolume,
                isMuted = isMuted,
            )

        dispatchEvent(PlayerEvent2.VOLUME_CHANGE)
    }

    /**
     * Registers all three listeners. The player listener is added with addFirst, and without an ad
     * SDK only the ad events from that source are missing.
     */
    fun attach() {
        playerStateListenerHolder.addFirst(playerEventListener)
        adSdk?.addListener(adEventListener)
        adSessionEventListenerHolder.addListener(adSessionListener)
    }

    /**
     * Unregisters the listeners and then resets state, so a later attach starts with fresh
     * snapshots and lifecycle flags.
     */
    fun detach() {
        playerStateListenerHolder.remove(playerEventListener)
        adSdk?.removeListener(adEventListener)
        adSessionEventListenerHolder.removeListener(adSessionListener)
        resetState()
    }
}
