/*
 * Defines the player contract used for ad and content playback. It covers loading a video source
 * at an optional start position, transport and volume control, and attaching surfaces and subtitle
 * views. It also covers querying position, duration, size and buffering state, and resolving
 * stream URLs by id. Implementations hold the player state that these calls read and change.
 */
package ads.player

import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import androidx.media3.ui.SubtitleView
import app.model.PlaybackState
import app.model.SeekTarget
import de.ixviren.omniplayer.api.VideoSource
import kotlin.time.Duration

interface AdPlayer {
    fun load(
        videoSource: VideoSource,
        initialPositionMs: Long?,
    )

    fun play()

    fun pause()

    fun stop()

    fun release()

    fun mute(shouldMute: Boolean)

    fun setPlayWhenReady(playWhenReady: Boolean)

    var surface: Surface?

    fun getSurfaceSize(): Size

    fun attachSurfaceView(surfaceView: SurfaceView)

    fun detachSurface()

    fun clearSurface()

    fun seekTo(seekPosition: SeekTarget)

    fun getDuration(): Long?

    fun getCurrentPosition(): Long

    fun getTimeRemaining(): Duration?

    fun attachSubtitleView(subtitleView: SubtitleView?)

    fun isBuffering(): Boolean

    fun isLivestream(): Boolean

    fun isMuted(): Boolean

    fun getVideoSize(): Size

    fun getVolume(): Float

    fun isAd(): Boolean

    fun resolveAdStreamUrl(id: String): Any?

    fun resolveStreamUrl(id: String): Any?

    fun setPlayerState(state: PlaybackState)
}
