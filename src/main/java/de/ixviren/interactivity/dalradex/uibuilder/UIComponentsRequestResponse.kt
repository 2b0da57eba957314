/*
 * Top-level reply for the UI components request: a status plus the components payload.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key response maps to uiComponentsResponse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UIComponentsRequestResponse(
    @JsonProperty("status") val status: Int?,
    @JsonProperty("response") val uiComponentsResponse: UIComponentsResponse?
)
