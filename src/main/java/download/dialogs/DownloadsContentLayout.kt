/*
 * Renders the downloads screen as an app bar stacked above a scrolling list of download cards that
 * ends with a disclaimer row. The list state comes from a helper that receives the caller's
 * onVisibleIndexesUpdates callback, so it reports visible index ranges back to whoever built this
 * layout. Each card draws itself through its own Content, keyed by its id.
 */
package download.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.AppBar
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import kotlinx.collections.immutable.ImmutableList
import app.theme.MobileSpacings

data class DownloadsContentLayout(
    val appBar: AppBar,
    val items: ImmutableList<DownloadCardUiModel>,
    val onVisibleIndexesUpdates: (IntRange) -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // Built through the helper rather than a plain remembered list state, so scroll changes
        // reach onVisibleIndexesUpdates.
        val lazyListState = rememberLazyListStateWithListViewUpdates(
            onVisibleIndexesUpdates = onVisibleIndexesUpdates
        )
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            appBar.Content()
            Box(modifier = Modifier.fillMaxWidth()) {
                // The horizontal padding is on the modifier, so it insets the whole scroll area.
                // The top and bottom spacing goes in contentPadding, so cards scroll through that
                // space instead of being clipped by it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = MobileSpacings.horizontalPadding
                        ),
                    state = lazyListState,
                    contentPadding = PaddingValues(
                        top = MobileSpacings.contentPadding,
                        bottom = MobileSpacings.large
                    ),
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing)
                ) {
                    // Keys come from each card's id, so a card's item state follows it when the
                    // list reorders. Duplicate ids make LazyColumn throw.
                    items(
                        count = items.size,
                        key = { index -> items[index].id },
                        itemContent = { index -> items[index].Content(Modifier) }
                    )
                    // The disclaimer is always the last lazy item, at index items.size, after
                    // every card. With an empty list it is the only item.
                    item { downloadDisclaimer() }
                }
            }
        }
    }
}
