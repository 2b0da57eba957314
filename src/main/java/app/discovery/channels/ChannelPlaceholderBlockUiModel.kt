/*
 * Draws a row of count blank channel cards inside LazyBlockRow, with an empty header, as a
 * placeholder block.
 */
package app.discovery.channels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import livepage.blocks.EpgLiveBlock

import de.ixviren.mobile.ui.widget.LazyBlockRow

data class ChannelPlaceholderBlockUiModel(val count: Int) : EpgLiveBlock {
    /**
     * The card has a no-op click and every slot is empty, so only ChannelCard's own frame is
     * drawn.
     */
    @Composable
    private fun ChannelCardPlaceholder() {
        ChannelCard(
            onClick = {},
            backgroundContent = {},
            markingsContent = {},
            imageContent = {},
            footerContent = {},
        )
    }

    @Composable
    override fun Content(modifier: Modifier) {
        LazyBlockRow(
            modifier = modifier,
            headerContent = {},
            listContent = {
                items(count) {
                    // One blank card is drawn per index. A count of zero gives an empty row.
                    ChannelCardPlaceholder()
                }
            },
        )
    }
}
