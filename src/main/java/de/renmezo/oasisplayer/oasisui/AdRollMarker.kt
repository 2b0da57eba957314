package de.renmezo.oasisplayer.oasisui

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Where an ad break sits on the content's timeline, in seconds.
 */
@Keep
@Serializable
data class AdRollMarker(
    val position: Double,
)
