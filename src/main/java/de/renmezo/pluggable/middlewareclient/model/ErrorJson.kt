/*
 * Jackson target for one error entry, reading its "code" and "msg" values as strings.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ErrorJson(@JsonProperty("code") val code: String,
                @JsonProperty("msg") val msg: String)
