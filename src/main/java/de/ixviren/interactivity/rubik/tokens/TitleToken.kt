/*
 * The root title token tree: base tokens per title size, a nested description block, and overline
 * and caption labels chosen first by TitleVariant and then by the two-step text size.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TitleToken(
    @JsonProperty("base") val base: TitleSizesClass<BaseToken>,
    @JsonProperty("description") val description: TitleTokenDescription,
    @JsonProperty("overline") val overline: TitleVariantClass<TitleSizesSmLgClass<LabelToken>>,
    @JsonProperty("caption") val caption: TitleVariantClass<TitleSizesSmLgClass<LabelToken>>
)
