/*
 * A source that loads program guide entries for a paged channel guide request.
 */
package app.epg.remote

import app.livetv.LorbeRioEntry
import app.result.Result2

interface ChannelProgramGuideSource {
    suspend fun fetch(request: ChannelProgramGuideRemoteRequest): Result2<List<LorbeRioEntry>>
}
