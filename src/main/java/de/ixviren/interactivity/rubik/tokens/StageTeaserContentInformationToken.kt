/*
 * A plain data holder mapped from JSON by Jackson that groups the action, base and logo tokens,
 * each wrapped in a ComponentSizeSmMdLgClass. Unknown JSON keys are skipped.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class StageTeaserContentInformationToken(
    @JsonProperty("action") val action: ComponentSizeSmMdLgClass<BaseToken>,
    @JsonProperty("base") val base: ComponentSizeSmMdLgClass<BaseToken>,
    @JsonProperty("logo") val logo: ComponentSizeSmMdLgClass<BaseToken>,
)
