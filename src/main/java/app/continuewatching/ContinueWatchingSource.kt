/*
 * Suspending fetch of the list of continue watching items, wrapped in Result2.
 */
package app.continuewatching

import app.result.Result2

interface ContinueWatchingSource {
    suspend fun fetchItems(): Result2<List<ContinueWatchingItem>>
}
