/*
 * Callbacks for content changes, load start and session end, with load, playback and connection
 * failures passed as integer codes.
 */
package app.cast.metadata

import cast.request.PlaybackContent

interface RemotePlayerListener {
    fun onContentChanged(content: PlaybackContent)
    fun onLoadStarted()
    fun onLoadFailed(error: Int)
    fun onPlaybackError(error: Int)
    fun onConnectionError(error: Int)
    fun onSessionEnded()
}
