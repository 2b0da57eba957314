/*
 * Button action tokens: base holds a ButtonVariantClass of BaseToken values, and icon holds one of
 * IconToken values.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public data class ButtonActionToken(
    @JsonProperty("base") public val base: ButtonVariantClass<BaseToken>,
    @JsonProperty("icon") public val icon: ButtonVariantClass<IconToken>,
)
