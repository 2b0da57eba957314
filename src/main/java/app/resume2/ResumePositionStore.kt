/*
 * Implements ResumeManager on top of ResumePositionApi and broadcasts successful writes to
 * observers. Reads go straight to the API. Writes run on ioScope, and each success updates a
 * per-video state flow and emits on two shared flows, one of which replays the latest value.
 * Callers pick one of those flows through observeUpdates. In both paths, failures are logged and
 * reported as ResumeFailure, and the Result2 is returned unchanged.
 */
package app.resume2

import app.catalog2.ResumePosition
import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReportSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2
import resume.ResumeManager
import java.util.concurrent.ConcurrentHashMap

internal class ResumePositionStore(
    private val dataSource: ResumePositionApi,
    private val ioScope: CoroutineScope,
    private val nonFatalReporter: NonFatalReportSink,
) : ResumeManager {
    private val logger by untaggedDelegate()

    /**
     * Replays the most recent position, so a new collector gets it immediately.
     */
    private val replayFlow = createFlow(replay = true)
    private val eventFlow = createFlow(replay = false)
    private val stateFlows = ConcurrentHashMap<String, MutableStateFlow<ResumePosition?>>() // key: videoId

    /**
     * A slow collector has room for 10 pending updates beyond the replay slot; an 11th unconsumed
     * update pushes out the oldest.
     */
    private fun createFlow(replay: Boolean) = MutableSharedFlow<ResumePosition>(
        replay = if (replay) 1 else 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * If two threads miss the map at the same time, putIfAbsent keeps only the first flow
     * inserted, and both callers get that same instance.
     */
    private fun getOrCreateState(videoId: String) =
        stateFlows[videoId] ?: MutableStateFlow<ResumePosition?>(null).let {
            val existing = stateFlows.putIfAbsent(videoId, it)
            existing ?: it
        }

    /**
     * tryEmit never waits for collectors because the buffers drop the oldest entry. Updates are
     * published one at a time, and the per-video state is updated before either shared flow emits.
     */
    private fun publishUpdate(position: ResumePosition) {
        synchronized(this) {
            getOrCreateState(position.videoId).update { position }
            eventFlow.tryEmit(position)
            replayFlow.tryEmit(position)
        }
        logger.logWarning { "Notified resume position update $position" }
    }

    /**
     * Fetched positions are not published to the flows; only successful writes reach observers.
     */
    override suspend fun getResumePosition(assetId: String): Result2<ResumePosition> {
        val result = dataSource.fetchResumePosition(assetId)
        result.onFailure {
            val errorMsg = "Error getting resume position of assetId $assetId"
            logger.logInfo { errorMsg }
            nonFatalReporter.report(ResumeFailure(errorMsg, it.cause))
        }

        return result
    }

    override fun observeUpdates(replay: Boolean): Flow<ResumePosition> {
        // Consecutive equal positions reach each collector only once, so saving the same value
        // twice emits once.
        return (if (replay) replayFlow else eventFlow).distinctUntilChanged()
    }

    override suspend fun setResumePosition(videoId: String, positionInSeconds: Int): Result2<ResumePosition> {
        // Runs on the io scope so the update finishes even if the caller is cancelled
        return ioScope.async {
            // A success is published before await returns, so observers may see it before the
            // caller does.
            val result = dataSource.updateResumePosition(videoId, positionInSeconds)
            result.onSuccess {
                logger.logWarning { "Resume position of video id $videoId set to $positionInSeconds, response: $it" }
                publishUpdate(it)
            }

            result.onFailure {
                val errorMessage = "Error setting resume position of video id: $videoId to $positionInSeconds seconds"
                logger.logInfo { errorMessage }
                nonFatalReporter.report(ResumeFailure(errorMessage, it.cause))
            }

            result
        }.await()
    }

    /**
     * Fire-and-forget: the result is discarded, but failures are still logged and reported inside
     * setResumePosition.
     */
    override fun saveResumePosition(videoId: String, positionInSeconds: Int) {
        ioScope.launch { setResumePosition(videoId, positionInSeconds) }
    }
}
