/*
 * Serializable options holding an optional ApiCallOrigin; an absent origin decodes as null.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
public data class JsOptions(
    val origin: ApiCallOrigin? = null,
)
