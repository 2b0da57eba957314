/*
 * One selectable track; a missing id or label decodes as null.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
public data class JsTrackSelectionEntry(
    val id: String? = null,
    val label: String? = null,
)
