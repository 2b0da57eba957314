/*
 * Carries an optional bundle id from JSON, defaulting to null so an empty object still
 * deserializes.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ChannelObject(
        @JsonProperty("bundleId") val bundleId: String? = null
)
