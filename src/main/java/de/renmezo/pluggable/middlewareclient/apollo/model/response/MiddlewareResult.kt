/*
 * Jackson target for a response envelope that pairs a numeric status with a payload of any type;
 * unknown keys are dropped.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MiddlewareResult<out T>(
        @JsonProperty("status") val status: Int,
        @JsonProperty("response") val response: T
)
