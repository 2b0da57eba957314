package app.catalog

import interactivity.EntitlementInfo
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
}
