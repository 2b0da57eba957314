/*
 * Holds one LaneBase per lane size, and both sizes are required in the JSON.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.LaneSizeKey

@JsonIgnoreProperties(ignoreUnknown = true)
class LaneSizeClass(
    @JsonProperty("sm") val sm: LaneBase,
    @JsonProperty("lg") val lg: LaneBase,
) {
    /**
     * The when covers every LaneSizeKey with no else branch, so adding a key requires a new branch
     * here.
     */
    fun get(size: LaneSizeKey): LaneBase {
        return when (size) {
            LaneSizeKey.sm -> sm
            LaneSizeKey.lg -> lg
        }
    }
}
