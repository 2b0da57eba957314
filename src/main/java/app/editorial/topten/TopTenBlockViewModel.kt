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
import ui.text.UiText

class TopTenBlockViewModel(
    spec: BlockSpec,
    private val dataSource: UnitFetcher,
    private val uiModelMapper: StandardAssetCardFactory,
) : MobileEditorialBlockViewModel<BlockGrid>() {

    interface BlockEvents : ViewModelFactory

    override val viewModelInput: BlockSpec = spec

    /**
     * One placeholder instance is reused for every fallbackModel call.
     */
    private val placeholderModel: TopTenPlaceholderBlockUiModel = TopTenPlaceholderBlockUiModel()

    override fun fallbackModel(): TopTenPlaceholderBlockUiModel = placeholderModel

    private fun buildUiModel(block: StandardBlock): TopTenBlockUiModel {
        // Caps the row at ten cards; index is zero-based and feeds both the rank number and
        // tracking.
        val entries = block.items.take(10).mapIndexed { index, blockAsset ->
            TopTenAssetCardUiModel(
                number = TopTenNumber(index),
                assetCard = createCard(blockAsset) {
                    // The card click and onSelected share one handler, so tracking and navigation
                    // match whichever fires.
                    onBlockEvent(blockAsset, block, index)
                },
                onSelected = {
                    onBlockEvent(blockAsset, block, index)
                }
            )
        }.toPersistentList()
        return TopTenBlockUiModel(
            header = BlockHeader(title = UiText.of(block.headline)),
            cards = entries,
            onVisibleIndexesUpdate = { visibleIndexes ->
                updateBlockState(visibleIndexes)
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
        val event: NavigationAction = when (blockAsset) {
            is AssetRef.MovieAsset -> BrowseAction.MovieClick(entry.id)
            is AssetRef.SeriesAsset -> BrowseAction.SeriesClick(entry.id)
            is AssetRef.CompilationAsset -> BrowseAction.CompilationClick(entry.id)
        }
        // Tracking runs before navigate, so the click is recorded before the screen changes.
        trackEvent(
            TeaserClicked(
                row = block.headline,
                page = pageIndex,
                col = index,
                cols = 10,
                id = entry.id,
                title = entry.title,
                assetType = assetTypeOf(entry),
                rowType = viewModelInput.type,
            )
        )
        navigate(event)
    }

    override suspend fun load() {
        val request = BlockRequestBuilder(
            spec = viewModelInput,
            creator = { setItemCount(10) }
        ).build()
        val result = dataSource(request)
        if (result.isSuccess) {
            val block = result.getOrThrow()
            val items = block.items.map { blockAsset ->
                blockAsset.asset
            }
            // Every returned asset goes to the ad targets, not only the first ten shown.
            attachBlockToAdTargets(items)
            updateModel(
                buildUiModel(block)
            )
        }
        // On failure the error is reported and the block hidden; the placeholder stays as the
        // model until a success.
        result.errorOrNull()?.let { error ->
            onError(error)
            hideBlock()
        }
    }

    private companion object
}
