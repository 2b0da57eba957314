/*
 * Serializable thumbnail record; id, format and url each default to null, so any may be absent.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailSource(
    val id: String? = null,
    val format: String? = null,
    val url: String? = null
)
