// Stand-ins for the minified androidx.paging names o7.s0_2 (PagingSource, with its LoadParams a_2 and
// LoadResult b_2: Page b_3, Error a_2), o7.t0_2 (PagingState), and o7.j0_2 (Pager),
// handed on to the real androidx.paging classes.
package o7

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow

abstract class s0_2<K : Any, V : Any> : PagingSource<K, V>() {
    /** load */
    abstract suspend fun e(params: a_2<K>): b_2<K, V>

    /** getRefreshKey */
    abstract fun c(state: t0_2<K, V>): K?

    final override suspend fun load(params: LoadParams<K>): LoadResult<K, V> = e(a_2(params)).result

    final override fun getRefreshKey(state: PagingState<K, V>): K? = c(t0_2(state))

    /** LoadParams: a() = key, b() = loadSize. */
    class a_2<K : Any>(private val params: LoadParams<K>) {
        fun a(): K? = params.key
        fun b(): Int = params.loadSize
    }

    /** LoadResult. */
    sealed class b_2<K : Any, V : Any> {
        internal abstract val result: LoadResult<K, V>

        /** LoadResult.Page: o() = prevKey, n() = nextKey. */
        class b_3<K : Any, V : Any>(override val result: LoadResult.Page<K, V>) : b_2<K, V>() {
            constructor(data: List<V>, prevKey: K?, nextKey: K?) : this(LoadResult.Page(data, prevKey, nextKey))

            fun o(): K? = result.prevKey
            fun n(): K? = result.nextKey
        }

        /** LoadResult.Error. */
        class a_2<K : Any, V : Any>(throwable: Throwable) : b_2<K, V>() {
            override val result: LoadResult<K, V> = LoadResult.Error(throwable)
        }
    }
}

/** PagingState: c() = anchorPosition, b(position) = closestPageToPosition. */
class t0_2<K : Any, V : Any>(private val state: PagingState<K, V>) {
    fun c(): Int? = state.anchorPosition
    fun b(anchorPosition: Int): s0_2.b_2.b_3<K, V>? = state.closestPageToPosition(anchorPosition)?.let { s0_2.b_2.b_3(it) }
}

/** Pager: a() = flow. */
class j0_2<K : Any, V : Any>(
    config: PagingConfig,
    initialKey: K?,
    pagingSourceFactory: () -> PagingSource<K, V>,
) {
    private val pager = androidx.paging.Pager(config, initialKey, pagingSourceFactory = pagingSourceFactory)

    fun a(): Flow<PagingData<V>> = pager.flow
}
