/*
 * Bundles a playback position with an optional lifecycle id and optional tracker JSON.
 */
package de.renmezo.pluggable.core.data

import androidx.annotation.Keep

import org.json.JSONObject as JsonBuilder

@Keep
data class HandoverPlaybackState(
  val position: Long,
  val videoLifecycleId: String?,
  val trackerState: JsonBuilder?
)
