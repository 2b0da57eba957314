package de.renmezo.pluggable.core.warning

import kotlinx.parcelize.Parcelize
import model.EasyTracker2
import model.WarningIcon

/**
 * Only proceedButtonText and backgroundImages may be null; the other texts and the URL are
 * required.
 */
@Parcelize
data class GeneralWarning(
    val id: String,
    val icon: WarningIcon,
    val headline: String,
    val message: String,
    val infoButtonText: String,
    val infoButtonUrl: String,
    /** Whether the user should still be able to further use the app **/
    val isFurtherAppUsageAllowed: Boolean,
    val proceedButtonText: String?,
    val backgroundImages: EasyTracker2?,
) : WarningUseCaseEvent()
