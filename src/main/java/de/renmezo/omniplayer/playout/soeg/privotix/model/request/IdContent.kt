/*
 * Serializable content giving a clip id and optional subclip start and end bounds.
 */
package de.renmezo.omniplayer.playout.soeg.privotix.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys for the bounds are subclip_start and subclip_end; id defaults to "0" when not
 * given.
 */
@Serializable
@Keep
data class IdContent(val id: String = "0",
                     @SerialName("subclip_start")
                     val subClipStart: Double? = null,
                     @SerialName("subclip_end")
                     val subClipEnd: Double? = null)
