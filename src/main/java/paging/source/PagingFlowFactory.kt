package paging.source

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * Pages are keyed by Int. The callback gets a page key and returns only that page's items, with
 * any failure carried in the Result2.
 */
interface PagingFlowFactory {
    /**
     * Creates a [Flow] of [PagingData] for [T] objects using the given [callback] to load data for single pages
     * identified by an [Int] key.
     *
     * @param pageSize the number of items in each page
     * @param prefetchDistance the prefetch distance
     * @param callback callback to load a page, returns a [Result2] with the items for a single page
     */
    suspend fun <T : Any> createPagingFlow(
        pageSize: Int,
        prefetchDistance: Int,
        callback: suspend (Int) -> Result2<List<T>>
    ): Flow<PagingData<T>>
}
