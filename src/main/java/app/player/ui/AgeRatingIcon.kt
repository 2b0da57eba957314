/*
 * Picks an age-rating drawable for a given age and layout mode and draws it as a Compose icon with
 * no content description, tagged for tests with the age. Ages fall into 0, 6, 12, 16 and 18 bands;
 * PIP and SHORT share one icon set and LONG uses the "ab" set.
 */
package app.player.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import de.ixviren.player.ui.R

@Composable
fun AgeRatingIcon(
    age: Int,
    modifier: Modifier = Modifier,
    layoutMode: PlayerLayoutMode = PlayerLayoutMode.SHORT,
    withDescendants: Boolean = false,
) {
    // Example: age 14 in SHORT falls in 12..15 and gives ic_age_restriction_12, while in LONG it
    // gives ic_age_restriction_ab_12. Only a negative age reaches the else branch, which shows the
    // 18 icon.
    val drawableResId =
        when (layoutMode) {
            PlayerLayoutMode.PIP,
            PlayerLayoutMode.SHORT,
            ->
                when (age) {
                    in 0..5 -> R.drawable.ic_age_restriction_0
                    in 6..11 -> R.drawable.ic_age_restriction_6
                    in 12..15 -> R.drawable.ic_age_restriction_12
                    in 16..17 -> R.drawable.ic_age_restriction_16
                    in 18..Int.MAX_VALUE -> R.drawable.ic_age_restriction_18
                    // fallback or unknown age defaults to age restriction icon for 18+
                    else -> R.drawable.ic_age_restriction_18
                }

            PlayerLayoutMode.LONG ->
                when (age) {
                    in 0..5 -> R.drawable.ic_age_restriction_ab_0
                    in 6..11 -> R.drawable.ic_age_restriction_ab_6
                    in 12..15 -> R.drawable.ic_age_restriction_ab_12
                    in 16..17 -> R.drawable.ic_age_restriction_ab_16
                    in 18..Int.MAX_VALUE -> R.drawable.ic_age_restriction_ab_18
                    // fallback or unknown age defaults to age restriction icon for 18+
                    else -> R.drawable.ic_age_restriction_ab_18
                }
        }

    Icon(
        painter = painterResource(drawableResId),
        contentDescription = null,
        modifier =
            if (withDescendants) {
                // The tag text is the same in both branches, so withDescendants only chooses which
                // tagging helper attaches it.
                modifier.applyTestTagWithDescendants("age-rating: $age")
            } else {
                modifier.applyTestTag("age-rating: $age", mergeDescendants = false)
            },
    )
}
