package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

/**
 * The error the JavaScript player puts into its UI state.
 */
@Serializable
public data class JsPlayerError(
    val type: JsErrorType,
    val title: String? = null,
    val message: String? = null,
)
