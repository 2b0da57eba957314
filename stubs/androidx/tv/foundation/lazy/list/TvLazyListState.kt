// Stand-in for androidx.tv:tv-foundation's TV lazy list state (not served by the registry): the TV lists
// keep their scroll position in the plain Compose LazyListState.
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

typealias TvLazyListState = LazyListState

@Composable
fun rememberTvLazyListState(): TvLazyListState = rememberLazyListState()
