/*
 * Renders a list of content blocks in a lazy vertical column with even spacing between items. It
 * reports the index of the last visible item and the total item count back to the caller during
 * composition. Both values come from derived states over the list state's layout info, so a change
 * in either one triggers recomposition here, while scrolling that leaves them unchanged does not.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.tag

import app.theme.MobileSpacings

@Composable
fun LazyBlocksColumn(blocks: List<ComposableContent>, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(), itemSpacing: Dp = MobileSpacings.contentDefault, onSelectLastVisibleItem: (lastVisibleItem: Int, totalNumberOfItems: Int) -> Unit = { _, _ -> }, lazyListState: LazyListState = rememberLazyListState()) {
    val localState = lazyListState
    // Stays null while no item is laid out, such as when blocks is empty, so the callback is
    // skipped.
    val lastVisibleItemIndex by remember { derivedStateOf { localState.layoutInfo.visibleItemsInfo.lastOrNull()?.index } }
    val totalItemsCount by remember { derivedStateOf { localState.layoutInfo.totalItemsCount } }
    LazyColumn(modifier = modifier.tag(WidgetTag.ROOT), state = localState, contentPadding = contentPadding, verticalArrangement = Arrangement.spacedBy(itemSpacing)) {
        items(blocks) { block -> block.Content() }
    }
    // Called on each composition where an index is known; with 10 blocks and items 0 to 3 on
    // screen, it reports (3, 10).
    lastVisibleItemIndex?.let { onSelectLastVisibleItem(it, totalItemsCount) }
}
