/*
 * Models three outcomes of a bookmark change: success with the new value, an error, or
 * authentication required with a Boolean flow.
 */
package app.bookmarks.model

import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.flow.Flow

sealed interface BookmarkResult {
    /**
     * Only Success gives true, so Error and AuthenticationRequired both read as not successful.
     */
    val isSuccess: Boolean
        get() = this is Success

    data class Success(val newBookmarkValue: Boolean) : BookmarkResult

    data class Error(val error: JoynError) : BookmarkResult

    data class AuthenticationRequired(val bookmarked: Flow<Boolean>) : BookmarkResult
}
