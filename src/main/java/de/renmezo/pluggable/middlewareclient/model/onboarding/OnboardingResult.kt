/*
 * Top-level onboarding payload: a version string and the list of pages, each read as
 * OnboardingPageJson.
 */
package de.renmezo.pluggable.middlewareclient.model.onboarding

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra top-level keys are ignored during reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingResult (
    @JsonProperty("version")
    val version: String,
    @JsonProperty("pages")
    val pages: List<OnboardingPageJson>
)
