/*
 * Decides how Media3 retries failed loads, adding to DefaultLoadErrorHandlingPolicy. Parser,
 * malformed URL, file-not-found and unexpected loader errors are never retried, whether thrown
 * directly or as the cause. Other errors wait 1000 ms times (errorCount - 1), capped at
 * retryIntervalMs. With the 5000 ms interval, the short budget is 15000 ms and the long one 45000
 * ms.
 */
package ads.player

import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException

class LoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

    private val retryIntervalMs = 5 * 1000L
    private val shortTimeoutMs = 3 * retryIntervalMs.toInt()
    private val longTimeoutMs = 3 * shortTimeoutMs

    /**
     * Returning C.TIME_UNSET makes the error fatal. Otherwise, the first failure retries at once,
     * the third waits 2000 ms, and the seventh and later wait 5000 ms.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val exception = loadErrorInfo.exception
        return if (isUnrecoverable(exception)) {
            C.TIME_UNSET
        } else {
            (1000 * (loadErrorInfo.errorCount - 1).toLong()).coerceAtMost(retryIntervalMs)
        }
    }

    /**
     * Turns the time budgets into retry counts: live progressive media gets 45000 / 5000 = 9
     * retries, and every other data type gets 15000 / 5000 = 3.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int) = when (dataType) {
        C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE -> longTimeoutMs / retryIntervalMs
        else -> shortTimeoutMs / retryIntervalMs
    }.toInt()

    /**
     * Only the immediate cause is checked, not deeper nested causes.
     */
    private fun isUnrecoverable(exception: IOException) =
        isUnrecoverableError(exception) ||
            exception.cause?.let { isUnrecoverableError(it) } == true

    companion object {

        private fun isUnrecoverableError(error: Throwable) =
            error is ParserException ||
                error is MalformedURLException ||
                error is FileNotFoundException ||
                error is Loader.UnexpectedLoaderException
    }
}
