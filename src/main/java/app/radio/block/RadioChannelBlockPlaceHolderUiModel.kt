/*
 * Shows a loading row of placeholder cards for the radio channels block by handing its count and
 * the shared row placeholder to LazyPlaceholderBlockRow.
 */
package app.radio.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockSubtitle

/** Loading placeholder for the radio channels block. */
class RadioChannelBlockPlaceHolderUiModel(
    private val count: Int = DefaultPlaceholderCount,
) : BlockSubtitle {

    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
            itemContent = PlaceholderComposables.rowPlaceholder,
        )
    }

    companion object {
        /**
         * Used when no count is given, so the row shows ten placeholder items.
         */
        private const val DefaultPlaceholderCount = 10
    }
}
