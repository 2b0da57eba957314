/*
 * The description block of the title tokens. Title labels follow all five title sizes, while
 * bodytext labels only have sm and lg, and both are split first by TitleVariant.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TitleTokenDescription(
    @JsonProperty("base") val base: TitleSizesClass<BaseToken>,
    @JsonProperty("title") val title: TitleVariantClass<TitleSizesClass<LabelToken>>,
    @JsonProperty("bodytext") val bodytext: TitleVariantClass<TitleSizesSmLgClass<LabelToken>>
)
