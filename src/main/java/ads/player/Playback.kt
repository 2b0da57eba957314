/*
 * Declares what the ad player code needs from a playback: read-only state about the underlying
 * ExoPlayer, such as position, volume, sizes and whether an ad is playing, plus commands for
 * loading content, playing and skipping ads, attaching and detaching views and surfaces, and
 * tearing playback down.
 */
package ads.player

import android.util.Size
import android.view.SurfaceView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import ads4.AdResource
import app.model.LoadState
import app.model.SeekTarget
import de.ixviren.omniplayer.api.ContentResource
import de.ixviren.omniplayer.error.PlayerError
import de.ixviren.omniplayer.player.ui.PlayerView
import kotlin.time.Duration

internal interface Playback {
    val player: ExoPlayer
    /**
     * Nullable, so callers must handle the case where no remaining time is available.
     */
    val timeRemaining: Duration?
    val duration: Long
    val position: Long
    val isPlaying: Boolean
    val isMuted: Boolean
    val isLivestream: Boolean
    val playlist: ContentPlaylist
    val volume: Float
    val surfaceSize: Size
    val videoSize: Size
    val isAd: Boolean

    fun prepare()
    fun play()
    fun pause()
    /**
     * releasePreviousSurfaceView defaults to true, so callers that omit it ask for the previously
     * attached surface view to be released.
     */
    fun attachPlayerView(playerView: PlayerView, releasePreviousSurfaceView: Boolean = true)
    fun loadContent(contentResource: ContentResource, entitlementToken: String?)
    fun preloadContent(contentResource: ContentResource)
    fun onLoadStateChanged(metadataEvent: LoadState)
    fun reportError(playerError: PlayerError)
    fun playAd(adResource: AdResource)
    fun skipAd()
    fun stopPlayback()
    fun reset()
    fun attachSurfaceView(surfaceView: SurfaceView)
    fun mute()
    fun seekTo(seekPosition: SeekTarget)
    fun detachSurface(releaseSurfaceView: Boolean)
    fun finish()
    fun destroy()
    fun resume()
    fun attachSubtitleView(subtitleView: SubtitleView?)
    /**
     * Both resolve methods return Any?, so callers must check the result's type themselves.
     */
    fun resolveStreamUrl(id: String): Any?
    fun resolveAdStreamUrl(id: String): Any?
}
