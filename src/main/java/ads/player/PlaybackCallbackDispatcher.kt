/*
 * Fans each playback event out to the listeners held in a CallbackRegistry. By default that
 * registry is a fresh EventHolder, and registration calls are delegated to it through Kotlin
 * interface delegation. Events in PlayerListener's contract go through forEach. Attach,
 * completion, content selection and release, reset, resource change and bitrate events go through
 * forEachOfType with PlaybackCallbacks, whose callback receives PlaybackCallbacks instances. Each
 * method only forwards its arguments unchanged, so listener order and filtering are decided
 * entirely by the delegate.
 */
package ads.player

import androidx.media3.exoplayer.ExoPlayer
import app.model.CallbackRegistry
import app.model.EventHolder
import app.model.MediaSource2
import app.model.MetadataPlayerError
import app.model.PlaybackContent
import app.model.PlaybackState
import app.model.PlayerListener
import de.ixviren.omniplayer.api.ContentResource
import java.time.Instant
import media.playback.payload.ContentPlaybackRequest

/**
 * The delegate is both the storage used for dispatch and the target of the delegated registration
 * methods, so listeners added through this object are the ones notified.
 */
internal class PlaybackCallbackDispatcher(
    private val delegate: CallbackRegistry<PlayerListener> = EventHolder(),
) : PlaybackCallbacks,
    CallbackRegistry<PlayerListener> by delegate {

    override fun onVolumeChanged(playerVolume: Float, deviceVolume: Int, isMuted: Boolean) {
        delegate.forEach { listener -> listener.onVolumeChanged(playerVolume, deviceVolume, isMuted) }
    }

    override fun onSeekTo(from: Long, to: Long) {
        delegate.forEach { listener -> listener.onSeekTo(from, to) }
    }

    override fun onPlaylistChanged(playlistIndex: Int, playlist: List<ContentPlaybackRequest>) {
        delegate.forEach { listener -> listener.onPlaylistChanged(playlistIndex, playlist) }
    }

    override fun onPlaybackEnded() {
        delegate.forEach { listener -> listener.onPlaybackEnded() }
    }

    override fun onPlayerAttached(exoPlayer: ExoPlayer) {
        // The ExoPlayer instance is handed over as is, so receivers share the live player rather
        // than a snapshot.
        delegate.forEachOfType(PlaybackCallbacks::class.java) { listener ->
            listener.onPlayerAttached(exoPlayer)
        }
    }

    override fun onStateChanged(state: PlaybackState) {
        delegate.forEach { listener -> listener.onStateChanged(state) }
    }

    override fun onPlaybackCompleted() {
        // Dispatched only to PlaybackCallbacks receivers, unlike onPlaybackEnded, which reaches
        // every PlayerListener through forEach.
        delegate.forEachOfType(PlaybackCallbacks::class.java) { listener ->
            listener.onPlaybackCompleted()
        }
    }

    override fun onProgressChanged(progress: Long) {
        delegate.forEach { listener -> listener.onProgressChanged(progress) }
    }

    override fun onError(error: MetadataPlayerError) {
        delegate.forEach { listener -> listener.onError(error) }
    }

    override fun onContentChanged(content: PlaybackContent) {
        delegate.forEach { listener -> listener.onContentChanged(content) }
    }

    override fun onContentReleased(contentResource: ContentResource) {
        delegate.forEachOfType(PlaybackCallbacks::class.java) { listener ->
            listener.onContentReleased(contentResource)
        }
    }

    override fun onContentSelected(contentResource: ContentResource) {
        delegate.forEachOfType(PlaybackCallbacks::class.java) { listener ->
            listener.onContentSelected(contentResource)
        }
    }

    /**
     * Both window bounds are passed through unchecked, so receivers see whatever ordering the
     * caller supplied.
     */
    override fun onLiveWindowChanged(from: Instant, to: Instant) {
        delegate.forEach { listener -> listener.onLiveWindowChanged(from, to) }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        delegate.forEach { listener -> listener.onVideoSizeChanged(width, height) }
    }

    override fun onPlaybackReset() {
        delegate.forEachOfType(PlaybackCallbacks::class.java) { listener ->
            listener.onPlaybackReset()
        }
    }

    /**
     * playlistInfo may be null and is forwarded as null.
     */
    override fun onPlaybackResourceChanged(
        playbackResource: MediaSource2,
        playlistInfo: AdPlaybackDefaults?,
    ) {
        // Here the action is passed as an ordinary argument built by forwardPlaybackResource, not
        // as a trailing lambda, but the call made on each receiver is the same.
        delegate.forEachOfType(
            PlaybackCallbacks::class.java,
            forwardPlaybackResource(playbackResource, playlistInfo),
        )
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        delegate.forEach { listener -> listener.onPlayWhenReadyChanged(playWhenReady) }
    }

    override fun onBitrateChanged(bitrate: Long) {
        delegate.forEachOfType(PlaybackCallbacks::class.java) { listener ->
            listener.onBitrateChanged(bitrate)
        }
    }

    companion object {

        /**
         * Captures both arguments in a closure that calls onPlaybackResourceChanged on whichever
         * receiver it is applied to.
         */
        private fun forwardPlaybackResource(
            playbackResource: MediaSource2,
            playlistInfo: AdPlaybackDefaults?,
        ): (PlaybackCallbacks) -> Unit = {
            it.onPlaybackResourceChanged(playbackResource, playlistInfo)
        }
    }
}
