/*
 * Holds advertising and consent values, each defaulting to an empty string or false.
 */
package de.ixviren.player.core.models.js

data class AdInfo(
    val advertisingId: String? = "",
    val iabAcceptNonCertifiedVendors: Boolean? = false,
    val iabTransparencyConsent: String? = "",
    val publisherProvidedUserId: String? = ""
)
