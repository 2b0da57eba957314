/*
 * Suspending source of a TopTenLiveItem list that takes no request, wrapped in Result2.
 */
package app.browse2

import app.result.Result2

interface ItemListFetcher {
    suspend fun fetch(): Result2<List<TopTenLiveItem>>
}
