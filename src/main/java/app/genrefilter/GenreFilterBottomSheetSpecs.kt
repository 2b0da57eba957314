/*
 * Picks the genre filter bottom sheet's height fraction: 0.6 on tablets, full height otherwise.
 */
package app.genrefilter

import androidx.compose.runtime.Composable
import app.orientation.isTablet

internal object GenreFilterBottomSheetSpecs {

    val heightFraction: Float
        @Composable
        get() = if (isTablet()) 0.6f else 1.0f
}
