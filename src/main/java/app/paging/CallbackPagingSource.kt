/*
 * Page-number-keyed source that passes each load's page and requested size to a callback and turns
 * its Result into a page or an error.
 */
package app.paging

import o7.s0_2
import o7.t0_2

class CallbackPagingSource<T : Any>(
    private val callback: suspend (page: Int, size: Int) -> Result<List<T>>,
) : s0_2<Int, T>() {
    override suspend fun e(params: s0_2.a_2<Int>): s0_2.b_2<Int, T> {
        // A null key is treated as page 0.
        val pageNumber = params.a() ?: 0

        val result = callback(pageNumber, params.b())

        return if (result.isSuccess) {
            val data = result.getOrNull() ?: emptyList()

            // Page 0 gets no previous key, and a next key exists only for a full page: page 3 with
            // size 20 gets keys 2 and 4 from 20 items, but no next key from 15.
            s0_2.b_2.b_3(
                data,
                if (pageNumber >= 1) pageNumber - 1 else null,
                if (data.size >= params.b()) pageNumber + 1 else null
            )
        } else {
            // A failed Result with no exception still yields an error, built from UnknownError.
            s0_2.b_2.a_2(result.exceptionOrNull() ?: UnknownError())
        }
    }

    override fun c(state: t0_2<Int, T>): Int? {
        return state.c()?.let { anchorPosition ->
            state.b(anchorPosition)?.o()?.plus(1) ?: state
                .b(anchorPosition)?.n()?.minus(1)
        }
    }
}
