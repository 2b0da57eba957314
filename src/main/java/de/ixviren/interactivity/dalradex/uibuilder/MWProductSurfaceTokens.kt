/*
 * Holds a ten-step surface color scale, from _50 to _900, with each step read through
 * ColorDeserializer into a nullable Int.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import de.ixviren.interactivity.rubik.tokens.ColorDeserializer

/**
 * The JSON keys keep the leading underscore, unlike the teaser base whose keys are bare numbers. A
 * payload that sends "50" instead of "_50" therefore leaves that step null, because unknown keys
 * are ignored. No step is required, so a missing step is simply null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductSurfaceTokens(
    @JsonProperty(value = "_50") @JsonDeserialize(using = ColorDeserializer::class) val _50: Int?,
    @JsonProperty(value = "_100") @JsonDeserialize(using = ColorDeserializer::class) val _100: Int?,
    @JsonProperty(value = "_200") @JsonDeserialize(using = ColorDeserializer::class) val _200: Int?,
    @JsonProperty(value = "_300") @JsonDeserialize(using = ColorDeserializer::class) val _300: Int?,
    @JsonProperty(value = "_400") @JsonDeserialize(using = ColorDeserializer::class) val _400: Int?,
    @JsonProperty(value = "_500") @JsonDeserialize(using = ColorDeserializer::class) val _500: Int?,
    @JsonProperty(value = "_600") @JsonDeserialize(using = ColorDeserializer::class) val _600: Int?,
    @JsonProperty(value = "_700") @JsonDeserialize(using = ColorDeserializer::class) val _700: Int?,
    @JsonProperty(value = "_800") @JsonDeserialize(using = ColorDeserializer::class) val _800: Int?,
    @JsonProperty(value = "_900") @JsonDeserialize(using = ColorDeserializer::class) val _900: Int?,
)
