/*
 * Holds one text in German ("de") and English ("en"); either may be null, other languages ignored.
 */
package de.renmezo.pluggable.middlewareclient.model.onboarding

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingTranslatableJson (
    @JsonProperty("de")
    val de: String?,
    @JsonProperty("en")
    val en: String?
)
