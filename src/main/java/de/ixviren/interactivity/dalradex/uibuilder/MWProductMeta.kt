package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What a product shows besides its title; every part may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductMeta(
    @JsonProperty(value = "description") val description: String?,
    @JsonProperty(value = "designTokens") val designTokens: MWProductMetaDesignTokens?,
    @JsonProperty(value = "exposedData") val exposedData: List<MWProductExposedData>?,
    @JsonProperty(value = "backgroundImage") val backgroundImage: MWProductImage?,
    @JsonProperty(value = "foregroundImage") val foregroundImage: MWProductImage?,
    @JsonProperty(value = "tvShowId") val tvShowId: String? = null,
    @JsonProperty(value = "title") val title: String? = null,
)

/** A flag-like entry of a product, such as id "live" or "interactive". */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductExposedData(
    @JsonProperty(value = "id") val id: String,
)

@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductImage(
    @JsonProperty(value = "url") val url: String?,
)
