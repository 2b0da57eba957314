package app.catalog

import app.model2.EntitlementInfo
import app.model2.StreamType

/**
 * Fetches content entitlement information.
 */
interface ContentFetcher {
    /**
     * Fetches entitlement information for the given content.
     *
     * @param contentId The unique identifier of the content
     * @param contentType The type of stream (LIVE or VOD)
     * @return Result containing the entitlement information or an error
     */
    suspend fun fetchContent(contentId: String, contentType: StreamType): Result<EntitlementInfo>

    /** [fetchContent] under the name the deep-link screen calls it by. */
    suspend fun fetchEntitlementInfo(contentId: String, streamType: StreamType): Result<EntitlementInfo> =
        fetchContent(contentId, streamType)
}
