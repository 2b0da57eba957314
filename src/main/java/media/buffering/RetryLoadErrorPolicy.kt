package media.buffering

import kotlin.math.min
import kotlin.math.pow
import androidx.media3.datasource.HttpDataSource
import rn.d
import rn.f0_2
import rn.x_2

class RetryLoadErrorPolicy : x_2() {
    override fun b(loadErrorInfo: f0_2.c_2): Long {
        // Only these exception types get a retry delay, and never for 4xx response codes
        if (loadErrorInfo.c is HttpDataSource.HttpDataSourceException) {
            // HttpDataSource.HttpDataSourceException errors that are not HttpDataSource.InvalidResponseCodeException count as code 0, so they are always retried.
            val responseCode = if (loadErrorInfo.c is HttpDataSource.InvalidResponseCodeException) (loadErrorInfo.c as HttpDataSource.InvalidResponseCodeException).d else 0
            // Integer division maps 400..499 to 4.
            if (responseCode / 100 == 4) {
                // The same value is returned for non-matching exceptions.
                return -9223372036854775807L
            }
            val retryDelayMs = calculateRetryDelayMs(loadErrorInfo.d)
            br0.a_2.a.v(RetryLoadErrorPolicy::class.java.simpleName).j(
                ">> getRetryDelayMsFor() retryDelay $retryDelayMs for errorCount : ${loadErrorInfo.d}, exception : ${loadErrorInfo.c.javaClass.simpleName} (${loadErrorInfo.c.message})"
            )
            return retryDelayMs
        }
        return -9223372036854775807L
    }

    // No retry count limit; the retry delay decides when loading gives up
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return Int.MAX_VALUE
    }

    // First retry at once, then 1s, 2s, 4s, capped at 8s
    private fun calculateRetryDelayMs(errorCount: Int): Long {
        if (errorCount == 1) {
            return 0
        }
        // Example: errorCount 3 gives 2^1 = 2 seconds. errorCount 6 gives 2^4 = 16, capped to 8. A
        // count of 0 or less gives a fraction that truncates to 0.
        val count = min(MAX_RETRY_DELAY_SECONDS, 2.0.pow(errorCount - 2.toDouble()).toFloat().toLong())
        return count * 1000
    }

    companion object {
        private const val MAX_RETRY_DELAY_SECONDS = 8L
    }
}
