/*
 * Favorite video as JSON: a required id and an optional video read from the key data.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class FavoriteVideoJson(
        @JsonProperty("id") val id: String,
        @JsonProperty("data") val video: VideoJson?)
