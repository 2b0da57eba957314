package asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

internal object PlayableTeaserCardSpecs {
    /**
     * Fixed widths that do not depend on the screen. COMPACT gets 180 dp and every other style
     * gets 231 dp.
     */
    fun defaultWidth(style: PlayableTeaserCardStyle): Dp =
        if (style == PlayableTeaserCardStyle.COMPACT) {
            180.dp
        } else {
            231.dp
        }

    @Composable
    fun width(style: PlayableTeaserCardStyle): Dp =
        if (style == PlayableTeaserCardStyle.COMPACT) {
            // Only COMPACT overrides the tablet and landscape fractions (phones keep one count in
            // any orientation). REGULAR keeps the defaults.
            LazyBlockRowSpecs.dynamicCardWidth(
                tablet = 1.5f,
                landscape = 2.5f,
            )
        } else {
            LazyBlockRowSpecs.dynamicCardWidth()
        }
}
