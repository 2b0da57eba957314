package epg3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.nonIndexedStickyHeader
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import app.orientation.isDeviceAnimationEnabled
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Renders an action bar above a lazy list that holds an optional favourites section followed by
 * the program guide. It scrolls the list to a starting index once and reports scroll starts and
 * visible index ranges through the supplied callbacks.
 */
internal data class EpgContentLayout(
    private val backgroundColor: Color,
    val initialScrollToIndex: Int,
    private val actionBar: EpgActionBar,
    val favourites: ProgramSection?,
    val guide: ProgramGuideSection,
    private val onVisibleIndexesUpdates: (IntRange) -> Unit,
    val onScrollingStarted: () -> Unit,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // Visible index ranges are passed to onVisibleIndexesUpdates through this helper rather
        // than being collected here.
        val lazyListState = rememberLazyListStateWithListViewUpdates(onVisibleIndexesUpdates = onVisibleIndexesUpdates)
        val isDeviceAnimationEnabled = isDeviceAnimationEnabled()
        // Scrolls once to the initial index, animated only when device animations are enabled.
        LaunchedEffect(Unit) {
            // The scroll is skipped when the index is past the end or already first visible; for
            // example, with 10 items an index of 10 never scrolls, and an empty list never
            // scrolls.
            if (initialScrollToIndex < lazyListState.layoutInfo.totalItemsCount && initialScrollToIndex != lazyListState.firstVisibleItemIndex) {
                if (isDeviceAnimationEnabled) {
                    lazyListState.animateScrollToItem(initialScrollToIndex)
                } else {
                    lazyListState.scrollToItem(initialScrollToIndex)
                }
            }
        }
        // The effect is keyed on the list state, so it restarts only if a different state object
        // is remembered.
        LaunchedEffect(lazyListState) {
            // With distinctUntilChanged then filter, the callback fires once per false-to-true
            // transition; the sequence false, true, true, false, true gives two calls.
            snapshotFlow { lazyListState.isScrollInProgress }
                .distinctUntilChanged()
                .filter { it }
                .collect { onScrollingStarted() }
        }

        // The action bar sits outside the LazyColumn, so it stays fixed while the list scrolls.
        Column(modifier = modifier) {
            actionBar.Preview()
            LazyColumn(
                modifier = Modifier.background(backgroundColor),
                state = lazyListState,
            ) {
                // A null favourites section adds no items at all, so the guide starts the list.
                if (favourites != null) {
                    nonIndexedStickyHeader(0) { favourites.header.Preview() }
                    // Favourites render exactly one branch: a single cell for the teaser or the empty
                    // message, or one row per item.
                    when (val value = favourites.content) {
                        is ProgramSection.Content.Teaser -> item { value.teaser.Preview() }
                        is ProgramSection.Content.Empty -> item { value.message.Preview() }
                        is ProgramSection.Content.Rows -> items(value.rows) { it.Preview() }
                    }
                }
                guide.header?.let { header -> nonIndexedStickyHeader(1) { header.Preview() } }
                items(guide.entries) { it.Preview() }
                // The optional empty-section cell is appended after all guide entries.
                guide.emptySectionCell?.let { cell -> item { cell.Preview() } }
            }
        }
    }
}
