/*
 * Jackson reads one fetch entry into this class: an id, plus an optional type, url and lists of
 * required and optional request parameters. Unknown keys are ignored.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class FetchJson(
        @JsonProperty("id") val id: String,
        @JsonProperty("type") val type: String?,
        @JsonProperty("url") val url: String?,
        @JsonProperty("requiredParams") val requiredParams: List<RequestParamJson>?,
        @JsonProperty("optionalParams") val optionalParams: List<RequestParamJson>?
)
