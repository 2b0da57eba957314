/*
 * Lays out asset cards in rows and reports the range of card indexes that are currently visible.
 * On every global layout, each card's position is checked against the `Rect` from
 * `editorialBlocksBounds`, and the result is stored in a state map keyed by grid index. A card
 * that leaves composition drops its entry. A launched effect watches that map, debounces changes
 * by 200 ms and passes the span from the lowest to the highest visible index to
 * `onVisibleIndexesUpdate`.
 */
package app.editorial.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import de.ixviren.foundation.ui.withTestTag as rootKind
import app.navigation3.stateLocal as editorialBlocksBounds
import asset.StandardAssetCardUiModel
import editorial.block.EditorialBlockCardSpecs
import editorial.block.BlockLoading
import androidx.compose.ui.geometry.Rect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.debounce
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.snapshots.SnapshotStateMap as StateMap
import app.theme.MobileSpacings as Spacings
import kotlin.time.Duration.Companion.milliseconds

class GridBlock(
    private val cards: ImmutableList<StandardAssetCardUiModel>,
    val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockLoading {

    @Composable
    override fun Content(modifier: Modifier) {
        val visibilityMap = remember { mutableStateMapOf<Int, Boolean>() }
        val itemsPerRow = GridBlockSpecs.itemsPerRow
        val stateLocal = editorialBlocksBounds.current

        // Keyed on `stateLocal`, so the collector restarts when the bounds change.
        LaunchedEffect(visibilityMap, stateLocal) {
            // `toMap()` reads every entry, so any put or remove re-triggers the flow, and each
            // emission is a plain copy rather than the live map.
            snapshotFlow { visibilityMap.toMap() }
                .debounce(200.milliseconds)
                .collect { visibleIndexes ->
                    updateVisibleIds(visibleIndexes)
                }
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = Spacings.double)
                .padding(horizontal = Spacings.horizontalPadding)
                .rootKind(GridRootKind.ROOT),
            verticalArrangement = Arrangement.spacedBy(Spacings.rowSpacing),
        ) {
            // `chunked` leaves a shorter last row when the card count is not a multiple of the row
            // size.
            cards.chunked(GridBlockSpecs.itemsPerRow).forEachIndexed { rowIndex, items ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(GridBlockSpecs.itemsSpacing)
                ) {
                    items.forEachIndexed { index, item ->
                        // Position of the card in the whole grid, not only in its row
                        val itemIndex = itemsPerRow * rowIndex + index
                        Box(
                            modifier = Modifier.onGloballyPositioned {
                                updateVisibility(stateLocal, visibilityMap, itemIndex, it)
                            },
                        ) {
                            item.Content(Modifier.width(EditorialBlockCardSpecs.standardCardWidth.dp))
                            // Removing the entry on dispose stops a card that is no longer
                            // composed from still counting as visible.
                            DisposableEffect(itemIndex) {
                                onDispose {
                                    visibilityMap.remove(itemIndex)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private fun updateVisibility(
        bounds: Rect,
        visibilityMap: StateMap<Int, Boolean>,
        index: Int,
        layoutCoordinates: LayoutCoordinates
    ) {
        val isVisible = GridVisibility.isItemVisible(layoutCoordinates, bounds)

        // False is stored too, so a card scrolled out of bounds stops counting once the map is
        // next read.
        visibilityMap[index] = isVisible
    }

    private fun updateVisibleIds(visibilityStates: Map<Int, Boolean>) {
        val visibleIndexes = visibilityStates
            .filter { it.value }
            .keys

        // When nothing is visible, no callback fires, so the listener keeps its last range.
        if (visibleIndexes.isNotEmpty()) {
            // Any non-visible indexes in between are included; visible {3, 4, 7} reports 3..7.
            onVisibleIndexesUpdate(visibleIndexes.min()..visibleIndexes.max())
        }
    }
}
