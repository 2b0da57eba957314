package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A product of the middleware: screen components find theirs by productId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProduct(
    @JsonProperty(value = "productId") val productId: String,
    @JsonProperty(value = "title") val title: String,
    @JsonProperty(value = "meta") val meta: MWProductMeta,
)
