/*
 * Serializable content identifier, with id defaulting to "0", and optional subclip bounds mapped
 * to the JSON keys subclip_start and subclip_end.
 */
package de.renmezo.omniplayer.soeg.privotix.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IdContent(
    val id: String = "0",
    @SerialName("subclip_start") val subClipStart: Double? = null,
    @SerialName("subclip_end") val subClipEnd: Double? = null
)
