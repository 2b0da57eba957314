package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every section and field defaults to null, so a payload missing any key still decodes, and
 * callers must handle null for each value.
 */
@Keep
@Serializable
class SettingJson(
    val catalog: CatalogConfigJson? = null,
    val player: PlayerConfigJson? = null,
) {

    // Player service base URLs, network timeouts, watch time and buffer limits.
    @Keep
    @Serializable
    data class PlayerConfigJson(
        val entitlementBaseUrl: String? = null,

        val heartbeatBaseUrl: String? = null,

        val playbackApiBaseUrl: String? = null,

        val eventCollectorBaseUrl: String? = null,

        val somqueryBaseUrl: String? = null,

        val concurrentStreamingServiceBaseUrl: String? = null,

        val connectTimeout: Int? = null,

        val readTimeout: Int? = null,

        val somQueryIntegrationIds: SomQueryIntegrationId? = null,

        val watchTimeLimit: Int? = null,

        val maxBufferMs: Int? = null, )
}
