/*
 * Suspending fetch of a BookmarkBlock for a BlockRequest, wrapped in Result2.
 */
package app.browse2

import app.result.Result2

interface BookmarkBlockFetcher {

  suspend fun fetch(request: BlockRequest): Result2<BookmarkBlock>
}
