/*
 * Computes the retry delay for failed loads and never caps the number of retries. For a v_2.c_2
 * error it reads the player state from playerStateProvider on each call and moves the
 * errorCountAtBufferingStart baseline. It then logs the decision and returns a delay from
 * getRetryDelayMs.
 */
package ok

import kotlin.math.min
import kotlin.math.pow

import tp.t_2
import tp.v_2
import tp.x_2

class PlayerStateRetryPolicy(
    private val playerStateProvider: () -> Int
) : t_2() {
    private var errorCountAtBufferingStart = 0

    /**
     * Int.MAX_VALUE for every data type, matching the logged note that the configured retry count
     * is ignored.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int) = Int.MAX_VALUE

    override fun a(loadErrorInfo: x_2.a_2): Long {
        val exception = loadErrorInfo.c
        if (exception !is v_2.c_2) {
            // Any other exception type gets this fixed value and writes no log line.
            return -9223372036854775807L
        }

        val state = playerStateProvider()
        // 2 is the buffering state
        if (state == 2) {
            if (errorCountAtBufferingStart > loadErrorInfo.d) {
                // Reset error count that happened while buffering
                errorCountAtBufferingStart = loadErrorInfo.d
            }
        } else {
            // Outside state 2 the baseline follows d on every call, so a buffering phase starts
            // from the last value seen outside state 2. Inside state 2 the baseline can only move
            // down.
            errorCountAtBufferingStart = loadErrorInfo.d
        }

        val errorCountWhileBuffering = loadErrorInfo.d - errorCountAtBufferingStart
        // The sum always equals loadErrorInfo.d, so the delay depends on d alone.
        val retryDelay = getRetryDelayMs(errorCountAtBufferingStart.plus(errorCountWhileBuffering))
        br0.a_2.a.j(
            buildString {
                append("getRetryDelayMsFor() retryDelay ").append(retryDelay)
                append(" for errorCount : ").append(loadErrorInfo.d)
                append(", errorCountWhileBuffering : ").append(errorCountWhileBuffering)
                append(", nativePlayerConfig.retryCount IGNORED, infinite retries -> PAN-4794)")
                append(", exception : ").append(exception.javaClass.simpleName)
                append(" (").append(exception.message).append(')')
                append(",current playback state: ")
                append(getPlayerStateName(state))
            }
        )
        return retryDelay
    }

    private fun getPlayerStateName(state: Int): String {
        return when (state) {
            1 -> "STATE_IDLE"
            2 -> "STATE_BUFFERING"
            3 -> "STATE_READY"
            4 -> "STATE_ENDED"
            else -> "UNKNOWN"
        }
    }

    private fun getRetryDelayMs(errorCount: Int): Long {
        if (errorCount == 1) {
            // return 0 for the first retry
            return 0L
        }
        // Backoff in ms: counts 2, 3, 4 and 5 give 1000, 2000, 4000 and 8000, and higher counts
        // are capped at 8000. A count of 0 gives 2^-2 = 0.25, truncated to 0.
        return min(8L, 2.0.pow(errorCount - 2).toFloat().toLong()) * 1000
    }
}
