package app.util

/** The base URLs of the player's services for the current environment ([app.player.UrlConfig]). */
interface NetworkClient {
    fun entitlementBaseUrl(): String

    fun concurrentStreamingBaseUrl(): String

    fun eventCollectorBaseUrl(): String

    fun playbackApiBaseUrl(): String

    fun someQueryBaseUrl(): String

    fun heartbeatBaseUrl(): String
}
