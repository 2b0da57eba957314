package paging

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.paging.cachedIn as cachedPagingIn

/** The paged content of a screen, page by page as the pager loads it. */
typealias UiState<T> = PagingData<T>

/** Keeps the loaded pages in [scope], so that a new collector gets them without loading again. */
fun <T : Any> Flow<UiState<T>>.cachedIn(scope: CoroutineScope): Flow<UiState<T>> = cachedPagingIn(scope)

/** Maps every loaded item with [transform]. */
fun <T : Any, R : Any> UiState<T>.mapContent(transform: suspend (T) -> R): UiState<R> = map(transform)
