/*
 * Checks how CallbackPagingSource turns a callback's Result into Paging 3 load results. Keys are
 * page indexes. A page shorter than the load size ends paging. A failed Result becomes an error
 * that carries the same throwable.
 */
package app.paging

import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CallbackPagingSourceTest {

    /**
     * Every load is a refresh with load size 2 and placeholders off, so a full page holds two
     * items.
     */
    private fun load(source: CallbackPagingSource<String>, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 2, false))
    }

    @Test
    fun `first page has no previous key and a full page offers the next one`() {
        val page = load(CallbackPagingSource { _, size -> Result.success(List(size) { "x" }) }, null)
            as PagingSource.LoadResult.Page

        // A null key is the first page, so there is no prevKey, and the full two-item page gives
        // nextKey 1.
        assertNull(page.prevKey)
        assertEquals(1, page.nextKey)
    }

    @Test
    fun `short page offers no next page`() {
        val page = load(CallbackPagingSource { _, _ -> Result.success(listOf("x")) }, 3)
            as PagingSource.LoadResult.Page

        // Key 3 gives prevKey 2. The one-item page is shorter than the load size of 2, so there is
        // no nextKey.
        assertEquals(2, page.prevKey)
        assertNull(page.nextKey)
    }

    @Test
    fun `failed callback gives an error result`() {
        val error = IllegalStateException("down")

        val result = load(CallbackPagingSource { _, _ -> Result.failure(error) }, 0)

        assertTrue(result is PagingSource.LoadResult.Error && result.throwable === error)
    }
}
