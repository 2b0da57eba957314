/*
 * Suspending source that loads one playlist block per request, as Result2.
 */
package app.browse2

import app.result.Result2

interface PlaylistBlockSource {
    suspend fun fetch(blockRequest: BlockRequest): Result2<PlaylistBlock>
}
