/*
 * Supplies the standard editorial card width. It can only be read in composition, and it passes 2,
 * 4 and 6 for phone, tablet and landscape.
 */
package editorial.block

import androidx.compose.runtime.Composable
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

object EditorialBlockCardSpecs {

    val standardCardWidth: Float
        @Composable
        get() = LazyBlockRowSpecs.dynamicCardWidth(
            phone = 2,
            tablet = 4,
            landscape = 6,
        ).value
}
