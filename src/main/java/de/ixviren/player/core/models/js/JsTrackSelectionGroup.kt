/*
 * Every field has a default, so an empty JSON object decodes.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
public data class JsTrackSelectionGroup(
    val hasEntries: Boolean = false,
    val selectedTrackId: String? = null,
    val entries: List<JsTrackSelectionEntry>? = null,
)
