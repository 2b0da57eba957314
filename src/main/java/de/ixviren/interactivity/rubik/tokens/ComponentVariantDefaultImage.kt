/*
 * Two component variants, matched in JSON by the strings "default" and "image" rather than by the
 * constant names.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ComponentVariantDefaultImage {
    @JsonProperty("default") Default,
    @JsonProperty("image") Image
}
