/*
 * Serializable ad icon data; both fields fall back to null when missing.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
data class JsWhyThisAdIcon(
    val clickThroughUrl: String? = null,
    val altText: String? = null,
)
