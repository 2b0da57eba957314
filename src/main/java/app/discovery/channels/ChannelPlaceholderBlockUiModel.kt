package app.discovery.channels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import blocks.BlockUiModel

import de.ixviren.mobile.ui.widget.LazyBlockRow

/**
 * Renders count channel cards with every slot empty and a click that does nothing.
 */
data class ChannelPlaceholderBlockUiModel(val count: Int) : BlockUiModel {
    @Composable
    private fun ChannelCardPlaceholder() {
        ChannelCard(
            onClick = {},
            background = {},
            channelTags = {},
            channelContent = {},
            bottomLabel = {},
        )
    }

    @Composable
    override fun Content(modifier: Modifier) {
        LazyBlockRow(
            itemContent = {},
            lazyBlockContent = {
                items(count) {
                    ChannelCardPlaceholder()
                }
            },
        )
    }
}
