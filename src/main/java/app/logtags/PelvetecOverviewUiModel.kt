/*
 * Renders the overview screen for one of three states: a centered spinner while loading, the
 * state's own error layout on failure, or a scrolling list once content has arrived. In the
 * content case, one lazy list state drives both the list and a snapshot flow. Each change in which
 * rows are on screen then becomes a single callback carrying the first-to-last visible index
 * range.
 */
package app.logtags

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The pelvetec overview screen for a [uiState]: the header, then the promo cards and the channels,
 * one item a row, so item i of promos + channels is row i + 1; the visible rows are reported to
 * [onVisibleIndexesUpdate].
 */
class PelvetecOverviewUiModel(
    private val uiState: PelvetecOverviewUiState,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit,
) {
    @Composable
    fun renderContent(contentModifier: Modifier) {
        when (uiState) {
            PelvetecOverviewUiState.LoadingState -> Box(contentModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is PelvetecOverviewUiState.ErrorState -> uiState.errorLayout.Content(contentModifier)
            is PelvetecOverviewUiState.ContentState -> {
                // Remembered across recompositions, so the scroll position survives while the
                // state stays ContentState. The LaunchedEffect is keyed on this object, so the
                // collector restarts only if a new list state is created.
                val listState = rememberLazyListState()
                LaunchedEffect(listState) {
                    // An empty visible list maps to IntRange.EMPTY rather than 0..0. A screen
                    // showing the header and two promos yields 0..2, and distinctUntilChanged
                    // drops the repeats from layout passes that leave that range unchanged.
                    snapshotFlow { listState.layoutInfo.visibleItemsInfo.let { if (it.isEmpty()) IntRange.EMPTY else it.first().index..it.last().index } }
                        .distinctUntilChanged()
                        .collect { onVisibleIndexesUpdate(it) }
                }
                LazyColumn(state = listState, modifier = contentModifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    item(content = headerLambda)
                    items(uiState.promoItems) { it.Content(Modifier.fillMaxWidth()) }
                    // Each channel row is a 72 dp tall logo that calls the channel's own click
                    // handler. A null logo URL falls back to an empty avatar with the placeholder
                    // drawable, and the brand id serves as the accessibility description.
                    items(uiState.channelItems) { channel ->
                        MobileImage(
                            channel.logoUrl?.let { AvatarImage.url(it) } ?: AvatarImage.empty(),
                            Modifier.fillMaxWidth().height(72.dp).clickable(onClick = channel.onClick),
                            placeholderResId = R.drawable.image_placeholder,
                            contentDescription = channel.brandId,
                        )
                    }
                }
            }
        }
    }
}
