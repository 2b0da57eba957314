/*
 * Suspending source that turns a BlockRequest into a TeaserBlock, wrapped in Result2.
 */
package app.browse2

import app.result.Result2

interface TeaserBlockFetcher {
    suspend fun fetch(request: BlockRequest): Result2<TeaserBlock>
}
