/*
 * Sealed base for this package's player errors, passing message and cause upward.
 */
package player.error

import de.ixviren.omniplayer.error.PlayerError

sealed class BasePlayerError(
    message: String?,
    cause: Throwable?,
) : PlayerError(message, cause)
