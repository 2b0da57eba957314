package app.paging

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

/**
 *   o
 * o (\_/)
 *  o ( *.*)
 *    > ^ < A simple paging object that abstracts the page loading logic
 * we can use [getFlow] to get the data returned from the given [callback]
 */
interface Pager {
    /**
     * Get the paged data as a [Flow] with the given [callback]
     * @param pageSize The size of the page
     * @param prefetchDistance The prefetch distance, defaults to [pageSize]
     * @param callback The callback to load the data, must return a [Result] containing the list of data
     */
    suspend fun <T : Any> getFlow(
        pageSize: Int,
        prefetchDistance: Int = pageSize,
        callback: suspend (
            page: Int
        ) -> Result<
                List<T>
                >,
    ): Flow<PagingData<T>>
}
