/*
 * Keeps one PlaybackSession in a mutable companion field. init replaces that field with a new
 * session built from a context and token, and isInitialized only checks that the field is
 * non-null.
 */
package video.playback

import android.content.Context
import player.control.AdError
import player.control.AdSessionEventListenerHolder

class PlaybackSession(context: Context, private val videoPlaybackToken: String) {

    private val context: Context = context

    /**
     * Built once at construction from the context and a listener holder that wraps the token. The
     * private setter stops outside code from swapping it.
     */
    var client: AdError = AdError(context, AdSessionEventListenerHolder(videoPlaybackToken))
        private set

    companion object {

        var instance: PlaybackSession? = null

        @JvmStatic
        fun isInitialized(): Boolean {
            return instance != null
        }

        @JvmStatic
        fun init(context: Context, videoPlaybackToken: String) {
            // Each call discards any earlier instance.
            instance = PlaybackSession(context, videoPlaybackToken)
        }
    }
}
