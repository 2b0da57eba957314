/*
 * Serializable subtitle track description; every field is optional and defaults to null.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
data class SubtitleSource(
    val label: String? = null,
    val language: String? = null,
    val role: String? = null,
    val url: String? = null,
)
