/*
 * Serializable cue carrying only an optional align setting, null when not provided.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.Serializable

@Serializable
data class VTTCue(val align: AlignSetting? = null)
