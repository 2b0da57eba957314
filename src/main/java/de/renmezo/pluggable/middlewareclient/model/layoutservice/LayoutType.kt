/*
 * Lists the layout types the service sends, binding each constant to its JSON name.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class LayoutType {
    /**
     * LayoutJson maps only this constant to a known LayoutKind.
     */
    @JsonProperty("LandingpagePage")
    LANDING_PAGE,

    @JsonProperty("Unknown")
    UNKNOWN
}
