package joyn.playback

/**
 * Provides the base URLs used by the player.
 */
interface JoynBaseUrlProvider {
    /**
     * Base URL used by [EntitlementPlayoutSource] to create the playout API.
     */
    fun getBaseUrl(): String

    /**
     * Base URL used to create the concurrent stream context.
     */
    fun getApiBaseUrl(): String
}
