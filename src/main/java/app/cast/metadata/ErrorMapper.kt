/*
 * Contract for mapping a failure on a playback request to a playback error state.
 */
package app.cast.metadata

import cast.player.PlaybackState
import cast.request.PlaybackIdentifier
import de.ixviren.foundation.result.JoynError

interface ErrorMapper {
    fun mapError(
        request: PlaybackIdentifier,
        error: JoynError
    ): PlaybackState.ErrorState
}
