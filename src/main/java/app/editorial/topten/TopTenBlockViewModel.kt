/*
 * Loads a top-ten editorial block, turns its first ten assets into numbered cards, and reports
 * clicks and visibility upward. load() fetches with an item count of ten. On success it announces
 * the placement of the fetched assets and shows the built UI model. On failure it emits the error
 * and hides the block. Until content is shown, the placeholder row is the fallback. Each card
 * click goes through onBlockEvent, which emits an analytics event before the navigation action.
 */
package app.editorial.topten

import app.analytics.events.TeaserClicked
import app.browse2.AssetRef
import app.browse2.BlockRequestBuilder
import app.browse2.StandardBlock
import app.browse2.UnitFetcher
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.ViewModelFactory
import asset.StandardAssetCardFactory
import asset.StandardAssetCardUiModel
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.TopTenNumber
import editorial.block.BlockGrid
import editorial.block.BrowseAction
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList
import text.UiText

class TopTenBlockViewModel(
    spec: BlockSpec,
    private val dataSource: UnitFetcher,
    private val uiModelMapper: StandardAssetCardFactory,
) : MobileEditorialBlockViewModel<BlockGrid>() {

    interface BlockEvents : ViewModelFactory

    override val spec: BlockSpec = spec

    private val placeholderModel: TopTenPlaceholderBlockUiModel = TopTenPlaceholderBlockUiModel()

    override val fallbackContent: TopTenPlaceholderBlockUiModel get() = placeholderModel

    private fun buildUiModel(block: StandardBlock): TopTenBlockUiModel {
        // take(10) caps the cards even if the source returns more items. mapIndexed gives
        // zero-based indexes, so the first card gets TopTenNumber(0).
        val entries = block.items.take(10).mapIndexed { index, blockAsset ->
            TopTenAssetCardUiModel(
                number = TopTenNumber(index),
                card = createCard(blockAsset) {
                    // The inner card click and the wrapper click both go to the same handler, so
                    // either path produces the same analytics and navigation.
                    onBlockEvent(blockAsset, block, index)
                },
                onClick = {
                    onBlockEvent(blockAsset, block, index)
                }
            )
        }.toPersistentList()
        return TopTenBlockUiModel(
            header = BlockHeader(headline = UiText.of(block.headline)),
            cards = entries,
            onVisibleIndexesUpdate = { visibleIndexes ->
                emitItemsVisibilityChanged(visibleIndexes)
            }
        )
    }

    private fun createCard(blockAsset: AssetRef, onClick: () -> Unit): StandardAssetCardUiModel =
        when (blockAsset) {
            is AssetRef.MovieAsset -> uiModelMapper.createFromMovie(blockAsset.movie, onClick)
            is AssetRef.SeriesAsset -> uiModelMapper.createFromSeries(blockAsset.series, onClick)
            is AssetRef.CompilationAsset -> uiModelMapper.createFromCompilation(blockAsset.compilation, onClick)
        }

    private fun onBlockEvent(blockAsset: AssetRef, block: StandardBlock, index: Int) {
        val entry = blockAsset.asset
        // The asset subtype picks the click action, and all three actions carry the same asset id.
        val event: NavigationAction = when (blockAsset) {
            is AssetRef.MovieAsset -> BrowseAction.MovieClick(entry.id)
            is AssetRef.SeriesAsset -> BrowseAction.SeriesClick(entry.id)
            is AssetRef.CompilationAsset -> BrowseAction.CompilationClick(entry.id)
        }
        // teasersCount uses minOf(size, 10) to match the number of cards actually built: 12
        // fetched items report 10, and 7 report 7.
        emitEvent(
            TeaserClicked(
                laneLabel = block.headline,
                lanePosition = currentIndex,
                teaserPosition = index,
                teasersCount = minOf(block.items.size, 10),
                assetId = entry.id,
                assetTitle = entry.title,
                laneType = spec.type,
            )
        )
        // Navigation is emitted only after the analytics event has been sent.
        emitAction(event)
    }

    override suspend fun load() {
        val request = BlockRequestBuilder(
            spec = spec,
            builder = { it.setItemCount(10) }
        ).build()
        val result = dataSource.fetch(request)
        if (result.isSuccess) {
            val block = result.value
            val items = block.items.map { blockAsset ->
                blockAsset.asset
            }
            // Placement is announced for every fetched asset, not only the first ten that become
            // cards.
            emitAttachBlockPlacement(items)
            showContent(
                buildUiModel(block)
            )
        }
        // This runs separately from the success check, and hide() removes the block once the error
        // has been reported.
        result.errorOrNull()?.let { error ->
            emitError(error)
            hide()
        }
    }

    private companion object
}
