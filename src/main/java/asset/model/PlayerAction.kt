/*
 * Describes, as a closed set of values, every command that can be sent to a player: loading
 * content, transport control, seeking, audio and subtitle choices, listener registration and view
 * attachment. Commands without data are singletons, so they compare equal by identity. Commands
 * with data are data classes, compared by their fields.
 */
package asset.model

import android.view.SurfaceView
import androidx.media3.ui.SubtitleView
import java.time.Instant

sealed interface PlayerAction {
    /**
     * The optional args default to null, so a request alone builds the action; PreparePlayback
     * takes the same pair.
     */
    data class StartPlayback(val request: PlaybackRequest, val args:PlaybackActionArgs? = null): PlayerAction
    data class PreparePlayback(val request: PlaybackRequest, val args:PlaybackActionArgs? = null): PlayerAction
    data object Play: PlayerAction
    data object Pause: PlayerAction
    data object Stop: PlayerAction
    data object Destroy: PlayerAction
    data object Mute: PlayerAction
    data object Unmute: PlayerAction

    data object ToggleMute: PlayerAction
    /**
     * Seeks by a wall-clock instant, unlike SeekToPosition, which takes a millisecond offset.
     */
    data class SeekLivestream(val timeStamp: Instant) : PlayerAction

    data class SeekToPosition(val positionInMillis: Long): PlayerAction
    data object SeekToDefaultPosition : PlayerAction

    data class UpdatePresentationContext(val presentationContext: PresentationContext): PlayerAction
    data class UpdateMetadata(val assetMetadata: PlaybackProperties): PlayerAction
    data class SelectSubtitle(val id: String): PlayerAction
    data object RemoveSubtitle: PlayerAction
    data class SelectAudioTrack(val id: String): PlayerAction
    data class RegisterListener(val listener: PlayerListener): PlayerAction
    data class UnregisterListener(val listener: PlayerListener): PlayerAction
    data class AttachSurfaceView(val surfaceView: SurfaceView): PlayerAction
    data object DetachSurfaceView: PlayerAction
    data class AttachSubtitleView(val subtitleView: SubtitleView): PlayerAction
    data object DetachSubtitleView: PlayerAction

    data class PlaylistAction(val items: List<PlaybackRequest>) : PlayerAction {

    }
}
