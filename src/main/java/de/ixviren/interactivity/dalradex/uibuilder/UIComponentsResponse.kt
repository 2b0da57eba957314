/*
 * Pairs a UIEnvelope with the UIComponent that holds the lanes; both may be null.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class UIComponentsResponse(
        @JsonProperty("envelope") val envelope: UIEnvelope?,
        @JsonProperty("components") val components: UIComponent?
)
