/*
 * Immutable state for the search screen: the query, a loading flag, an optional error and optional
 * cover results.
 */
package de.renmezo.playerpluggable.testapp.search

import de.renmezo.pluggable.core.cover.Cover

data class SearchViewState(
    val query: SearchQuery,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val result: Result? = null
) {

    data class Result(
        val covers: List<Cover> = emptyList()
    )
}
