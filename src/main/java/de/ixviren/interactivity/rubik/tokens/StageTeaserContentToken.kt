/*
 * The Jackson-mapped content section of a stage teaser: a sized base token set, the nested
 * information tokens, and a single unsized BaseToken for tags.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class StageTeaserContentToken(
    @JsonProperty("base") val base: ComponentSizeSmMdLgClass<BaseToken>,
    @JsonProperty("information") val information: StageTeaserContentInformationToken,
    @JsonProperty("tags") val tags: BaseToken,
)
