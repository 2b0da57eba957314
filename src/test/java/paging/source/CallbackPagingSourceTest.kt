/*
 * Checks getRefreshKey alone. The load callback errors if it is ever called, so the key must be
 * worked out from the PagingState with no load.
 */
package paging.source

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.junit.Assert.assertEquals
import org.junit.Test

class CallbackPagingSourceTest {

    /**
     * Key k has prevKey k-1, or none for key 0, and nextKey k+1, with two items per page.
     */
    private fun page(key: Int) = PagingSource.LoadResult.Page(listOf("a", "b"), key.takeIf { it >= 1 }?.minus(1), key + 1)

    @Test
    fun `refresh reloads the page that holds the anchor`() {
        val source = CallbackPagingSource<String> { _, _ -> error("not loaded") }
        // Pages 0, 1 and 2 of two items each; position 3 lies on page 1.
        val state = PagingState(listOf(page(0), page(1), page(2)), 3, PagingConfig(pageSize = 2), 0)

        // The result is the anchor page's own key, 1, not the key of a neighbouring page.
        assertEquals(1, source.getRefreshKey(state))
    }
}
