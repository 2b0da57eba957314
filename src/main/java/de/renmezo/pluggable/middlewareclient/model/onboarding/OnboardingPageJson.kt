/*
 * Describes one onboarding page read from JSON. Button text, description and title are
 * OnboardingTranslatableJson objects. The other fields are plain strings: small and large image
 * and video URLs, a logo URL and an accent color.
 */
package de.renmezo.pluggable.middlewareclient.model.onboarding

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not declared here are skipped instead of failing the read, and artLogoURL is the only field
 * typed nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingPageJson (
    @JsonProperty("buttonText")
    val buttonText: OnboardingTranslatableJson,
    @JsonProperty("imageURLLarge")
    val imageUrlLarge: String,
    @JsonProperty("accentColor")
    val accentColor: String,
    @JsonProperty("artLogoURL")
    val artLogoURL: String?,
    @JsonProperty("videoURLSmall")
    val videoURLSmall: String,
    @JsonProperty("description")
    val description: OnboardingTranslatableJson,
    @JsonProperty("videoURLLarge")
    val videoURLLarge: String,
    @JsonProperty("title")
    val title: OnboardingTranslatableJson,
    @JsonProperty("imageURLSmall")
    val imageURLSmall: String
)
