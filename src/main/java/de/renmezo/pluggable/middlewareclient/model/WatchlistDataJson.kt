/*
 * Holds one watchlist entry: playback position, watch percentage and duration, plus the video
 * itself, which is read from the JSON key data into the video property.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class WatchlistDataJson(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("playbackPosition")
    val playbackPosition: Long,
    @JsonProperty("modifiedAt")
    val modifiedAt: Long?,
    @JsonProperty("watchPercentage")
    val watchPercentage: Int,
    @JsonProperty("duration")
    val duration: Long,
    @JsonProperty("data")
    val video: VideoJson?
)
