package app.favorites2

import kotlinx.coroutines.flow.Flow

interface SearchQueryProvider {

    /**
     * Returns a new [Flow] which emits changes to the search query.
     */
    fun observeSearchQuery(): Flow<String>

}
