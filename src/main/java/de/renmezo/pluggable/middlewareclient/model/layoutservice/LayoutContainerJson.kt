/*
 * Jackson model for a JSON object's "blocks" array; any other fields in that object are ignored.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class LayoutContainerJson(
        @JsonProperty("blocks") val blocks : List<LayoutBlockJson>
)
