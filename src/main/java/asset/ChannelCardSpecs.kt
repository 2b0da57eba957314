/*
 * Supplies the channel card width by passing per-device counts for phone, tablet and landscape to
 * LazyBlockRowSpecs.
 */
package asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

internal object ChannelCardSpecs {
    val cardWidth: Dp
        /**
         * Must be composable because dynamicCardWidth is called from it.
         */
        @Composable
        get() =
            LazyBlockRowSpecs.dynamicCardWidth(
                phone = 3,
                tablet = 6,
                landscape = 8,
            )
}
