/*
 * Serializable holder for an image URL; a missing defaultUrl decodes as null.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
public data class JsImageSource(
    val defaultUrl: String? = null,
)
