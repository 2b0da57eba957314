/*
 * Draws a placeholder row of count items, ten by default, each drawn by the shared placeholder
 * composable; the loader uses it as fallback content.
 */
package channelblock

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockUiModel

data class ChannelPlaceholderBlockUiModel(
    val count: Int = 10,
) : BlockUiModel {
    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(modifier = modifier, placeholderCount = count, itemContent = ComposableSingletons.placeholderRow)
    }
}
