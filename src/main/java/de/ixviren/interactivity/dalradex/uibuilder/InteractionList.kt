package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The list of a product's interactions, one teaser under the other.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class InteractionList(
    @JsonProperty(value = "type") override val type: String?,
    @JsonProperty(value = "displayName") override val displayName: String,
    @JsonProperty(value = "productId") override val productId: String?,
    @JsonProperty(value = "trackingId") override val trackingId: String,
) : JoynComponent(type, displayName, productId, trackingId)
