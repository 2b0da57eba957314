package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

/**
 * The poster of the JavaScript player's UI state: whether it shows, and its image.
 */
@Serializable
public data class JsPoster(
    val mustShow: Boolean = false,
    val imageSource: JsImageSource? = null,
)
