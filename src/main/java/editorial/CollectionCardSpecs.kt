/*
 * Supplies the collection card width. Its getter is @Composable, so it can be read only during
 * composition.
 */
package editorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

internal object CollectionCardSpecs {
    val cardWidth: Dp
        @Composable
        get() = LazyBlockRowSpecs.dynamicCardWidth(2, 4, 5)
}
