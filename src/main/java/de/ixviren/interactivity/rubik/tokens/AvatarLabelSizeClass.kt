/*
 * Holds one value per avatar label size, read from the JSON keys sm, md and lg with other keys
 * ignored; get maps an AvatarLabelSize to its field through an exhaustive when.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public data class AvatarLabelSizeClass<U>(
    @JsonProperty("sm") public val sm: U,
    @JsonProperty("md") public val md: U,
    @JsonProperty("lg") public val lg: U,
) {
    public fun `get`(`size`: AvatarLabelSize): U = when (size) {
        AvatarLabelSize.Sm -> sm
        AvatarLabelSize.Md -> md
        AvatarLabelSize.Lg -> lg
    }
}
