/*
 * Checks with a concurrent-stream service, at an interval the service sets, whether this playback
 * may go on, driven by the player's progress callbacks. After addListener registers the listener,
 * each progress tick starts a check only if the interval has passed and no check is running. The
 * check runs on the IO dispatcher, and its result is handled on the main dispatcher. A terminated
 * response stops playback and reports an error, while a failed call is passed on only as a
 * non-interrupting error. onPlaybackCompleted unregisters the listener, which stops further
 * checks.
 */
package ads.player

import app.model.ConcurrentStream
import app.model.ConcurrentStreamSource
import app.model.OmniPlayerErrorSource
import app.model.featureLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.error.NonInterruptingErrorNotifier
import player.error.NonInterruptingPlayerError
import player.error.PlayerErrorType
import player.error.TypedPlayerError

class ConcurrentStreamWatcher internal constructor(
    private val concurrentStreamService: ConcurrentStreamSource,
    private val nonInterruptingErrorReporter: NonInterruptingErrorNotifier?,
    private val playback: Playback,
    private val playerStateListenerHolder: PlaybackCallbackDispatcher,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) {
    private val logger by featureLogger()
    /**
     * Starts at zero, so the first progress tick usually starts a check at once, because the
     * elapsed time then equals the whole current epoch time.
     */
    private var lastCheckTime = 0L

    /**
     * Cleared on the IO dispatcher but read from the progress callback, so writes must be visible
     * across threads.
     */
    @Volatile
    private var checking = false

    private val playerListener = object : PlaybackCallbacks {
        override fun onProgressChanged(progress: Long) {
            if (!isCheckDue()) return
            // The time is stamped when a check starts, not when it ends: with a 30000 ms interval,
            // a check begun at 0 lets the next one start at 30000 even if the call took 5000 ms.
            lastCheckTime = System.currentTimeMillis()
            checking = true
            scope.launch(ioDispatcher) {
                try {
                    val result = concurrentStreamService.checkConcurrentStream()
                    withContext(mainDispatcher) { handleResult(result) }
                } finally {
                    // Cleared in finally so that a thrown call or a cancelled coroutine does not
                    // block every later check.
                    checking = false
                }
            }
        }
    }

    private fun handleResult(result: Result<ConcurrentStream>) {
        result.getOrNull()?.let { response ->
            logger.w { "ConcurrentStream Success: $response" }
            if (response.terminated) {
                playback.stopPlayback()
                val error = TypedPlayerError(
                    type = PlayerErrorType.CONCURRENT_STREAM,
                    message = response.terminationReason,
                )
                playback.reportError(error)
            }
        }
        result.exceptionOrNull()?.let { exception ->
            logger.w { "ConcurrentStream Error: $exception" }
            // Wrap foreign exceptions so they carry the concurrent-stream error type
            val typed = exception as? TypedPlayerError
                ?: TypedPlayerError(
                    type = PlayerErrorType.CONCURRENT_STREAM,
                    message = exception.message ?: "Unknown error",
                    cause = exception,
                )
            // The reporter is optional, and when it is null a failed check is only logged.
            nonInterruptingErrorReporter?.dispatchError(
                NonInterruptingPlayerError(
                    message = typed.message,
                    source = OmniPlayerErrorSource,
                    code = typed.code,
                    cause = typed.cause
                )
            )
        }
    }

    private fun isCheckDue(): Boolean {
        if (checking) return false
        val now = System.currentTimeMillis()
        val interval = concurrentStreamService.checkIntervalMillis
        // With lastCheckTime 10000 and interval 30000, a tick at 39999 is skipped and a tick at
        // 40000 starts a check.
        return now - lastCheckTime >= interval
    }

    fun addListener() {
        playerStateListenerHolder.add(playerListener)
    }

    fun onPlaybackCompleted() {
        playerStateListenerHolder.remove(playerListener)
    }
}
