package app.editorial.playlist

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

internal object PlaylistCardSpecs {

    /** The height of the playlist card. */
    val cardHeight = 91.dp

    /**
     * The column width of the card defined by the [LazyBlockRowSpecs.dynamicCardWidth].
     */
    val cardWidth
        /**
         * A composable getter, so cardWidth can only be read from composable code, such as
         * PlaylistCard.
         */
        @Composable
        get() = LazyBlockRowSpecs.dynamicCardWidth(
            phone = 2,
            tablet = 4,
            landscape = 6,
        )

    /** The shape of the bar below the card. */
    val cornerShape = RoundedCornerShape(
        bottomStart = 16.dp,
        bottomEnd = 16.dp,
    )

    /** The height of the gradient at the top of the card. */
    val thumbnailSize = 60.dp
}
