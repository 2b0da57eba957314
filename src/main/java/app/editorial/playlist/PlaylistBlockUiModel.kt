/*
 * Renders a playlist block as a horizontal lazy row, with the header stretched to full width and
 * one item per card. Flings snap so that an item lines up with the row's start. The visible index
 * ranges that the list state reports are passed on to the caller's callback.
 */
package app.editorial.playlist

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockTitle
import kotlinx.collections.immutable.ImmutableList

data class PlaylistBlockUiModel(
  val header: BlockHeader,
  private val cards: ImmutableList<PlaylistCardUiModel>,
  private val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockTitle {

  @Composable
  override fun Content(modifier: Modifier) {
    // Each reported IntRange is handed directly to onVisibleIndexesUpdate.
    val listState = rememberLazyListStateWithListViewUpdates(
      onVisibleIndexesUpdates = { onVisibleIndexesUpdate(it) },
    )
    // Snapping uses the same state as the row, so fling targets match its items.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState, snapPosition = SnapPosition.Start)

    LazyBlockRow(
      listState = listState,
      flingBehavior = flingBehavior,
      headerContent = {
        header
          .Content(Modifier
            .fillMaxWidth()
          )
      },
      listContent = {
        items(cards) {
          it.Content(Modifier)
        }
      },
    )
  }
}
