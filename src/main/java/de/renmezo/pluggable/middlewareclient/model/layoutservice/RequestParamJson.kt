/*
 * Jackson reads one request parameter into this class, with its name and the JSON key "in" stored
 * as requiredIn. Both may be absent.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class RequestParamJson(
        @JsonProperty("name") val name: String?,
        @JsonProperty("in") val requiredIn: String?
)
