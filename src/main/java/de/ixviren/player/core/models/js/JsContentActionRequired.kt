package de.ixviren.player.core.models.js

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty JSON object decodes.
 */
@Serializable
@Immutable
public data class JsContentActionRequired(
  public val type: ActionType? = null,
  /** indicates if requires action is for a livestream */
  public val isLivestream: Boolean? = null,
)
