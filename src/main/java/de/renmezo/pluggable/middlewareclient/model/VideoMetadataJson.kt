/*
 * Models the JSON that describes a video, which Jackson reads into nested classes: the video
 * itself, its tracking data and optional recommendations. Recommendations reuse this same class,
 * so each one can hold its own video, tracking and further recommendations. Every class skips JSON
 * keys it does not declare. The nullable properties are the ones that accept null.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class, not a data class, so its instances compare by identity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class VideoMetadataJson(
        @JsonProperty("video") val video: VideoJson,
        @JsonProperty("tracking") val tracking: TrackingJson,
        @JsonProperty("recommendations") val recommendations: List<VideoMetadataJson>?
) {

    /**
     * titles is read as a string-to-string map. tvShow here refers to the outer TvShowJson, which
     * has a titles map and a numeric channelId.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class VideoJson(
            @JsonProperty("id") val id: String,
            @JsonProperty("subType") val subType: String?,
            @JsonProperty("titles") val titles: Map<String, String>,
            @JsonProperty("images") val images: List<ImageJson>,
            @JsonProperty("duration") val duration: Long,
            @JsonProperty("metadata") val metadataJson: MetadataJson,
            @JsonProperty("productPlacement") val productPlacement: Boolean,
            @JsonProperty("tvShow") val tvShow: TvShowJson?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    class TvShowJson(
            @JsonProperty("titles") val titles: Map<String, String>,
            @JsonProperty("channelId") val channelId: Int
    )

    /**
     * Inside this class, TvShowJson resolves to the nested class below rather than the outer one,
     * because the closer nested name wins.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class TrackingJson(
            @JsonProperty("id") val id: String,
            @JsonProperty("title") val title: String,
            @JsonProperty("channel") val channel: String?,
            @JsonProperty("channelId") val channelId: Int,
            @JsonProperty("type") val type: String,
            @JsonProperty("webExclusive") val webExclusive: Boolean,
            @JsonProperty("genres") val genres: List<String>?,
            @JsonProperty("duration") val duration: Int?,
            @JsonProperty("tvShow") val tvShow: TvShowJson?,
            @JsonProperty("episode") val episode: EpisodeJson?,
            @JsonProperty("buzzContent") val buzzContent: Boolean?,
            @JsonProperty("adfree") val adfree: Boolean,
            @JsonProperty("url") val url: String?,
            @JsonProperty("agofCode") val agofCode: String,
            @JsonProperty("visibilityStart") val visibilityStart: Long?,
            @JsonProperty("copyright") val copyright: String?,
            @JsonProperty("primaryAirdateBrand") val primaryAirdateBrand: String?
    ) {

        // Unlike the outer TvShowJson, every field here is optional.
        @JsonIgnoreProperties(ignoreUnknown = true)
        class TvShowJson(
                @JsonProperty("id") val id: String?,
                @JsonProperty("promamsId") val promamsId: String?,
                @JsonProperty("title") val title: String?
        )

        @JsonIgnoreProperties(ignoreUnknown = true)
        class EpisodeJson(
                @JsonProperty("promamsId") val promamsId: String?
        )
    }
}
