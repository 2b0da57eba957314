/*
 * Jackson target for the entitlement identifiers that EntitlementJson reads from its "id" string.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class EntitlementEnumJson {
    /**
     * Each constant is matched against a JSON string of the same text, and by default Jackson
     * rejects any string not listed here.
     */
    @JsonProperty("LIVE_HD") LIVE_HD,
    @JsonProperty("VOD_HD") VOD_HD,
    @JsonProperty("NET_PVR_STANDARD") NET_PVR_STANDARD,
    @JsonProperty("INSTANT_RESTART") INSTANT_RESTART,
    @JsonProperty("AD_INTENSITY_LOW") AD_INTENSITY_LOW
}
