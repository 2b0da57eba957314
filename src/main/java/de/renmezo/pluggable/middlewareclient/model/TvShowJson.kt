/*
 * Carries a TV show decoded from middleware JSON, with titles and short descriptions as
 * string-keyed maps, optional images and genres, and a links list. Only id, titles and links are
 * declared non-nullable.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key brand is read into the provider property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TvShowJson(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("titles")
    val titles: Map<String, String>,
    @JsonProperty("shortDescriptions")
    val shortDescriptions: Map<String, String>?,
    @JsonProperty("brand")
    val provider: String?,
    @JsonProperty("channelId")
    val channelId: Int?,
    @JsonProperty("images")
    val images: List<ImageJson>?,
    @JsonProperty("genres")
    val genres: List<GenreJson>?,
    @JsonProperty("links")
    val links: List<LinkJson>
)
