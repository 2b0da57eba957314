/*
 * Holds three teaser colors, keyed in JSON as "50", "100" and "200", and hands them out by a
 * cycling index.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import de.ixviren.interactivity.rubik.tokens.ColorDeserializer

@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductMetaDesignTokensTeaserBase(
    @JsonProperty(value = "50") @JsonDeserialize(using = ColorDeserializer::class) val _50: Int?,
    @JsonProperty(value = "100") @JsonDeserialize(using = ColorDeserializer::class) val _100: Int?,
    @JsonProperty(value = "200") @JsonDeserialize(using = ColorDeserializer::class) val _200: Int?
) {

    private val colors = arrayOf(_50, _100, _200)

    /**
     * Wraps the index over the three colors: 4 gives 4 % 3 = 1, so _100. A negative index gives a
     * negative remainder and is out of range. Returns null if that color was absent.
     */
    fun color(index: Int) = colors[index % colors.size]

}
