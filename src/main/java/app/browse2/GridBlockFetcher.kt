/*
 * Suspending source that turns a BlockRequest into a GridBlock, wrapped in Result2.
 */
package app.browse2

import app.result.Result2

interface GridBlockFetcher {
    suspend fun fetch(request: BlockRequest): Result2<GridBlock>
}
