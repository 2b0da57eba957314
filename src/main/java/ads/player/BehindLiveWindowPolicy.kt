/*
 * Error handler that claims playback errors whose direct cause is a BehindLiveWindowException.
 */
package ads.player

import androidx.media3.exoplayer.source.BehindLiveWindowException

/**
 * Handles [BehindLiveWindowException].
 */
class BehindLiveWindowPolicy : ErrorHandler {

    override fun shouldHandle(errorContext: PlaybackErrorContext): Boolean {
        return errorContext.error.cause is BehindLiveWindowException
    }

    /**
     * Int.MAX_VALUE is the largest priority any handler can return.
     */
    override val priority: Int
        get() = Int.MAX_VALUE
}
