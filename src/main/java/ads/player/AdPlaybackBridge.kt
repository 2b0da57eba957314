package ads.player

import ads4.AdPlaybackError
import ads4.PlayerEvent2 as AdPlayerEvent
import ads4.PlayerController
import ads4.logger
import app.model.LoadState
import app.model.MediaSource2
import app.model.PlaybackContent
import app.model.PlaybackFlows
import app.model.PlayerEvent2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * AdPlaybackBridge synchronizes playback events between the Ad SDK and with other app components
 *
 * This component listens to playback commands and adapts them into `AdPlayerEvent` interpretable by Ad SDK
 *
 * @property adSdk the playback supplier used to observe and command playback behavior
 * @property playerEventProvider the source of external playback events
 * @property playerMimeTypeMapper used to convert app-specific media mime types into Ad SDK compatible ones
 * @property scope the coroutine scope in which playback syncing jobs are launched.
 */
class AdPlaybackBridge(
    private val adSdk: PlayerController,
    private val playerEventProvider: PlaybackFlows,
    private val playerMimeTypeMapper: VideoMimeTypeMapper = VideoMimeTypeMapper(),
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

) {
    /**
     * Only one collecting job is kept. start() replaces it and stop() clears it.
     */
    private val logger by logger()
    private var playbackJob: Job? = null

    /**
     * Updates the ads player's media duration using the content's duration.
     *
     * @param playbackContent The current media content whose duration is used to set the ad SDK player timeline.
     */
    private fun handlePlaybackContent(playbackContent: PlaybackContent) {
        // A null duration is logged and the SetDuration dispatch is skipped.
        playbackContent.duration?.let {
            adSdk.dispatch(AdPlayerEvent.SetDuration(it))
        } ?: logger.logError { "duration is null, skipping event emission." }
    }

    /**
     * Handles completion of a media resource by notifying the ad SDK player that media finished playing.
     */
    private fun handlePlay() {
        adSdk.dispatch(AdPlayerEvent.Finished)
    }

    /**
     * Handles the pause event by dispatching a pause event to the ad SDK player.
     */
    private fun handlePause() {
        adSdk.dispatch(AdPlayerEvent.Paused)
    }

    /**
     * Handles a seek action by forwarding the target position to the ad SDK player.
     */
    private fun handleSeek(seekPosition: Long) {
        adSdk.dispatch(AdPlayerEvent.Seek(seekPosition))
    }

    /**
     * Loads a new playback resource, mapping its mime type via playerMimeTypeMapper.
     */
    private fun handlePlaybackResource(playbackResource: MediaSource2) {
        // Covers unknown subtypes and a missing source alike: both are logged and nothing is
        // dispatched.
        val source = when (playbackResource) {
            is MediaSource2.Content -> playbackResource.contentResource.source
            is MediaSource2.Ad -> playbackResource.videoSource
            else -> null
        } ?: run {
            logger.logError { "source is null, skipping event emission." }
            return
        }
        // The app mime type is mapped to the form the ad SDK accepts.
        adSdk.dispatch(AdPlayerEvent.SourcesLoaded(source.url, playerMimeTypeMapper.mapMimeType(source.mimeType)))
    }

    /**
     * Handles volume change events (including mute state) and dispatches the corresponding update.
     */
    private fun handlePlaybackProgress(event: PlayerEvent2.VolumeChange) {
        adSdk.dispatch(AdPlayerEvent.VolumeChange(event.playerVolume, event.isMuted))
    }

    /**
     * Collects load state events and dispatches loaded playback resources via adSdk.
     */
    private suspend fun collectPlayerEvents() {
        // Only ResourceLoaded is forwarded; other load states are ignored.
        playerEventProvider.seekInstants
            .collect {event ->
                when(event) {
                    is LoadState.ResourceLoaded -> handlePlaybackResource(event.playbackResource)
                    else -> Unit
                }
        }
    }

    /**
     * Collects commands received through the command flow and dispatches corresponding actions via adSdk.
     */
    private suspend fun collectPlaybackCommands() {
        playerEventProvider.events.collect { event ->
             when (event) {
                is PlayerEvent2.Prepared -> handlePlaybackContent(event.playbackContent)
                is PlayerEvent2.Ended -> handlePlay()
                // Pause and Close are singletons matched by equality, not by type.
                PlayerEvent2.Pause -> handlePause()
                is PlayerEvent2.ProgressChange -> adSdk.dispatch(AdPlayerEvent.PositionChange(event.progress))
                is PlayerEvent2.SeekToPosition -> handleSeek(event.to)
                is PlayerEvent2.VolumeChange -> handlePlaybackProgress(event)
                is PlayerEvent2.Error -> adSdk.dispatch(
                    AdPlayerEvent.Error(
                        AdPlaybackError(
                            type = event.playerError.type.toAdErrorType(),
                            message = event.playerError.message,
                            stackTrace = event.playerError.cause?.stackTraceToString()
                        )
                    )
                )
                PlayerEvent2.Released -> {
                    adSdk.dispatch(AdPlayerEvent.Close)
                    adSdk.state
                }
                else -> Unit
            }
        }
    }

    /**
     * Starts the coroutine that listens to the shared playback flows and forwards them to the ad SDK player.
     */
    fun start() {
        // Cancels any running job first, so repeated calls never leave two collectors dispatching
        // the same events.
        stop()
        playbackJob = scope.launch {
            // Both collectors run as children of one job. A failure in either ends both and lands
            // here.
            runCatching {
                awaitAll(
                    async { collectPlaybackCommands() },
                    async { collectPlayerEvents() })
            }.onFailure {  error ->
                if (error !is CancellationException) {
                    // Cancellation from stop() is expected and is not logged. The default scope
                    // uses SupervisorJob, so a failed job leaves the scope usable for a later
                    // start().
                    logger.logInfo(error) { "Error occurred while listening events" }
                }
            }

        }
    }

    /**
     * stops listening for playback events if active.
     */
    fun stop() {
        // Cancelling stops both collectors, since they are children of this job.
        playbackJob?.cancel()
        playbackJob = null
    }
}

/** The error's type as the ad SDK's playback error names it: the type's wire value. */
private fun player.error.PlayerErrorType.toAdErrorType(): String = value
