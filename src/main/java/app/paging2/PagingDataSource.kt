/*
 * Turns a page-index callback into a Paging flow and runs each callback on the injected IO
 * dispatcher. createPagingFlow sets up a Pager whose first load has the same size as later pages.
 * Its factory lambda builds a new CallbackPagingSource each time the Pager asks, because Paging
 * needs a fresh source after each invalidation.
 */
package app.paging2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.result.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import paging.source.CallbackPagingSource
import paging.source.PagingFlowFactory

class PagingDataSource(
    private val ioDispatcher: CoroutineDispatcher,
) : PagingFlowFactory {

    override suspend fun <T : Any> createPagingFlow(
        pageSize: Int,
        prefetchDistance: Int,
        callback: suspend (Int) -> Result2<List<T>>,
    ): Flow<PagingData<T>> = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            initialLoadSize = pageSize,
        ),
        pagingSourceFactory = {
            createPagesFlow(callback)
        },
    ).flow

    private fun <T : Any> createPagesFlow(
        callback: suspend (Int) -> Result2<List<T>>,
    ): PagingSource<Int, T> = CallbackPagingSource { index, _ ->
        withContext(ioDispatcher) {
            // Only the page index reaches the callback; the source's second argument is ignored.
            callback(index)
        }
    }
}
