/*
 * Maps the serialized ad roll names midroll, postroll and preroll to enum constants.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdRollName {
    @SerialName("midroll") MidRoll,
    @SerialName("postroll") PostRoll,
    @SerialName("preroll") PreRoll,
}
