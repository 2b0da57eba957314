/*
 * Groups the button's base, label and icon token trees, each resolved by style, size and state
 * through ButtonVariantClass.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ButtonToken(
    @JsonProperty("base") val base: ButtonVariantClass<BaseToken>,
    @JsonProperty("label") val label: ButtonVariantClass<LabelToken>,
    @JsonProperty("icon") val icon: ButtonVariantClass<IconToken>
)
