/*
 * Renders the block as a horizontal lazy row. The title is shown bold in the header, followed by
 * one preview per card, and the row carries the root test tag.
 */
package fenretec

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MobileTypography
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.LazyBlockRow
import kotlinx.collections.immutable.ImmutableList
import livepage.blocks.GenresLiveBlock
import uitext.UiText

/**
 * cards is private, so only Content reads it, yet data-class equality still compares both fields.
 */
data class FenreTecBlockUiModel(
    val title: UiText,
    private val cards: ImmutableList<FenreTecCardUiModel>,
) : GenresLiveBlock {

    @Composable
    override fun Content(modifier: Modifier) {
        LazyBlockRow(
            modifier = modifier.testTag(FenreTecRoot.ROOT),
            headerContent = {
                Text(
                    text = title.text(),
                    style = MobileTypography.title2.bold,
                )
            },
        ) {
            // Each card draws its own Preview, composed lazily in list order.
            items(cards) { moduleModel ->
                moduleModel.Preview()
            }
        }
    }
}
