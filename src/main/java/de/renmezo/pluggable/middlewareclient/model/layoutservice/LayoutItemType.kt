/*
 * Item types as spelled in the JSON, e.g. "Livestream" becomes LIVE_STREAM; mapToLayoutType turns
 * these into the core ItemType.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal enum class LayoutItemType {
    @JsonProperty("Video") VIDEO,
    @JsonProperty("Channel") CHANNEL,
    @JsonProperty("Livestream") LIVE_STREAM,
    @JsonProperty("Query") QUERY,
    @JsonProperty("PersonalizedQuery") PERSONALIZED_QUERY,
    @JsonProperty("Unknown") UNKNOWN
}
