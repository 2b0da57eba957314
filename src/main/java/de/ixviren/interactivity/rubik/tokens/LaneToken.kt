/*
 * Wraps the per-size lane settings found under the JSON key "base".
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LaneToken(@JsonProperty("base") val base: LaneSizeClass)
