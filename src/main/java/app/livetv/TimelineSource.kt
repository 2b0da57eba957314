/*
 * Contract for loading a channel timeline for a request, wrapped in Result2.
 */
package app.livetv

import app.result.Result2

interface TimelineSource {
    suspend fun loadTimelines(request: ChannelTimelineRequest) : Result2<LorbeRioEntry>
}
