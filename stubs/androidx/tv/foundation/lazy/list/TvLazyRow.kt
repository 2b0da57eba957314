// Stand-in for androidx.tv:tv-foundation's TvLazyRow and its itemsIndexed (not served by the registry):
// the TV row is the plain Compose LazyRow (TvLazyListState is LazyListState, see TvLazyListState.kt).
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The content scope of a [TvLazyRow]. */
class TvLazyListScope(internal val scope: LazyListScope)

@Composable
fun TvLazyRow(
    modifier: Modifier = Modifier,
    state: TvLazyListState = rememberTvLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: TvLazyListScope.() -> Unit
) {
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement
    ) {
        TvLazyListScope(this).content()
    }
}

fun <T> TvLazyListScope.itemsIndexed(items: List<T>, itemContent: @Composable (index: Int, item: T) -> Unit) {
    scope.items(items.size) { index -> itemContent(index, items[index]) }
}
