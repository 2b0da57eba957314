/*
 * Two component sizes, matched in JSON by the strings "sm" and "lg" rather than by the constant
 * names.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ComponentSizeSmLg {
    @JsonProperty("sm") Sm,
    @JsonProperty("lg") Lg
}
