/*
 * Suspending fetch of a LiveBlock for a LiveBlockRequest, wrapped in Result2.
 */
package app.browse2

import app.result.Result2

interface LiveBlockFetcher {

  suspend fun fetch(request: LiveBlockRequest): Result2<LiveBlock>
}
