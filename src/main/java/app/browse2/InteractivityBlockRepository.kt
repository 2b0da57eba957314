/*
 * Suspending source that loads an interactivity block for a BlockRequest, wrapped in Result2.
 */
package app.browse2

import result.Result2

interface InteractivityBlockRepository {
    suspend fun fetch(blockRequest: BlockRequest): Result2<InteractivityBlock>
}
