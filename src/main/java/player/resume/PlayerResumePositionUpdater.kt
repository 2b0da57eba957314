package player.resume

import app.coroutines.atomicDelegate
import app.logging.untaggedLogger
import asset.model.AdState
import asset.model.PlaybackMode
import asset.model.PlaybackProperties
import asset.model.PlaybackState
import asset.model.PlayerAction
import asset.model.PlayerEvent2
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import resume.ResumeManager
import kotlin.math.abs

/**
 * Tracks the playback position of on-demand content and flushes it to the resume manager
 * on content changes, ads, pauses, errors, the end of the content and destroy.
 */
internal class PlayerResumePositionUpdater(
    private val resumeManager: ResumeManager,
    private val scope: CoroutineScope
) : PlayerListener {

    private val logger by untaggedLogger()

    /**
     * These are written from the collecting coroutine and from async update failures, and read in
     * listener callbacks.
     */
    private var latestPositionData by atomicDelegate<PositionData?>(null)
    private var lastFlushedPositionData by atomicDelegate<PositionData?>(null)

    private var positionJob: Job? = null

    private var currentContent: PlaybackState.OnDemand? = null
    private var adStarted = false
    private var onDemandPositionEnabled = false

    private data class PositionData(
        val videoId: String,
        val positionInSeconds: Long
    )

    private fun reset() {
        positionJob?.cancel()
        positionJob = null

        latestPositionData = null
        lastFlushedPositionData = null

        currentContent = null
    }

    private enum class TriggerReason {
        PAUSE, NO_LONGER_PLAYING_ON_DEMAND, CONTENT_CHANGED, AD_STARTED, ON_DEMAND_ENDED, DESTROYED, ERROR
    }

    private companion object {
        const val minDifferenceInSeconds = 5L
    }

    private fun flushPosition(trigger: TriggerReason) {
        latestPositionData?.let { capturedPositionData ->
            if (capturedPositionData == lastFlushedPositionData) {
                logger.logw { "[$trigger] Skipping flush of unchanged position data: ${capturedPositionData.positionInSeconds}" }
                return@let
            }

            // Positions of the same video closer than minDifferenceInSeconds are not sent. For
            // example, with 100s last flushed, 103s is skipped and 105s is sent. A different video
            // is always sent.
            lastFlushedPositionData?.also { lastFlushed ->
                if (lastFlushed.videoId == capturedPositionData.videoId
                    && abs(capturedPositionData.positionInSeconds - lastFlushed.positionInSeconds) < minDifferenceInSeconds
                ) {
                    logger.logw { "[$trigger] Skipping flush of position ${capturedPositionData.positionInSeconds}s for video ${capturedPositionData.videoId}, difference to last flushed position is < ${minDifferenceInSeconds}s" }
                    return@let
                }
            }

            logger.logw { "[$trigger] RESUME-POSITION-UPDATE of ${capturedPositionData.videoId} to ${capturedPositionData.positionInSeconds}s" }
            // The flushed marker is set before the async update so repeated triggers skip this
            // position at once. The previous value is kept so a failed update can restore it and
            // let a later trigger retry.
            val previousFlushedPositionData = lastFlushedPositionData
            lastFlushedPositionData = capturedPositionData
            scope.launch {
                resumeManager.setResumePosition(capturedPositionData.videoId, capturedPositionData.positionInSeconds.toInt())
                    .onFailure { // failure, reset flushed position to allow trying again
                        lastFlushedPositionData = previousFlushedPositionData
                    }
            }
        }
    }

    // handle explicit events such as "onDemandAssetEnded"
    override fun onEvent(event: PlayerEvent2) {
        when (event) {
            is PlayerEvent2.OnDemandAssetEnded -> {
                flushPosition(TriggerReason.ON_DEMAND_ENDED)
                // Order matters: flush reads latestPositionData, which reset clears.
                reset()
            }
            else -> {
                // no-op
            }
        }
    }

    // handle any content-changes that happen via content requests from player
    // and "note down" the latest position as an interim until it is flushed
    override fun onViewState(state: PlayerPlaybackState) {
        val content = (state.asset as? PlaybackState.OnDemand)
        if (!onDemandPositionEnabled || content == null) {
            // Flush only when content was being tracked. The reset still runs every time, so a
            // stale job cannot keep writing positions.
            currentContent?.let { flushPosition(TriggerReason.NO_LONGER_PLAYING_ON_DEMAND) }
            reset()
            return
        }

        adStarted = state.ads is AdState.AdRunning

        if (adStarted) {
            // flush the position before the ad and stop tracking
            flushPosition(TriggerReason.AD_STARTED)
            // Only the tracking job stops; latestPositionData is kept. Because the job is then
            // inactive, tracking restarts on the next non-ad view state.
            positionJob?.cancel()
            return
        }

        // On an asset switch, the old video's position must be flushed before reset clears it, and
        // before currentContent is replaced.
        currentContent?.let { previousContent ->
            if (previousContent.asset.id != content.asset.id) {
                // need to flush the position data of currentContent if we had sent any
                flushPosition(TriggerReason.CONTENT_CHANGED)

                // reset all job state
                reset()
            }
        }

        // track the current playing content
        currentContent = content

        // we're already tracking progress
        positionJob?.takeIf { it.isActive }?.also { return }

        logger.logw { "Starting position tracking for asset ${content.asset.id}" }
        // observe progress for this content and keep track of the latest known position so we can safely persist later
        positionJob = scope.launch {
            // Zero elapsed seconds are dropped, so a restart at 0 never overwrites a known
            // position.
            content.progress
                .mapNotNull { playerState ->
                    playerState.elapsedTime.inWholeSeconds
                        .takeIf { it > 0 }
                }
                .collect {
                    latestPositionData = PositionData(
                        videoId = content.asset.id,
                        positionInSeconds = it
                    )
                }
        }
    }

    override fun onPlayerState(state: PlayerState) {
        when (state) {
            PlayerState.DestroyedState -> {
                // flush any pending position upon destroy
                flushPosition(TriggerReason.DESTROYED)
                reset()
            }
            is PlayerState.PausedState -> {
                // flush any pending position upon pause
                flushPosition(TriggerReason.PAUSE)
            }
            is PlayerState.ErrorState -> {
                flushPosition(TriggerReason.ERROR)
            }
            else -> {
                // no-op
            }
        }
    }

    // the playback metadata tells whether positions of the content are to be reported
    override fun onAction(action: PlayerAction) {
        val metaData = when (action) {
            is PlayerAction.StartPlayback -> action.request.assetMetadata
            is PlayerAction.PreparePlayback -> action.request.assetMetadata
            is PlayerAction.UpdateMetadata -> action.assetMetadata
            else -> return
        }

        // Both properties must match. When this turns false, the next view state flushes and stops
        // tracking.
        onDemandPositionEnabled =
            metaData.getProperty(PlaybackProperties.PlaybackProperty.REPORTS_POSITION_UPDATES) == true &&
            metaData.getProperty(PlaybackProperties.PlaybackProperty.CONTENT_TYPE) == PlaybackMode.OnDemand.value
    }
}
