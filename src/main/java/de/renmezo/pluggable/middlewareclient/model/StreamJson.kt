/*
 * Describes a playable stream by its id, an sd or hd quality and a list of entitlements, all three
 * of which may be null.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class StreamJson(
    @JsonProperty("id")
    val id: String?,
    @JsonProperty("quality")
    val quality: StreamQualityJson?,
    @JsonProperty("entitlements")
    val entitlements: List<EntitlementEnumJson>?
)
