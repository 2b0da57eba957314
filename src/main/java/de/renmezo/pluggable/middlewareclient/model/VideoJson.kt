/*
 * Models a video from middleware JSON, together with two nested types that only it uses. A video
 * points to its show twice: by a tvShowId string and by an embedded tvShow object. That object
 * uses the nested, all-nullable TvShowJson rather than the top-level type of the same name.
 * Visibility windows arrive as a list, and DateDeserializer turns each endsAt value into a Date.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import de.renmezo.pluggable.middlewareclient.deserializer.DateDeserializer
import java.util.Date

/**
 * clipId is the only var property, so it can be reassigned after decoding; every other field is
 * fixed once the object is built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class VideoJson(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("titles")
    val titles: Map<String, String>,
    @JsonProperty("shortDescriptions")
    val shortDescriptions: Map<String, String>?,
    @JsonProperty("tvShow")
    val tvShow: TvShowJson?,
    @JsonProperty("tvShowId")
    val tvShowId: String?,
    @JsonProperty("clipId")
    var clipId: String,
    @JsonProperty("streamUrl")
    val streamUrl: String?,
    @JsonProperty("images")
    val images: List<ImageJson>,
    @JsonProperty("duration")
    val duration: Long,
    @JsonProperty("webExclusive")
    val webExclusive: Boolean,
    @JsonProperty("subType")
    val subType: String?,
    @JsonProperty("copyright")
    val copyright: String?,
    @JsonProperty("productPlacement")
    val productPlacement: Boolean,
    @JsonProperty("createdAt")
    val createdAt: Long,
    @JsonProperty("episode")
    val episode: EpisodeJson,
    @JsonProperty("links")
    val links: List<LinkJson>,
    @JsonProperty("visibilities")
    val visibilities: List<VisibilityJson>?
) {
    /**
     * Inside VideoJson this nested type shadows the top-level TvShowJson, so the tvShow property
     * binds here; it keeps only id, titles, brand as provider, channelId and genres.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class TvShowJson(
        @JsonProperty("id")
        val id: String?,
        @JsonProperty("titles")
        val titles: Map<String, String>?,
        @JsonProperty("brand")
        val provider: String?,
        @JsonProperty("channelId")
        val channelId: Int?,
        @JsonProperty("genres")
        val genres: List<GenreJson>?
    )

    /**
     * Holds the end of one visibility window; the raw endsAt value is converted by
     * DateDeserializer.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class VisibilityJson(
        @JsonProperty("endsAt")
        @JsonDeserialize(using = DateDeserializer::class)
        val endsAt: Date?
    )
}
