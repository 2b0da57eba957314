/*
 * Carries a PlaybackError as the cause of a JoynError result.
 */
package de.ixviren.playback.source

import de.ixviren.foundation.result.JoynError
import playback.source.PlaybackError

data class SourceFetchingErrorResult(
    override val cause: PlaybackError,
) : JoynError
