/*
 * Holds one value per avatar base size, read from the JSON keys xs, sm, md and lg; any other keys
 * are ignored.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public data class AvatarBaseSizeClass<U>(
    @JsonProperty("xs") public val xs: U,
    @JsonProperty("sm") public val sm: U,
    @JsonProperty("md") public val md: U,
    @JsonProperty("lg") public val lg: U,
) {
    /**
     * The when has no else branch, so a new AvatarBaseSize case will not compile until it is
     * mapped here.
     */
    public fun `get`(`size`: AvatarBaseSize): U = when (size) {
        AvatarBaseSize.Xs -> xs
        AvatarBaseSize.Sm -> sm
        AvatarBaseSize.Md -> md
        AvatarBaseSize.Lg -> lg
    }
}
