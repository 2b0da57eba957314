/*
 * Groups the badge colors for a regular and a live state, each a base/onBase pair.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either state may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductsMetaDesignTokensBadge(
    @JsonProperty(value = "regular") val regular: MWProductsMetaDesignTokensBaseOnBase?,
    @JsonProperty(value = "live") val live: MWProductsMetaDesignTokensBaseOnBase?,
)
