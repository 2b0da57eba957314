/*
 * Names the kinds of content a component can fetch; Jackson maps each wire string, such as
 * "favorites-videos", to its constant when reading or writing the value.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ComponentFetchType {
    @JsonProperty("videos") VIDEOS,
    @JsonProperty("tvshows") TV_SHOWS,
    @JsonProperty("favorites-videos") FAVORITE_VIDEOS,
    @JsonProperty("favorites-tvshows") FAVORITE_TV_SHOWS,
    @JsonProperty("livestreams") LIVE_STREAMS,
    @JsonProperty("epg") EPG,
    @JsonProperty("subscriptions") SUBSCRIPTIONS,
    @JsonProperty("Unknown") UNKNOWN
}
