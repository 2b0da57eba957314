/*
 * Carries an optional lane gap read from JSON, ignoring any other keys.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LaneBase(@JsonProperty("gap") val gap: Float?)
