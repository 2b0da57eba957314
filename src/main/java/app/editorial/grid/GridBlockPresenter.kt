/*
 * Fetches one grid block of movies, series and compilations and turns it into card UI models,
 * showing the placeholder grid until it arrives. On success, load() first emits the placement of
 * the raw assets and then shows the mapped grid. On failure, it emits the error and hides the
 * block. Each card carries a click callback that reports a TeaserClicked event and then emits the
 * matching navigation action.
 */
package app.editorial.grid

import app.browse2.AssetHandle
import app.browse2.BlockRequestBuilder
import app.browse2.GridBlock as BrowseGridBlock
import app.browse2.GridBlockFetcher
import app.analytics.events.TeaserClicked
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.ViewModelFactory
import asset.StandardAssetCardFactory
import asset.StandardAssetCardUiModel
import editorial.block.BlockLoading
import editorial.block.BrowseAction
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList

class GridBlockPresenter(
    override val spec: BlockSpec,
    private val dataSource: GridBlockFetcher,
    private val uiModelMapper: StandardAssetCardFactory,
) : MobileEditorialBlockViewModel<BlockLoading>() {

    /**
     * Created once, so every read of fallbackContent returns the same instance.
     */
    private val placeholderUiModel = GridPlaceholderBlockUiModel()

    interface GridBlockEvents : ViewModelFactory

    override val fallbackContent: BlockLoading get() = placeholderUiModel

    /**
     * Each item's click callback captures its zero-based position, and visible-index updates from
     * the grid are forwarded to emitItemsVisibilityChanged.
     */
    private fun BrowseGridBlock.map() = items.mapIndexed { index, asset ->
        asset.map { trackBlockSelected(asset, this, index) }
    }.toPersistentList().let { uiModels ->
        GridBlock(uiModels, onVisibleIndexesUpdate = ::emitItemsVisibilityChanged)
    }

    /**
     * The click callback is handed to the factory unchanged for each of the three asset kinds.
     */
    private fun AssetHandle.map(block: () -> Unit): StandardAssetCardUiModel = when (this) {
        is AssetHandle.CompilationAsset -> uiModelMapper.createFromCompilation(compilation, block)
        is AssetHandle.MovieAsset -> uiModelMapper.createFromMovie(movie, block)
        is AssetHandle.SeriesAsset -> uiModelMapper.createFromSeries(series, block)
    }

    private fun trackBlockSelected(
        asset: AssetHandle,
        block: BrowseGridBlock,
        index: Int,
    ) {
        val navigationAction: NavigationAction = when (asset) {
            is AssetHandle.CompilationAsset -> BrowseAction.CompilationClick(asset.asset.id)
            is AssetHandle.MovieAsset -> BrowseAction.MovieClick(asset.asset.id)
            is AssetHandle.SeriesAsset -> BrowseAction.SeriesClick(asset.asset.id)
        }
        // The analytics event goes out before the navigation action. For example, the third card
        // of a 21-item block reports teaserPosition 2 and teasersCount 21, with lanePosition taken
        // from currentIndex.
        emitEvent(
            TeaserClicked(
                null,
                lanePosition = currentIndex,
                laneType = spec.type,
                teaserPosition = index,
                teasersCount = block.items.count(),
                assetTitle = asset.asset.title,
                assetId = resolveAssetId(asset.asset),
            ),
        )
        emitAction(navigationAction)
    }

    override suspend fun load() {
        // Asks for up to 21 items, while the placeholder shows 10 cards by default.
        val request = BlockRequestBuilder(spec) {
            it.setItemCount(21)
        }.build()

        dataSource.fetch(request)
            .onSuccess { fetchedBlock: BrowseGridBlock ->
                val rawAssets = fetchedBlock.items.map { it.asset }

                // Placement is emitted before the content is shown.
                emitAttachBlockPlacement(rawAssets)
                showContent(fetchedBlock.map())
            }.onFailure { error ->
                emitError(error)
                // The error is emitted first, then the block is hidden.
                hide()
            }
    }

    private companion object
}
