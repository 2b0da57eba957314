/*
 * Groups link styling by sm, md and lg size, where icon and label add a further
 * ComponentStateClass level inside each size.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LinkToken(
    @JsonProperty("base") val base: ComponentSizeSmMdLgClass<BaseToken>,
    @JsonProperty("icon") val icon: ComponentSizeSmMdLgClass<ComponentStateClass<IconToken>>,
    @JsonProperty("label") val label: ComponentSizeSmMdLgClass<ComponentStateClass<LabelToken>>,
) {}
