/*
 * Declares suspending loaders returning Result2 playback content: the content before or after a
 * current one, or a channel's present content by id.
 */
package playback.content

import app.result.Result2
import cast.request.ChannelPlaybackContent

internal interface ContentSource {


    suspend fun loadPreviousContent(
        currentContent: ChannelPlaybackContent
    ): Result2<ChannelPlaybackContent>

    suspend fun loadNextContent(
        currentContent: ChannelPlaybackContent
    ): Result2<ChannelPlaybackContent>

    suspend fun loadChannelContent(channelId: String): Result2<ChannelPlaybackContent>
}
