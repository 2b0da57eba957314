/*
 * Lists middleware status values; only the JSON string ACTIVE maps to a constant.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class MppStatusJson {
    @JsonProperty("ACTIVE")
    ACTIVE
}
