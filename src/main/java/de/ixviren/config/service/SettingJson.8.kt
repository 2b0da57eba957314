package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SettingJson(
    private val player: PlayerJson? = null,
) {

    /**
     * A null here means the key was absent or explicitly null in the JSON.
     */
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
        val maxBufferMs: Int? = null,
    )

    @Keep
    @Serializable
    data class PlayerJson(
        val url: String? = null,
        val config: PlayerConfigJson? = null,
    )
}
