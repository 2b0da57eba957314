/*
 * Loads one editorial block of standard asset cards and turns it into a header plus a card row.
 * load fetches one more item than it shows, emits placement for the shown items and passes
 * buildPage's result to showContent; on error it emits the error and hides the block. Each card's
 * click handler runs trackBlockSelection, which sends a TeaserClicked analytics event and then a
 * navigation action. fallbackContent supplies a placeholder row of the same card shape.
 */
package editorial.block2

import app.analytics.events.TeaserClicked
import app.browse2.AssetRef
import app.browse2.AssetRef.CompilationAsset
import app.browse2.AssetRef.MovieAsset
import app.browse2.AssetRef.SeriesAsset
import app.browse2.BlockRequestBuilder
import app.browse2.StandardBlock
import app.browse2.UnitFetcher
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.ViewModelFactory
import asset.StandardAssetCardFactory
import asset.StandardAssetCardUiModel
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockHighlight
import editorial.block.BrowseAction
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList
import text.UiText

internal class StandardBlockLoader(
    override val spec: BlockSpec,
    private val dataSource: UnitFetcher,
    private val uiModelMapper: StandardAssetCardFactory,
) : MobileEditorialBlockViewModel<BlockHighlight>() {

    /**
     * Placeholder row drawn in the standard card shape.
     */
    override val fallbackContent: BlockHighlight = StandardPlaceholderBlockUiModel()

    override suspend fun load() {
        // One more than shown, so it is known whether a "show all" action is needed
        val request = BlockRequestBuilder(spec) { it.setItemCount(MAX_ITEMS + 1) }.build()
        val result = dataSource.fetch(request)
        if (result.isSuccess) {
            val block = result.value
            // Placement covers only the displayed items, at most MAX_ITEMS, not the extra probe
            // item.
            emitAttachBlockPlacement(block.items.take(MAX_ITEMS).map { it.asset })
            showContent(buildPage(block))
        }
        // Checked apart from isSuccess; when an error is present it is emitted and the block is
        // hidden.
        val error = result.error
        if (error != null) {
            emitError(error)
            hide()
        }
    }

    @Suppress("MagicNumber")
    private fun buildPage(block: StandardBlock): BlockPage {
        val uiItems = block.items.take(MAX_ITEMS)
        // The header action exists only when the fetch returned more than MAX_ITEMS items: with 21
        // items it calls emitShowAll(20), with 20 or fewer the header has no action.
        val showAll: (() -> Unit)? = when {
            block.items.size > MAX_ITEMS -> {
                { emitShowAll(uiItems.size) }
            }
            else -> null
        }
        // index is the card's position among the displayed items and becomes the event's
        // teaserPosition.
        val uiCards = uiItems.mapIndexed { index, blockAssetItem ->
            blockAssetItem.toStandardUi { trackBlockSelection(blockAssetItem, block, index) }
        }

        return BlockPage(
            header = BlockHeader(
                headline = UiText.from(block.headline),
                onActionClick = showAll,
            ),
            items = uiCards.toPersistentList(),
            onVisibilityChanged = ::emitItemsVisibilityChanged,
        )
    }

    /**
     * The when has no else branch, so each AssetRef subtype needs a case here and in
     * trackBlockSelection.
     */
    private fun AssetRef.toStandardUi(onClick: () -> Unit): StandardAssetCardUiModel = when (this) {
        is MovieAsset -> uiModelMapper.createFromMovie(movie, onClick)
        is SeriesAsset -> uiModelMapper.createFromSeries(series, onClick)
        is CompilationAsset -> uiModelMapper.createFromCompilation(compilation, onClick)
    }

    private fun trackBlockSelection(itemAsset: AssetRef, block: StandardBlock, index: Int) {
        val navigationAction: NavigationAction = when (itemAsset) {
            is MovieAsset -> BrowseAction.MovieClick(itemAsset.asset.id)
            is SeriesAsset -> BrowseAction.SeriesClick(itemAsset.asset.id)
            is CompilationAsset -> BrowseAction.CompilationClick(itemAsset.asset.id)
        }
        // The event goes out before the navigation action; teasersCount counts only the displayed
        // cards, and lanePosition is currentIndex.
        emitEvent(
            TeaserClicked(
                laneLabel = block.headline,
                lanePosition = currentIndex,
                teaserPosition = index,
                assetTitle = itemAsset.asset.title,
                assetId = resolveAssetId(itemAsset.asset),
                laneType = spec.type,
                teasersCount = block.items.take(MAX_ITEMS).size,
            ),
        )
        emitAction(navigationAction)
    }

    interface Factory : ViewModelFactory

    private companion object {
        /**
         * Cap on displayed cards; load requests MAX_ITEMS + 1, which is 21.
         */
        const val MAX_ITEMS = 20
    }
}
