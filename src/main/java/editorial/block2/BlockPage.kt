package editorial.block2

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asset.StandardAssetCardUiModel
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockHighlight
import editorial.block.EditorialBlockCardSpecs
import kotlinx.collections.immutable.ImmutableList

/**
 * The standard block's row: its [header] (with "show all" when there are more items) over its
 * standard asset cards, as wide as their placeholders; the visible range goes to [onVisibilityChanged].
 */
data class BlockPage(
    val header: BlockHeader,
    val items: ImmutableList<StandardAssetCardUiModel>,
    private val onVisibilityChanged: (IntRange) -> Unit,
) : BlockHighlight {

    @Composable
    override fun Content(modifier: Modifier) {
        val listState = rememberLazyListStateWithListViewUpdates(onVisibleIndexesUpdates = { onVisibilityChanged(it) })
        LazyBlockRow(
            listState = listState,
            headerContent = { header.Content(Modifier) },
        ) {
            itemsIndexed(items) { _, card ->
                card.Content(Modifier.width(EditorialBlockCardSpecs.standardCardWidth.dp))
            }
        }
    }
}
