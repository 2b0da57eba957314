/*
 * Sizes genre cards. LazyBlockRowSpecs picks the width from the arguments 2, 4 and 6. The height
 * is a fixed fraction of that width, with a slightly taller fraction on phones.
 */
package editorial.block.genre

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.orientation.isPhone
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

object GenreItemCardSpecs {

    val cardWidth: Dp
        @Composable
        get() = LazyBlockRowSpecs.dynamicCardWidth(2, 4, 6)

    val cardHeight: Dp
        @Composable
        get() = when {
            isPhone -> cardWidth * 0.6818182f
            else -> cardWidth * 0.6625f
        }
}
