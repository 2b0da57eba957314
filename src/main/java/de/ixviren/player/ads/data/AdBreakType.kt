/*
 * Lists ad break kinds, serialized as lowercase names, with the enum's serial name set to
 * AdRollName.
 */
package de.ixviren.player.ads.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.player.ads.data.AdRollName")
enum class AdBreakType {
    @SerialName(
        "midroll",
    )
    MidRoll,

    @SerialName(
        "postroll",
    )
    PostRoll,

    @SerialName(
        "preroll",
    )
    PreRoll,
}
