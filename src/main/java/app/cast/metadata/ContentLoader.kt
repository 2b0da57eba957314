/*
 * Contract for producing a Cast load result from an identifier or from content: after refreshing
 * it, after resolving it, or with a PIN, each call returning success or failure.
 */
package app.cast.metadata

import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import app.result.Result2 as CallResult

interface ContentLoader {
    suspend fun loadRequest(request: PlaybackIdentifier): CallResult<LoadContentResult>

    suspend fun loadContent(content: PlaybackContent): CallResult<LoadContentResult>
    suspend fun loadContentUnchecked(content: PlaybackContent): CallResult<LoadContentResult>
    suspend fun loadContentWithPin(content: PlaybackContent, pin: String): CallResult<LoadContentResult>
}
