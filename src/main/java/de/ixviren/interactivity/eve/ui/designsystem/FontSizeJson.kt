/*
 * Reads the JSON key 4xl into the property _4xl, because a Kotlin identifier cannot begin with a
 * digit; other keys are ignored.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FontSizeJson(
    @JsonProperty("4xl")
    val _4xl: String
)
