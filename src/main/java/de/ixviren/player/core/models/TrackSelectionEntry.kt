/*
 * Immutable value for one selectable track, holding its id, display label and selection flag.
 */
package de.ixviren.player.core.models

data class TrackSelectionEntry(
    val id: String,
    val label: String,
    val isSelected: Boolean,
)
