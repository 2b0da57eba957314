package de.ixviren.networking.onboarding.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class. Only artLogoURL may be absent,
 * decoding to null; any other missing key fails decoding. JSON key "imageURLLarge" maps to
 * imageUrlLarge; other keys match property names.
 */
@Keep
@Serializable
/**
 * Represents a single page in the onboarding experience.
 *
 * @property buttonText The text to be displayed on the button. Can be translated.
 * @property imageUrlLarge The URL of the large image for the page.
 * @property accentColor The color used for accents.
 * @property artLogoURL The URL of the art logo, if any.  Null if no logo is to be displayed.
 * @property videoURLSmall The URL of the small video for the page.
 * @property description The description or body text of the onboarding page. Can be translated.
 * @property videoURLLarge The URL of the large video for the page.
 * @property title The title displayed on the onboarding page. Can be translated.
 * @property imageURLSmall The URL of the small image for the page.
 */
data class OnboardingPageJson(
    val buttonText: OnboardingTranslatableJson,
    @SerialName(value = "imageURLLarge")
    val imageUrlLarge: String,
    val accentColor: String,
    val artLogoURL: String? = null,
    val videoURLSmall: String,
    val description: OnboardingTranslatableJson,
    val videoURLLarge: String,
    val title: OnboardingTranslatableJson,
    val imageURLSmall: String
)
