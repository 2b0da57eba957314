/*
 * Suspending lookup that turns a BlockRequest into a LandscapeBlock wrapped in Result2.
 */
package app.browse2

import app.result.Result2

interface BlockFetcher {

  suspend fun fetch(request: BlockRequest): Result2<LandscapeBlock>
}
