/*
 * Jackson target for an error body, holding a numeric status and the ErrorJson entries from its
 * "errors" array.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ErrorResponseJson(@JsonProperty("status") val status: Int,
                        @JsonProperty("errors") val errors: List<ErrorJson>)
