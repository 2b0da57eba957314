package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The big teaser of a product: its call to action opens the product's page, and the interaction
 * tagged with tag is offered on top of it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class InteractionHero(
    @JsonProperty(value = "type") override val type: String?,
    @JsonProperty(value = "displayName") override val displayName: String,
    @JsonProperty(value = "productId") override val productId: String?,
    @JsonProperty(value = "trackingId") override val trackingId: String,
    @JsonProperty(value = "ctaLabel") val ctaLabel: String?,
    @JsonProperty(value = "tag") val tag: String?,
) : JoynComponent(type, displayName, productId, trackingId)
