/*
 * Defines a store of the filter's genres that can replace, remove and observe them.
 */
package genres

import app.catalog2.Genre
import kotlinx.coroutines.flow.StateFlow

interface GenresFilterStorage {
    fun remove(key: String)

    fun save(genres: List<Genre>)

    val state: StateFlow<List<Genre>>
}
