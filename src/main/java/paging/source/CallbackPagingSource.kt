/*
 * Wraps a suspend callback, given a page key and load size, as an androidx PagingSource keyed by
 * page number; load passes the key (0 when absent) and maps the Result2 to a page or error.
 */
package paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.ixviren.foundation.result.JoynError
import result.Result2

internal class CallbackPagingSource<T : Any>(
    private val callback: suspend (Int, Int) -> Result2<List<T>>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return callback(
            params.key ?: 0,
            params.loadSize
        ).toPagingData(params.key ?: 0, params.loadSize)
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val anchorPosition = state.anchorPosition?.toInt()

        return anchorPosition?.let {
            // Shifting a neighbour's key by one recovers the anchor page's own key; with no anchor
            // the result is null.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    private fun <T : Any> Result2<List<T>>.toPagingData(key: Int, loadSize: Int): LoadResult<Int, T> {
        val error: JoynError? = this.error
        if (error == null) {
            @Suppress("UNCHECKED_CAST")
            val entity = valueOrNull() as List<T>?
            val dataSet = entity ?: emptyList()
            // prevKey is null on page 0, and nextKey is null when fewer than loadSize items arrive
            // (7 of 20), which ends paging.
            return LoadResult.Page(
                data = dataSet,
                prevKey = key.takeIf { it >= 1 }?.let { it - 1 },
                nextKey = key.takeIf { dataSet.size >= loadSize }?.let { it + 1 })
        }
        return LoadResult.Error(error.cause ?: UnknownError())
    }
}
