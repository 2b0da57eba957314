/*
 * Extends PlayerListener with hooks for attach, content selection and release, reset, resource
 * change, completion and bitrate. Each hook has an empty default.
 */
package ads.player

import androidx.media3.exoplayer.ExoPlayer
import app.model.MediaSource2
import app.model.PlayerListener
import de.ixviren.omniplayer.api.ContentResource

internal interface PlaybackCallbacks : PlayerListener {
    fun onPlayerAttached(exoPlayer: ExoPlayer) {}

    fun onContentSelected(contentResource: ContentResource) {}

    fun onPlaybackReset() {}

    fun onPlaybackResourceChanged(playbackResource: MediaSource2, playlistInfo: AdPlaybackDefaults?) {}

    fun onPlaybackCompleted() {}

    fun onContentReleased(contentResource: ContentResource) {}

    fun onBitrateChanged(bitrate: Long) {}
}
