/*
 * Describes a stream by its external ids, images, quality label and entitlement strings, each
 * nullable as read from JSON.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Internal, so it is visible only inside this module, and unknown JSON fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class StreamJson(
    @JsonProperty("externalIds") val externalIds: List<ExternalIdJson>?,
    @JsonProperty("images") val images: List<ImageJson>?,
    @JsonProperty("quality") val quality: String?,
    @JsonProperty("entitlements") val entitlements: List<String>?
)
