/*
 * Generic envelope that wraps any payload with a numeric status.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ProductApi uses it as MWResponse<MWProductsResponse>.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWResponse<T>(
    @JsonProperty(value = "status") val status: Int,
    @JsonProperty(value = "response") val response: T
)
