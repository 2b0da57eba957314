/*
 * Matches live-stream errors from a particular ad-stitching host and permits up to two retries.
 */
package ads.player

import androidx.media3.common.PlaybackException.ERROR_CODE_UNSPECIFIED
import media.playback.payload.StreamType

class MediaTailorErrorStrategy: ErrorHandler {

    override fun shouldHandle(errorContext: PlaybackErrorContext): Boolean {
        // Follows the cause chain from the error's direct cause; lastOrNull yields the deepest
        // cause, or null if there is none.
        val rootCause = generateSequence(errorContext.error.cause, { unwrapCause(it) }).lastOrNull()
        return errorContext.streamType == StreamType.Live &&
                errorContext.error.errorCode == ERROR_CODE_UNSPECIFIED &&
                rootCause is IndexOutOfBoundsException &&
                errorContext.videoUrl.contains("mediatailor-v3.lar-prd")
    }

    /**
     * Used by ErrorRetryLimiter as the retry cap, so a third matching error is not retried.
     */
    override val priority: Int
        get() = 2

    private fun unwrapCause(throwable: Throwable): Throwable? {
        return  throwable.cause
    }
}
