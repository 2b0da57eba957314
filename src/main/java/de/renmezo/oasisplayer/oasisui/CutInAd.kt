package de.renmezo.oasisplayer.oasisui

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A cut-in ad as the player core sends it: its left and bottom images; either may be missing.
 */
@Keep
@Serializable
data class CutInAd(
    val left: CutInBlock? = null,
    val bottom: CutInBlock? = null,
)
