/*
 * Describes one price entry decoded from JSON, where the snake_case key price_id maps to priceId
 * and currency and price keep their names.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PriceInfoJson(
    @JsonProperty("price_id")
    val priceId: Int,
    @JsonProperty("currency")
    val currency: String,
    @JsonProperty("price")
    val price: Double
)
