/*
 * A generic six-way table mapping each AssetType to one value of type T, filled by Jackson from
 * the keys adaptive, default, feedback, live, primary and subtle.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.AssetType

@JsonIgnoreProperties(ignoreUnknown = true)
class TagVariantToken<T>(
    @JsonProperty("adaptive") val adaptive: T,
    @JsonProperty("default") val default: T,
    @JsonProperty("feedback") val feedback: T,
    @JsonProperty("live") val live: T,
    @JsonProperty("primary") val primary: T,
    @JsonProperty("subtle") val subtle: T
) {
    /**
     * The when has no else branch, so a new AssetType constant will not compile until it gets its
     * own branch and property here.
     */
    fun get(variant: AssetType):T = when (variant) {
        AssetType.ADAPTIVE -> this.adaptive
        AssetType.DEFAULT -> this.default
        AssetType.PRIMARY -> this.primary
        AssetType.SUBTLE -> this.subtle
        AssetType.LIVE -> this.live
        AssetType.FEEDBACK -> this.feedback
    }
}
