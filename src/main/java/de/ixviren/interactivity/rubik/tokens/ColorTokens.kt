/*
 * Reads only the "primary" color group from JSON; any other key in this object is ignored.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ColorTokens(
    @JsonProperty("primary")
    val primary: ColorTokensBaseOnBaseUIOnUI) {

}
