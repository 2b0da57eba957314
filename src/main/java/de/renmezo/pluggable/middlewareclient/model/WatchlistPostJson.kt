/*
 * Pairs an id with a playback position, the same two fields that WatchlistDataJson starts with.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class WatchlistPostJson(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("playbackPosition")
    val playbackPosition: Long
)
