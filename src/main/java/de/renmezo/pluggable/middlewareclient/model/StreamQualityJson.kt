/*
 * Lists the stream quality levels a response can carry.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class StreamQualityJson {
    /**
     * Lower-case JSON strings map to upper-case constants, so "sd" becomes SD.
     */
    @JsonProperty("sd")
    SD,
    @JsonProperty("hd")
    HD
}
