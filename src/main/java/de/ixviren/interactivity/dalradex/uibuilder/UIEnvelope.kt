/*
 * Holds the envelope's display name and interaction hero tag, both optional strings.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the envelope are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UIEnvelope(
        @JsonProperty("displayName") val displayName: String?,
        @JsonProperty("interactionHeroTag") val interactionHeroTag: String?
)
