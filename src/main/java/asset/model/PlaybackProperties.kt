/*
 * Wraps a string-keyed map of playback metadata as a read-only Map, with all reads delegated to
 * it. Changes go through update, which copies the map into a builder, runs the caller's block on
 * it, and returns a new instance, leaving the receiver unchanged. The PlaybackProperty enum
 * supplies the string keys used by getProperty and by the builder's set. Equality and hashing
 * depend only on the wrapped map.
 */
package asset.model

class PlaybackProperties(
    private val properties: Map<String, Any?>,
) : Map<String, Any?> by properties {

    private fun toBuilder(): PlaybackPropertiesBuilder = PlaybackPropertiesBuilder(properties)

    override fun containsKey(key: String): Boolean = properties.containsKey(key)

    override fun get(key: String): Any? = properties[key]

    fun getProperty(key: PlaybackProperty): Any? = get(key.id)

    /**
     * Returns a copy of these properties with the changes made by [builder] applied.
     */
    fun update(builder: PlaybackPropertiesBuilder.() -> Unit): PlaybackProperties {
        // toBuilder copies the map, so edits made in the block never reach this instance.
        val propertiesBuilder = toBuilder()
        propertiesBuilder.builder()
        return propertiesBuilder.build()
    }

    /**
     * Two instances are equal when their maps hold the same key-value pairs, whatever concrete map
     * class each wraps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackProperties) return false
        return properties == other.properties
    }

    override fun hashCode(): Int = properties.hashCode()

    override fun toString(): String = "$properties"

    enum class PlaybackProperty(val id: String) {
        PLAYBACK_ID("playbackId"),
        ASSET_CONTENT_TYPE("assetContentType"),
        BRAND_CODE("brandCode"),
        BRAND_NAME("brand"),
        CANONICAL_URL("canonical_url"),
        CHANNEL_ID("channelId"),
        CHANNEL_NAME("channelName"),
        CONTENT_ID("contentId"),
        CONTENT_TYPE("contentType"),
        DURATION("duration"),
        EPISODE_ID("episodeId"),
        EPISODE_NUMBER("episodeNumber"),
        EPISODE_TITLE("episodeTitle"),
        EXTERNAL_TRACKING_ID("externalTrackingId"),
        GENRES("genres"),
        INITIAL_POSITION("initialPosition"),
        MIN_AGE_RATING("minAgeRating"),
        NIELSEN_ID("nielsenId"),
        ODC_ID("odcId"),
        REPORTS_POSITION_UPDATES("reportsPositionUpdates"),
        SEASON_NUMBER("seasonNumber"),
        SERIES_TITLE("seriesTitle"),
        PARENT_TITLE("parentTitle"),
        SUBTITLE("subtitle"),
        TITLE("title"),
        TV_SHOW_ID("tvShowId"),
        ;
    }

    class PlaybackPropertiesBuilder(
        initialProperties: Map<String, Any?>,
    ) {
        /**
         * Copying here means later set calls cannot alter the source map.
         */
        private val properties: MutableMap<String, Any?> = initialProperties.toMutableMap()

        constructor() : this(emptyMap())

        fun build(): PlaybackProperties {
            // toMap takes a snapshot, so set calls made after build leave the returned instance
            // unchanged.
            return PlaybackProperties(properties.toMap())
        }

        /**
         * Replaces any earlier value; a null value still leaves the key present, so containsKey
         * returns true.
         */
        fun set(key: PlaybackProperty, value: Any?): PlaybackPropertiesBuilder {
            properties[key.id] = value
            return this
        }
    }
}
