/*
 * Suspending source that turns a BlockRequest into a StandardBlock, wrapped in Result2.
 */
package app.browse2

import app.result.Result2

interface UnitFetcher {
    suspend fun fetch(request: BlockRequest): Result2<StandardBlock>
}
