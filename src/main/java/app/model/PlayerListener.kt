/*
 * Player callbacks with empty default bodies, so an implementer overrides only the events it
 * needs.
 */
package app.model

import java.time.Instant
import media.playback.payload.ContentPlaybackRequest

interface PlayerListener {
    fun onStateChanged(state: PlaybackState) {}
    fun onLiveWindowChanged(from: Instant, to: Instant) {}
    fun onPlaylistChanged(playlistIndex: Int, playlist: List<ContentPlaybackRequest>) {}
    fun onSeekTo(from: Long, to: Long) {}
    fun onContentChanged(content: PlaybackContent) {}
    fun onVolumeChanged(playerVolume: Float, deviceVolume: Int, isMuted: Boolean) {}
    fun onProgressChanged(progress: Long) {}
    fun onPlayWhenReadyChanged(playWhenReady: Boolean) {}
    fun onPlaybackEnded() {}
    fun onVideoSizeChanged(width: Int, height: Int) {}
    /**
     * Errors arrive wrapped together with the playback metadata of the resource involved.
     */
    fun onError(error: MetadataPlayerError) {}
}
