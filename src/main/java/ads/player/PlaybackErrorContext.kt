/*
 * Bundles a playback error with its stream type and URL for retry strategies.
 */
package ads.player

import androidx.media3.common.PlaybackException
import media.playback.payload.StreamType

data class PlaybackErrorContext(
    val error: PlaybackException,
    val streamType: StreamType,
    val videoUrl: String

)
