/*
 * Pairs an external id with its original name from JSON; both may be null.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ExternalIdJson(
        @JsonProperty("id") val id: String?,
        @JsonProperty("originalName") val originalName: String?
) {
    companion object {
        /**
         * Compile-time constant, reachable as ExternalIdJson.STREAM_ID_NAME without an instance.
         */
        const val STREAM_ID_NAME = "streamId"
    }
}
