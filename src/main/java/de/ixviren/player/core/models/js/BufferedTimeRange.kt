package de.ixviren.player.core.models.js

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

/** buffered range */
@Serializable
@Immutable
public data class BufferedTimeRange(
  /** start time */
  val start: Long,
  /** end time */
  val end: Long,
)
