/*
 * Suspending source that loads one radio channel block per request, as Result2.
 */
package app.browse2

import app.result.Result2

interface RadioChannelBlockSource {
    suspend fun fetch(request: BlockRequest): Result2<RadioChannelBlock>
}
