package editorial.block.resume

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import asset.PlayableTeaserCardUiModel
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockFocus
import kotlinx.collections.immutable.ImmutableList
import y.e
import y.o_2

/**
 * Holds a rendered snapshot of the resume row. The cards and the visibility callback stay private,
 * so the only way to reach them is through Content.
 */
internal data class ResumeBlockUiModel(
    val header: BlockHeader,
    private val cards: ImmutableList<PlayableTeaserCardUiModel>,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockFocus {
    @Composable
    override fun Content(modifier: Modifier) {
        // Each change in which card indexes are on screen is passed up as an IntRange, so the
        // owner can track which items are visible.
        val listState = rememberLazyListStateWithListViewUpdates {
            onVisibleIndexesUpdate(it)
        }
        val flingBehavior = e(listState, o_2.b_2)
        LazyBlockRow(
            listState = listState,
            flingBehavior = flingBehavior,
            headerContent = { header.render(modifier = Modifier.h()) },
            cards = { items(cards) { card -> card.renderPreview() } },
        )
    }
}
