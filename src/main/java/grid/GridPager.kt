/*
 * Feeds a paged grid by building a page or block request at an item offset for each page the
 * producer asks for, then fetching it and mapping its assets to UI models. Assets the mapper
 * rejects are dropped. The raw assets of the kept models are appended to items. Errors go both to
 * onError and into the paging flow, which is cached in the caller's scope.
 */
package grid

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.action.BraroRa
import app.grid2.ContentRequest
import app.grid2.ContentSource
import app.grid2.PlaybackAsset
import app.result.Result2
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import paging.source.PagingFlowFactory

class GridPager(
    private val gridPageDataSource: ContentSource,
    private val pagingFlowProducer: PagingFlowFactory,
    private val gridUiMapper: GridAssetUiModelMapper,
) {

    companion object {
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 10
    }

    /**
     * Written only from the page loader and never cleared here, so it spans every successful load
     * of this instance.
     */
    var items = emptyList<PlaybackAsset>()
        private set

    /**
     * Offset 40 with PAGE_SIZE 20 asks for items 40 to 59.
     */
    private fun buildRequest(
        requestParams: GridArgs.RequestParams,
        offset: Int,
    ): ContentRequest = when (requestParams) {
        is GridArgs.RequestParams.Page -> ContentRequest.PageRequest(requestParams.path, offset, PAGE_SIZE)
        is GridArgs.RequestParams.Block ->
            ContentRequest.BlockRequest(
                requestParams.id,
                requestParams.isPersonalized,
                offset,
                PAGE_SIZE,
            )
    }

    suspend fun pagingFlow(
        scope: CoroutineScope,
        requestParams: GridArgs.RequestParams,
        cardStyle: CardStyle,
        braroRa: BraroRa<GridAction>,
        onError: (JoynError) -> Unit,
    ): Flow<PagingData<GridItemUiModel>> {
        val dataSourceFlow =
            pagingFlowProducer.createPagingFlow(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
            ) { page ->
                // The producer passes a page index; the request needs an item offset.
                val result = gridPageDataSource.fetch(buildRequest(requestParams, page * PAGE_SIZE))
                // onError runs before Result2.failure is returned, so the caller hears of each
                // failed load even while the paging flow handles it too.
                result.error?.let(onError)
                val error = result.error
                if (error == null) {
                    val content = result.value
                    // The index is the position within this page, so every page starts again at 0.
                    val mappedPairs = content.items.mapIndexed { index, asset ->
                        asset to gridUiMapper.createUiModel(asset, cardStyle, index, braroRa)
                    }.filter { it.second != null }
                    // mapNotNull only unwraps here, since the filter already dropped the null
                    // models.
                    val uiModels = mappedPairs.mapNotNull { it.second }
                    // Adds the raw assets whose mapped models survived, in page order.
                    items = items + mappedPairs.map { it.first }
                    Result2.success(uiModels)
                } else {
                    Result2.failure(error)
                }
            }

        // cachedIn keeps loaded pages for later collectors until scope is cancelled.
        return dataSourceFlow.cachedIn(scope)
    }
}
