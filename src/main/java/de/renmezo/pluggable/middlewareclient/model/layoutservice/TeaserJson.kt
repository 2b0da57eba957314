/*
 * Holds one teaser as read from JSON. Its type is a free-form string rather than an enum, every
 * field may be null, and unknown keys are skipped.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TeaserJson(
        @JsonProperty("type") val type: String?,
        @JsonProperty("title") val title: String?,
        @JsonProperty("description") val description: String?,
        @JsonProperty("imageUrl") val imageUrl: String?
)
