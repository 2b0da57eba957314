/*
 * Describes one subscription entry as Jackson reads it from JSON. It pairs optional identifiers
 * and an expiry number with a required fetch description.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.renmezo.pluggable.middlewareclient.model.layoutservice.FetchJson

/**
 * JSON keys with no matching property are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class SubscriptionEntryJson(
        @JsonProperty("id") val id: String?,
        @JsonProperty("cmsId") val cmsId: String?,
        @JsonProperty("expires") val expires: Long?,
        @JsonProperty("fetch") val fetch: FetchJson
)
