package app.editorial.topten

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockGrid

/**
 * The default of ten matches the ten-item cap of the loaded block, so the row keeps its item count
 * once data arrives.
 */
data class TopTenPlaceholderBlockUiModel(private val count: Int = 10) : BlockGrid {

    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
            itemContent = { index -> TopTenPlaceholderComposables.rowLambda(this, index) }
        )
    }
}
