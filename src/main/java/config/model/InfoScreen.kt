/*
 * Describes an info screen: its text, buttons, background images, display frequency and optional
 * predicates on SDK version, app version, installer store and tenant.
 */
package config.model

import py.Country

data class InfoScreen(
    val id: String,
    val icon: Icon2,
    val frequency: DisplayFrequency,
    val sdkVersionsPredicate: Set<Int>?,
    val appVersionsPredicate: Map<String, String>?,
    val installerStorePredicate: Set<String>?,
    val tenantPredicate: Set<Country>?,
    val headline: String,
    val message: String,
    val infoButtonText: String,
    val infoButtonUrl: String,
    val proceedButtonText: String?,
    val backgroundImagePortraitUrl: String?,
    val backgroundImageLandscapeUrl: String?,
) {
    fun hasProceedButtonText(): Boolean = proceedButtonText != null

    /**
     * Checks only the five required text fields for non-blank content; the icon, frequency,
     * predicates and nullable fields are not inspected.
     */
    fun isValid(): Boolean =
        id.isNotBlank() && headline.isNotBlank() && message.isNotBlank() && infoButtonText.isNotBlank() && infoButtonUrl.isNotBlank()
}
