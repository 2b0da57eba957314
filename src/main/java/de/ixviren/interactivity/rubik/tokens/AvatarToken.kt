/*
 * Groups the avatar tokens read from JSON: base.get(variant).get(size) yields a BaseToken, and
 * label, looked up the same way, yields a LabelToken.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public data class AvatarToken(
    @JsonProperty("base") public val base: AvatarTokenVariant<AvatarBaseSizeClass<BaseToken>>,
    @JsonProperty("label") public val label: AvatarTokenVariant<AvatarLabelSizeClass<LabelToken>>,
)
