/*
 * Holds an audio track's optional label, language and role.
 */
package de.ixviren.player.core.models.js

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON omitting any of these keys still decode.
 */
@Serializable
@Immutable
public data class AudioTrackSource(
  val label: String? = null,
  val language: String? = null,
  val role: String? = null,
)
