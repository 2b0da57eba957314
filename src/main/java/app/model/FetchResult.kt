package app.model

import de.ixviren.omniplayer.error.PlayerError

/**
 * Result of a fetch: either the fetched data or a player error
 */
sealed class FetchResult<out T> {
    /**
     * Plain class, so Success is compared by reference, unlike the data class Error.
     */
    class Success<out T>(val data: T) : FetchResult<T>()
    data class Error(val error: PlayerError) : FetchResult<Nothing>()
}
