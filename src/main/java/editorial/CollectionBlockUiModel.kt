/*
 * Renders a collection block as a header above a lazy row of cards. The row's visible index ranges
 * are forwarded to the callback supplied by the loader. Cards are keyed by their id, so the list
 * keeps item identity stable across recompositions.
 */
package editorial

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import editorial.block.BlockFooter
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import kotlinx.collections.immutable.ImmutableList

data class CollectionBlockUiModel(
    val header: BlockHeader,
    private val cards: ImmutableList<CollectionCardUiModel>,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockFooter {
    @Composable
    override fun Content(modifier: Modifier) {
        val listState =
            rememberLazyListStateWithListViewUpdates(
                onVisibleIndexesUpdates = ::notifyVisibleIndexes,
            )
        LazyBlockRow(
            listState = listState,
            headerContent = { header.Content(Modifier) },
            listContent = { buildCardsRow() },
        )
    }

    private fun notifyVisibleIndexes(range: IntRange) {
        onVisibleIndexesUpdate(range)
    }

    private fun LazyListScope.buildCardsRow() {
        items(
            count = cards.size,
            key = { index -> cardKey(cards[index]) },
            itemContent = { index -> cards[index].Content(Modifier) },
        )
    }

    private fun cardKey(card: CollectionCardUiModel): Any = card.id
}
