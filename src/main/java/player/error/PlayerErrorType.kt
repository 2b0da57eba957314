package player.error

/**
 * Each value is the constant's name in lowercase, e.g. PLAYBACK_DRM has "playback_drm".
 * EntitlementErrors always reports ENTITLEMENT_TOKEN.
 */
enum class PlayerErrorType(val value: String) {
    /**
     * Playback has some error.
     */
    PLAYBACK("playback"),

    /**
     * Playback has a DRM specific error.
     */
    PLAYBACK_DRM("playback_drm"),

    /**
     * No source was provided for playback.
     */
    PLAYBACK_NO_SOURCE_PROVIDED("playback_no_source_provided"),

    /**
     * Internal error.
     **/
    INTERNAL("internal"),

    /**
     * Player configuration error.
     */
    PLAYER_CONFIG("player_config"),

    /**
     * Error while fetching the source.
     **/
    SOURCE_FETCHER("source_fetcher"),

    /**
     * Indicates explicitly that the playback has failed because of a concurrent stream.
     */
    CONCURRENT_STREAM("concurrent_stream"),

    /**
     * Entitlement token error.
     * */
    ENTITLEMENT_TOKEN("entitlement_token"),

    /**
     * Indicates that the entitlement token is missing.
     */
    ENTITLEMENT_TOKEN_MISSING("entitlement_token_missing"),
}
