/*
 * Retries failed media loads with no retry cap and a linear backoff, but gives up at once on
 * errors judged fatal, since returning C.TIME_UNSET makes Media3 surface the error.
 */
package de.renmezo.oasisplayer.player

import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import kotlin.ranges.coerceAtMost

class PlayerLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

    companion object {
        /**
         * HTTP 4xx, parse failures, malformed URLs and missing files count as fatal; HTTP 5xx and
         * other IO errors do not.
         */
        private fun isFatalCause(t: Throwable): Boolean = when {
            t is ParserException -> true
            t is MalformedURLException -> true
            t is FileNotFoundException -> true
            t is Loader.UnexpectedLoaderException -> true
            t is HttpDataSource.InvalidResponseCodeException && t.responseCode in 400..499 -> true
            else -> false
        }

        fun isFatal(exception: IOException): Boolean {
            // Only the exception and its direct cause are checked, not deeper causes.
            return isFatalCause(exception) || isFatalCause(exception.cause ?: return false)
        }
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int = Int.MAX_VALUE

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val exception = loadErrorInfo.exception
        // For non-fatal errors the delay is 1000 ms per earlier failure, capped at 5000, so error
        // 1 retries at once and error 4 waits 3000 ms.
        return if (isFatal(exception)) {
            C.TIME_UNSET
        } else {
            (1000 * (loadErrorInfo.errorCount - 1).toLong()).coerceAtMost(5_000)
        }
    }
}
