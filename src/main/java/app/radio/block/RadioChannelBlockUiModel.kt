/*
 * Renders a block header above a lazy row of radio channel cards, and reports the visible card
 * index range to the callback that the caller supplies.
 */
package app.radio.block

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockSubtitle
import kotlinx.collections.immutable.ImmutableList

/**
 * A row of radio channel cards ([RadioChannelCardUiModel]).
 */
data class RadioChannelBlockUiModel(
    val header: BlockHeader,
    val cards: ImmutableList<RadioChannelCardUiModel>,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockSubtitle {

    @Composable
    override fun Content(modifier: Modifier) {
        // Each visible index range that the list state reports is forwarded to
        // onVisibleIndexesUpdate.
        val listState = rememberLazyListStateWithListViewUpdates(
            onVisibleIndexesUpdates = { onVisibleIndexesUpdate(it) },
        )

        LazyBlockRow(
            listState = listState,
            headerContent = { header.Content(Modifier) },
        ) {
            // Keying items by card id ties each item's state to its card across list changes. Lazy
            // list keys must be unique, so two cards with the same id would fail.
            items(
                items = cards,
                key = { it.id },
                contentType = { null },
            ) { card -> card.Content(Modifier) }
        }
    }
}
