package joyn.playback

import player.error.EntitlementErrors

/**
 * Result of fetching a content token from an external source.
 *
 * @param T The token type
 */
sealed class TokenResult<out T> {
    /**
     * Token fetch was successful.
     */
    data class Success<T>(
        val token: T,
    ) : TokenResult<T>()

    /**
     * Token fetch failed with an error.
     */
    data class Error(
        val error: EntitlementErrors,
    ) : TokenResult<Nothing>()
}
