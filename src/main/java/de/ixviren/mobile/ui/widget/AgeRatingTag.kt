/*
 * Age rating labels that each render as a bordered text tag showing their label string. The
 * companion maps an integer age to either a bare-number label or an "Ab"-prefixed one.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTestTag

enum class AgeRatingTag(private val value: String) : ComposableContent {
    FSK_0("0"),
    FSK_6("6"),
    FSK_12("12"),
    FSK_16("16"),
    FSK_18("18"),
    FSK_FROM_0("Ab 0"),
    FSK_FROM_6("Ab 6"),
    FSK_FROM_12("Ab 12"),
    FSK_FROM_16("Ab 16"),
    FSK_FROM_18("Ab 18"),
    ;

    /**
     * Each constant shows its own label string, tagged for tests with AGE_RATING_TAG.
     */
    @Composable
    override fun Content(modifier: Modifier) =
        BorderedTextTag(
            text = value,
            modifier = modifier
                .withTestTag(AgeRatingTagKey.AGE_RATING_TAG),
        )

    companion object {
        // Any age other than 0, 6, 12 or 16 falls to the 18 label; for example, fromMinAge(14) and
        // fromMinAge(-1) both give FSK_FROM_18.
        fun fromMinAge(minAge: Int): AgeRatingTag = when (minAge) {
            0 -> FSK_FROM_0
            6 -> FSK_FROM_6
            12 -> FSK_FROM_12
            16 -> FSK_FROM_16
            else -> FSK_FROM_18
        }

        // Same mapping as fromMinAge, but to the labels without the prefix; fromExactAge(7) yields
        // FSK_18.
        fun fromExactAge(minAge: Int): AgeRatingTag = when (minAge) {
            0 -> FSK_0
            6 -> FSK_6
            12 -> FSK_12
            16 -> FSK_16
            else -> FSK_18
        }
    }
}
