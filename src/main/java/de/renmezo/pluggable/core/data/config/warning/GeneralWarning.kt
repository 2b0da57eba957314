/*
 * Parcelable warning event that carries a warning's id, icon, headline, message and info link. It
 * also holds a flag for whether further app use is allowed, plus an optional proceed label and
 * optional background images.
 */
package de.renmezo.pluggable.core.data.config.warning

import de.renmezo.pluggable.core.data.config.BackgroundImages

import kotlinx.parcelize.Parcelize

import icons.WarningIcon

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
    val backgroundImages: BackgroundImages?
): WarningUseCaseEvent()
