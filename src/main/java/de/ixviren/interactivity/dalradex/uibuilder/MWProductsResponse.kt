/*
 * Pairs a product list with a separately reported totalCount.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * data may be null when the payload omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductsResponse(
    @JsonProperty(value = "totalCount") val totalCount: Int,
    @JsonProperty(value = "data") val data: List<MWProduct>?
)
