/*
 * Holds one subscription as Jackson reads it from JSON: its display texts and icon, its package
 * info, and whether and how it was purchased.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only description and purchasedInfo accept null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionJson(
        @JsonProperty("id") val id: String,
        @JsonProperty("description") val description: String?,
        @JsonProperty("icon") val icon: String,
        @JsonProperty("title") val title: String,
        @JsonProperty("mppInfo") val mppInfo: MppInfoJson,
        @JsonProperty("purchased") val purchased: Boolean,
        @JsonProperty("purchasedInfo") val purchasedInfo: PurchasedInfoJson?
)
