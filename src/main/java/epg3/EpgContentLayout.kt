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
import app.orientation.DeviceAnimationConfiguration
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Screen layout: the action bar stays fixed above a lazy list that holds the optional favourites
 * section, then the guide.
 */
data class EpgContentLayout(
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
        val lazyListState = rememberLazyListStateWithListViewUpdates(onVisibleIndicesChanged = onVisibleIndexesUpdates)
        val isDeviceAnimationEnabled = DeviceAnimationConfiguration.isDeviceAnimationEnabled()
        // Scrolls once to the initial index, animated only when device animations are enabled.
        LaunchedEffect(Unit) {
            // The scroll is skipped when the index is past the last item or is already first
            // visible. The effect is keyed on Unit, so this check runs only once per entry into
            // composition.
            if (initialScrollToIndex < lazyListState.layoutInfo.totalItemsCount && initialScrollToIndex != lazyListState.firstVisibleItemIndex) {
                if (isDeviceAnimationEnabled) {
                    lazyListState.animateScrollToItem(initialScrollToIndex)
                } else {
                    lazyListState.scrollToItem(initialScrollToIndex)
                }
            }
        }
        LaunchedEffect(lazyListState) {
            // distinctUntilChanged plus the filter make onScrollingStarted fire once per
            // false-to-true change, not on every snapshot while a scroll continues.
            snapshotFlow { lazyListState.isScrollInProgress }
                .distinctUntilChanged()
                .filter { it }
                .collect { onScrollingStarted() }
        }

        Column(modifier = modifier) {
            actionBar.Show()
            LazyColumn(
                modifier = Modifier.background(backgroundColor),
                state = lazyListState,
            ) {
                if (favourites != null) {
                    nonIndexedStickyHeader(0) { favourites.header.Show() }
                    // Favourites render exactly one branch: a single cell for Empty or Loading, or
                    // one row per item.
                    when (val value = favourites.state) {
                        is ProgramSection.State.Empty -> item { value.content.Show() }
                        is ProgramSection.State.Loading -> item { value.content.Show() }
                        is ProgramSection.State.Items -> items(value.items) { it.Show() }
                    }
                }
                guide.header?.let { header -> nonIndexedStickyHeader(1) { header.Show() } }
                items(guide.entries) { it.Show() }
                // When present, the empty-section cell is placed after the guide entries.
                guide.emptySectionCell?.let { cell -> item { cell.Show() } }
            }
        }
    }
}
