/*
 * Error handler that claims live-stream bad-HTTP-status errors whose innermost cause is an invalid
 * response code and whose video URL contains a fixed substring.
 */
package ads.player

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import media.playback.payload.StreamType

/**
 * Handles MediaTailor HTTP status errors on live streams.
 */
class LiveMediaTailorErrorPolicy : ErrorHandler {

    override fun shouldHandle(errorContext: PlaybackErrorContext): Boolean {
        // Follows the cause chain to its end; with no cause the result is null, which fails the
        // check.
        val lastCause = generateSequence(errorContext.error.cause) { it.cause }.lastOrNull()

        return errorContext.streamType == StreamType.Live &&
            errorContext.error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS &&
            lastCause is HttpDataSource.InvalidResponseCodeException &&
            errorContext.videoUrl.contains("mediatailor-v3.lar-prd")
    }

    /**
     * Priority 1, far below BehindLiveWindowPolicy's Int.MAX_VALUE.
     */
    override val priority: Int
        get() = 1
}
