/*
 * Lists the text alignment values, each encoded as and decoded from the lowercase string in its
 * SerialName.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AlignSetting {
    @SerialName("center")
    Center,

    @SerialName("end")
    End,

    @SerialName("left")
    Left,

    @SerialName("right")
    Right,

    @SerialName("start")
    Start
}
