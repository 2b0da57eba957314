/*
 * Creates a playback model from initial content; as a fun interface it can be given as a lambda.
 */
package app.playback2

import cast.request.PlaybackContent

fun interface PlaybackFactory {
    fun createPlayback(initialContent: PlaybackContent): PlaybackModelBase
}
