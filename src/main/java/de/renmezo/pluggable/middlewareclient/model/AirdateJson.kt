/*
 * Jackson model of one airing, with brand, channel id and date all optional. Unknown keys are
 * ignored.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AirdateJson(
        @JsonProperty("brand") val brand: String?,
        @JsonProperty("channelId") val channelId: Int?,
        @JsonProperty("date") val date: Long?)
