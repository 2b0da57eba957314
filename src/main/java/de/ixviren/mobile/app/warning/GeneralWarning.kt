/*
 * Holds an icon, texts, an info link, a usage flag and optional proceed text and background images
 * for one warning; @Parcelize generates its parceling.
 */
package de.ixviren.mobile.app.warning

import icons.WarningIcon

import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralWarning(
    val id: String,
    val icon: WarningIcon,
    val headline: String,
    val message: String,
    val infoButtonText: String,
    val infoButtonUrl: String,
    val isFurtherAppUsageAllowed: Boolean,
    val proceedButtonText: String?,
    val backgroundImagePortraitUrl: String?,
    val backgroundImageLandscapeUrl: String?,
) : FullScreenWarning
