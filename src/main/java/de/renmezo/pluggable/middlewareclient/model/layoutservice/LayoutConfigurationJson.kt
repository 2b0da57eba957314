/*
 * Holds a block's configuration as read from JSON under capitalized keys such as "SchedulerMode",
 * ignoring unknown keys; LayoutBlockJson.convert reads only Headline and SchedulerMode from it.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LayoutConfigurationJson(
        @JsonProperty(value = "SchedulerMode") val schedulerMode: String?,
        @JsonProperty(value = "DisplayType") val displayType: String?,
        @JsonProperty(value = "Headline") val headline: String?,
        @JsonProperty(value = "NumberOfTiles") val numberOfTiles: String?,
        @JsonProperty(value = "UseFormatStyle") val useFormatStyle: Boolean?,
        @JsonProperty(value = "UseTabStyle") val useTabStyle: Boolean?
)
