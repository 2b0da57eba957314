/*
 * Generic holder of one value of type T for each of sm, md and lg, all required in the JSON.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.PlaybackConfig

@JsonIgnoreProperties(ignoreUnknown = true)
class SectionSizeClass<T>(
    @JsonProperty("sm") val sm: T,
    @JsonProperty("md") val md: T,
    @JsonProperty("lg") val lg: T,
) {
    /**
     * Picks the value by PlaybackConfig entry, so for example PlaybackConfig.MD returns md.
     */
    fun get(size: PlaybackConfig): T {
        return when (size) {
            PlaybackConfig.SM -> sm
            PlaybackConfig.MD -> md
            PlaybackConfig.LG -> lg
        }
    }
}
