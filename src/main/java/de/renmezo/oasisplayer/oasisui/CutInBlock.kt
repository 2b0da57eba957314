package de.renmezo.oasisplayer.oasisui

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One image of a cut-in ad (the left or the bottom one), as the player core sends it.
 */
@Keep
@Serializable
data class CutInBlock(
    val imageUrl: String,
)
