/*
 * Implements Pager by running each page callback on the injected dispatcher inside a
 * CallbackPagingSource and building the returned PagingData flow from it with j0_2.
 */
package app.paging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import o7.j0_2
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import o7.s0_2

class DispatchedPager(private val ioDispatcher: CoroutineDispatcher) :
    Pager {
    private fun <T : Any> createPagingSource(callback: suspend (Int) -> Result<List<T>>): s0_2<Int, T> {
        // The requested load size is dropped, so the callback alone decides how many items a page
        // holds.
        val pagingSource = CallbackPagingSource<T> { page, _ ->
            withContext(ioDispatcher) {
                callback(page)
            }
        }

        return pagingSource
    }

    override suspend fun <T : Any> getFlow(
        pageSize: Int,
        prefetchDistance: Int,
        callback: suspend (Int) -> Result<List<T>>
    ): Flow<PagingData<T>> {
        // initialLoadSize matches pageSize because the source stops paging once a page has fewer
        // items than the requested size, and a larger first request would end paging after page 0;
        // the factory builds a new source on each call.
        return j0_2<Int, T>(
            PagingConfig(pageSize = pageSize, prefetchDistance = prefetchDistance, initialLoadSize = pageSize),
            null,
            pagingSourceFactory = { createPagingSource<T>(callback) }
        ).a()
    }
}
