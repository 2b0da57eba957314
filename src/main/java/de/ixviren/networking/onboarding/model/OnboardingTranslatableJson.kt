/*
 * Serializable pair of optional strings keyed de and en; a key missing from input yields null.
 */
package de.ixviren.networking.onboarding.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OnboardingTranslatableJson(
    @SerialName("de") val de: String? = null,
    val en: String? = null,
)
