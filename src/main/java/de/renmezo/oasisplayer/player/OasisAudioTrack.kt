package de.renmezo.oasisplayer.player

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * An audio track of the current stream, as the player lists it: the label it shows and the
 * track's language.
 */
@Keep
@Serializable
data class OasisAudioTrack(val label: String? = null, val language: String? = null)
