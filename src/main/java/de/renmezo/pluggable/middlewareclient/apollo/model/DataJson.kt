/*
 * Models one content item from JSON: only id is required, so a payload lacking it fails to
 * deserialize. Metadata (read from the "metadata" key), visibilities, duration, channel id and the
 * AGOF code map default to null.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class DataJson(
        @JsonProperty("id") val id: String,
        @JsonProperty("metadata") val metadataContainer: MetadataContainerJson? = null,
        @JsonProperty("visibilities") val visibilities: List<VisibilityJson>? = null,
        @JsonProperty("duration") val duration: Long? = null,
        @JsonProperty("channelId") val channelId: Int? = null,
        @JsonProperty("agofCodes") val agofCodes: Map<String, String>? = null
) {
    companion object {
        /**
         * Compile-time constant, reachable as DataJson.LIVE_AGOF_CODE_KEY without an instance.
         */
        const val LIVE_AGOF_CODE_KEY = "live"
    }
}
