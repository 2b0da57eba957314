/*
 * Immutable snapshot of the search screen: the query, a loading flag, any error, and an optional
 * result holding covers with a total count.
 */
package de.ixviren.mobile.app.search

import de.renmezo.pluggable.core.cover.Cover

@Deprecated("We moved to a compose based UI, Please remove this once the feature PAN-11223 is fully rolled out")
data class SearchViewState(
    val query: SearchQuery,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val result: Result? = null
) {
    data class Result(
        val covers: List<Cover> = emptyList(),
        val totalCount: Int = 0
    )
}

@Deprecated("We moved to a compose based UI, Please remove this once the feature PAN-11223 is fully rolled out")
fun SearchViewState.Result.rawSearchResultCount(): Int {
    // Counts only the covers held in this result, which can differ from totalCount.
    return covers.size
}
