/*
 * Holds event properties as a string-keyed map that readers see through the Map interface, while
 * builders add entries by PropertyKey id.
 */
package ad.measurement

/**
 * The given map is stored as is, so whoever passed it in can still change these properties.
 */
class ReadOnlyProperties(
    private val properties: MutableMap<String, Any?> = mutableMapOf(),
) : Map<String, Any?> by properties {
    /**
     * Several keys share an id: VIDEO_SOURCE and AD_SOURCE both use "source", and VIDEO_URL and
     * AD_URL both use "url", so setting one replaces the other's value.
     */
    enum class PropertyKey(val id: String) {
        ENTITLEMENT_TOKEN("entitlementToken"),
        DURATION("duration"),
        POSITION("position"),
        IS_LIVESTREAM("isLivestream"),
        IS_MUTED("isMuted"),
        MEDIA_TYPE("mediaType"),
        BITRATE("bitrate"),

        // Player
        PLAYER_ID("playerId"),
        PLAYER_VERSION("playerVersion"),

        // Asset
        CONTENT_RESOURCE("currentContentResource"),
        CONTENT_ID("contentId"),
        CONTENT_TYPE("contentType"),

        // Asset Metadata
        TITLE("title"),
        SUBTITLE("subtitle"),
        CONTENT_RESOURCE_METADATA("contentResourceMetadata"),
        INITIAL_POSITION("initialPosition"),

        // Common metadata
        ODC_ID("odcId"),
        BRAND_NAME("brandName"),
        EPISODE_ID("episodeId"),
        EPISODE_NUMBER("episodeNumber"),
        EPISODE_TITLE("episodeTitle"),
        EXTERNAL_TRACKING_ID("externalTrackingId"),
        GENRES("genres"),
        SEASON_NUMBER("seasonNumber"),
        SERIES_TITLE("seriesTitle"),
        TV_SHOW_ID("tvShowId"),

        // Video Source
        VIDEO_SOURCE("source"),
        VIDEO_URL("url"),
        MIME_TYPE("mimeType"),
        CDN("cdn"),

        // Volume
        VOLUME_STATE("volumeState"),
        PLAYER_VOLUME("playerVolume"),
        DEVICE_VOLUME("deviceVolume"),

        // Error
        ERROR_PAYLOAD("errorPayload"),
        ERROR_CODE("errorCode"),
        ERROR_MESSAGE("errorMessage"),

        // Ad
        AD("ad"),
        AD_CLICK_THROUGH_TARGET("clickThroughTarget"),
        AD_ID("id"),
        AD_SOURCE("source"),
        AD_URL("url"),
        AD_MIMETYPE("mimetype"),
        AD_ROLL_INDEX("rollIndex"),
        AD_ROLL_POSITION_WITHIN_ROLL("adPositionWithinRoll"),
        AD_ROLL_NAME("rollName"),
        AD_FETCHING_PAYLOAD("fetchingAd"),
        AD_FETCHING_POSITION_WITHIN_ROLL("positionWithinRoll"),
        AD_CURSOR("adCursor"),
        AD_POD_INDEX("adPodIndex"),
    }

    /**
     * Mutates this instance and returns it for chaining, so every holder of the same object sees
     * the new entry; a later call with the same key overwrites it, and a null value still creates
     * the key.
     */
    fun withProperty(
        key: PropertyKey,
        value: Any?,
    ): ReadOnlyProperties {
        properties[key.id] = value
        return this
    }

    /**
     * Equality and hashCode use only the map contents, so two instances built with the same
     * entries are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyProperties) return false
        return properties == other.properties
    }

    override fun hashCode(): Int = properties.hashCode()

    override fun toString(): String = properties.toString()
}
