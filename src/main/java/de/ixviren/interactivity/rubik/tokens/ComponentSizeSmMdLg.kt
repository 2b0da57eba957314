/*
 * Three component sizes, matched in JSON by the strings "sm", "md" and "lg" instead of by the
 * constant names.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ComponentSizeSmMdLg {
    @JsonProperty("sm") Sm,
    @JsonProperty("md") Md,
    @JsonProperty("lg") Lg
}
