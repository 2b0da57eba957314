/*
 * Holds a shared composable that fills a flow row with shimmer chips while genres load. It draws
 * one chip for each value in the loading state's placeholder sizes, using that value as the width
 * in dp. Each chip is 32 dp tall, with 12 dp of bottom padding outside that height. An empty size
 * list draws nothing.
 */
package app.genrefilter

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.FlowRowScope
import de.ixviren.foundation.ui.Shimmer
import shape.defaultShape
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being an object property, the lambda is built once and shared by every caller.
 */
object GenreFilterSheetSingletons {

    // Placeholder chips shown while the genres are loading
    val sheetContent: @Composable FlowRowScope.() -> Unit = {

        GenreFilterBottomSheetUiModel.ChipsState.Loading.placeholderSizes.forEach { chipSize ->
            Shimmer(
                Modifier
                    .width(chipSize.dp)
                    .padding(bottom = 12.dp)
                    .height(32.dp),
                shape = defaultShape
            )
        }
    }
}
