/*
 * Holds the weekend live block's data and draws it as a lazy block row. The headline becomes a
 * bold header text, and the single card fills the row's width. The row calls onFullyVisible once
 * it is fully on screen. The root and the title are tagged with BlockSlot values.
 */
package app.norlera

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MobileTypography
import de.ixviren.foundation.ui.tagged
import de.ixviren.mobile.ui.compose.onFullyVisible
import de.ixviren.mobile.ui.widget.LazyBlockRow
import livepage.blocks.WeekendLiveBlock
import uitext.UiText

data class LiveTvWeekendBlockUiModel(
    val headline: UiText,
    val card: LiveTvWeekendCardUiModel,
    val onFullyVisible: () -> Unit,
) : WeekendLiveBlock {

    @Composable
    final override fun Content(modifier: Modifier) {
        LazyBlockRow(
            modifier = modifier.onFullyVisible(onFullyVisible).tagged(BlockSlot.ROOT),
            headerContent = {
                Text(
                    text = headline.text(),
                    modifier = Modifier.tagged(BlockSlot.TITLE),
                    style = MobileTypography.title2.bold,
                )
            },
        ) {
            // The row holds only this one item.
            item {
                card.Content(
                    modifier = Modifier.fillParentMaxWidth(),
                )
            }
        }
    }
}
