package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

/**
 * Track selection part of the JavaScript player's UI state: the button, the menu and both track groups.
 */
@Serializable
public data class JsTrackSelectionState(
    val mustShowButton: Boolean = false,
    val mustShowMenu: Boolean = false,
    val audioTracks: JsTrackSelectionGroup? = null,
    val subtitles: JsTrackSelectionGroup? = null,
)
