/*
 * Extends JoynComponent with info, call-to-action and tag labels, parsed from JSON and made
 * Parcelable.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * The four overridden fields also go to the JoynComponent constructor. displayName and trackingId
 * are non-null, while the three labels may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
open class StageTeaser(
        @JsonProperty(value = "type") override val type: String?,
        @JsonProperty(value = "displayName") override val displayName: String,
        @JsonProperty(value = "productId") override val productId: String?,
        @JsonProperty(value = "trackingId") override val trackingId: String,
        @JsonProperty(value = "infoLabel") val infoLabel: String?,
        @JsonProperty(value = "ctaLabel") val ctaLabel: String?,
        @JsonProperty(value = "tag") val tag: String?,
) : JoynComponent(type, displayName, productId, trackingId)
