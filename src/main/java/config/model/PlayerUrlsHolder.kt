/*
 * Collects the base URLs for the player's services; each URL is nullable and may be absent on its
 * own.
 */
package config.model

data class PlayerUrlsHolder(
    val downloadUrl: String?,
    val entitlementBaseUrl: String?,
    val heartbeatBaseUrl: String?,
    val playbackApiBaseUrl: String?,
    val eventCollectorBaseUrl: String?,
    val somqueryBaseUrl: String?,
    val concurrentStreamingServiceBaseUrl: String?
)
