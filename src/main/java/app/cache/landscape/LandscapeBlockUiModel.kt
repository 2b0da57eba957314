package app.cache.landscape

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import asset.PlayableTeaserCardUiModel
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockBadge
import kotlinx.collections.immutable.ImmutableList
import kotlin.ranges.IntRange
import y.e
import y.o_2

data class LandscapeBlockUiModel(
    val header: BlockHeader,
    val cards: ImmutableList<PlayableTeaserCardUiModel>,
    val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockBadge {
    @Composable
    override fun Content(modifier: Modifier) {
        // Visible index ranges from the list are forwarded to onVisibleIndexesUpdate, which the
        // mapper turns into visibility events.
        val listState = rememberLazyListStateWithListViewUpdates(
            onVisibleItemsUpdated = { onVisibleIndexesUpdate(it) },
        )
        val contentState = e(listState, o_2.b_2)
        LazyBlockRow(
            listState = listState,
            contentState = contentState,
            header = { app.catalog2.Content(Modifier.h()) },
            content = {
                items(cards) { it.renderContent() }
            },
        )
    }
}
