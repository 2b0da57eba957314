package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The teaser colors of a product; base gives a teaser its background by position.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductMetaDesignTeaser(
    @JsonProperty(value = "base") val base: MWProductMetaDesignTokensTeaserBase?,
)
