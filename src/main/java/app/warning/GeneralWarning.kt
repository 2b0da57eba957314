/*
 * Parcelable configurable warning with an icon, texts, an info link, whether the user may keep
 * using the app, and an optional proceed label and orientation-specific backgrounds.
 */
package app.warning

import config.model.Icon2 as Icon
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralWarning(
    val id: String,
    val icon: Icon,
    val headline: String,
    val message: String,
    val infoButtonText: String,
    val infoButtonUrl: String,
    val isFurtherAppUsageAllowed: Boolean,
    val proceedButtonText: String?,
    val backgroundImagePortraitUrl: String?,
    val backgroundImageLandscapeUrl: String?
) : FullScreenWarning
