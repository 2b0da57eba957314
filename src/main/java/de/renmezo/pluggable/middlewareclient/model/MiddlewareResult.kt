/*
 * Generic envelope that pairs a numeric status with a response body whose type the caller picks
 * through T.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MiddlewareResult<T> (
  @JsonProperty("status")
  val status: Int,
  @JsonProperty("response")
  val response: T
)
