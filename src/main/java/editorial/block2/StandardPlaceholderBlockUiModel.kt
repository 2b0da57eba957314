package editorial.block2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockHighlight

/**
 * By default, ten placeholder cards stand in until the real items load.
 */
data class StandardPlaceholderBlockUiModel(private val count: Int = 10) : BlockHighlight {

    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(
            items = count,
            itemContent = placeholderItemContent(),
        )
    }
}
