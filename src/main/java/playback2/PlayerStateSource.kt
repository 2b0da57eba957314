/*
 * Exposes the current playback content as a StateFlow that may hold null.
 */
package playback2

import cast.request.PlaybackContent
import kotlinx.coroutines.flow.StateFlow

interface PlayerStateSource {
    val content: StateFlow<PlaybackContent?>
}
