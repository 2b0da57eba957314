/*
 * Decoded onboarding payload pairing a version string with its list of pages.
 */
package de.ixviren.networking.onboarding.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class OnboardingResult(
    val version: String,
    val pages: List<OnboardingPageJson>,
)
