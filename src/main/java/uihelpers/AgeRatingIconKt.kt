/*
 * Maps an age rating's minimum age to the drawable for its age band.
 */
package uihelpers

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.prirodor.R

/**
 * A null minAge, or any value outside 0..17, falls to the 18 icon; for example, 14 selects the 12
 * icon.
 */
fun AgeRating.getAgeRatingIcon(): Int =
    when (minAge?.toInt()) {
        in 0..5 -> R.drawable.ic_age_restriction_0
        in 6..11 -> R.drawable.ic_age_restriction_6
        in 12..15 -> R.drawable.ic_age_restriction_12
        in 16..17 -> R.drawable.ic_age_restriction_16
        else -> R.drawable.ic_age_restriction_18
    }
