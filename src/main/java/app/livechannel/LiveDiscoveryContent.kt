/*
 * Pairs a channel's playback content with the program now showing and, when known, the next one.
 */
package app.livechannel

import app.catalog2.Scheduled
import cast.request.ChannelPlaybackContent

internal data class LiveDiscoveryContent(
    val playbackContent: ChannelPlaybackContent,
    val program: Scheduled,
    val upcoming: Scheduled?,
) {
    val channel get() = playbackContent.channel
}
