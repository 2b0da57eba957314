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
    private val spec: BlockSpec,
    private val dataSource: GridBlockFetcher,
    private val uiModelMapper: StandardAssetCardFactory,
) : MobileEditorialBlockViewModel<BlockLoading>() {

    /**
     * Built once and returned for every loading state, so the placeholder is never rebuilt per
     * load.
     */
    private val placeholderUiModel = GridPlaceholderBlockUiModel()

    interface GridBlockEvents : ViewModelFactory

    override fun loadingUiModel(): BlockLoading = placeholderUiModel

    override fun blockSpec() = spec

    /**
     * Each card's click callback captures its position in the fetched list, which is reported as
     * blockIndex.
     */
    private fun BrowseGridBlock.map() = items.mapIndexed { index, asset ->
        asset.map { trackBlockSelected(asset, this, index) }
    }.toPersistentList().let { uiModels ->
        GridBlock(uiModels, onVisibleItemsChanged = ::emitItemsVisibilityChanged)
    }

    /**
     * Exhaustive over the AssetHandle subtypes, so a new subtype must also be handled here and in
     * trackBlockSelected.
     */
    private fun AssetHandle.map(block: () -> Unit): StandardAssetCardUiModel = when (this) {
        is AssetHandle.CompilationHandle -> uiModelMapper.createFromCompilation(compilation, block)
        is AssetHandle.MovieHandle -> uiModelMapper.createFromMovie(movie, block)
        is AssetHandle.SeriesHandle -> uiModelMapper.createFromSeries(series, block)
    }

    private fun trackBlockSelected(
        asset: AssetHandle,
        block: BrowseGridBlock,
        index: Int,
    ) {
        val navigationAction: NavigationAction = when (asset) {
            is AssetHandle.CompilationHandle -> BrowseAction.CompilationClick(asset.asset.id)
            is AssetHandle.MovieHandle -> BrowseAction.MovieClick(asset.asset.id)
            is AssetHandle.SeriesHandle -> BrowseAction.SeriesClick(asset.asset.id)
        }
        // The analytics event is emitted before navigation is requested.
        emitEvent(
            TeaserClicked(
                null,
                pageIndex = pageIndex(),
                blockType = blockSpec().type,
                blockIndex = index,
                blockItemCount = block.items.count(),
                teaserTitle = asset.asset.title,
                teaserId = asset.asset.resolveAssetId,
            ),
        )
        navigate(navigationAction)
    }

    override suspend fun load() {
        val request = BlockRequestBuilder(blockSpec()) {
            // Asks for 21 items, but blockItemCount counts what actually came back, e.g. 15 if
            // only 15 are returned.
            setItemCount(21)
        }.build()

        dataSource.fetch(request)
            .onSuccess { fetchedBlock: BrowseGridBlock ->
                val rawAssets = fetchedBlock.items.map { it.asset }

                // Placement is reported with the raw assets before the mapped content is shown.
                emitAttachBlockPlacement(rawAssets)
                showContent(fetchedBlock.map())
            }.onError { error ->
                emitError(error)
                // The error is emitted first, then the block is marked as failed.
                onLoadFailed()
            }
    }

    private companion object
}
