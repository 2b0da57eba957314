package playback2

import action.AssetDetailsTarget
import action.OpenAssetDetails
import android.net.Network
import androidx.lifecycle.Lifecycle
import android.view.SurfaceView
import cast.request.ChannelPlaybackContent
import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent

/*
 * The playback presenter's own actions (playback3.PlaybackPresenter), pushed into the screen's action sink
 * (ScreenModel.items) beside the screen's built events; toPresenterAction() gives, for each event the built
 * screen and activity send (PlayerUiEvent, AdEvent, AuthState, PipAction, the track menu), the action the
 * presenter handles for it.
 */

/** The user's actions on the player's controls. */
sealed interface ControlsAction : PlaybackAction2 {
    data object PlayClicked : ControlsAction
    data object PauseClicked : ControlsAction
    data object SkipToLiveClicked : ControlsAction
    data class LiveClicked(val source: LiveChannelPlaybackContent) : ControlsAction
    data class ExitInstantRestartClicked(val source: LiveChannelPlaybackContent) : ControlsAction
    data object SeekForwardClicked : ControlsAction
    data object SeekBackwardClicked : ControlsAction
    data class ContentSelected(val content: PlaybackContent) : ControlsAction
    data class SeekTo(val position: Float) : ControlsAction
    data class Scrubbing(val position: Float) : ControlsAction
    data object StartOverClicked : ControlsAction
    data object FullscreenClicked : ControlsAction
    data class PipClicked(val config: PipParams) : ControlsAction
    data object SyncScreenState : ControlsAction
    data object ResetControls : ControlsAction
    data class VolumeChanged(val volume: Float) : ControlsAction
    data object MuteClicked : ControlsAction
    data class PlayContent(val content: PlaybackContent) : ControlsAction
    data object UserInteraction : ControlsAction
}

/** A request of the player's menu to open one of its bottom sheets. */
data class BottomSheetAction(val sheet: SheetAction) : ControlsAction

/** The actions of the player's overlays (messages, track choice, channel list). */
sealed interface OverlayAction : ControlsAction {
    data object Dismissed : OverlayAction

    sealed interface Track : OverlayAction {
        data class AudioSelected(val track: String) : Track
        data class SubtitleSelected(val track: String) : Track
        data object SubtitlesOff : Track
    }
}

/** Why the playback service is stopped. */
enum class StopReason { ExitRequested, ErrorDismissed }

data class ExitRequested(val reason: StopReason) : OverlayAction

/** The channel list was closed, with the channel the user chose, or none. */
data class ChannelSelected(val channel: ChannelPlaybackContent?) : OverlayAction

data class NavigateAction(val destination: Destination) : OverlayAction

/** The user's actions on an ad. */
sealed interface AdAction : PlaybackAction2 {
    data class Click(val url: String) : AdAction
    data object PauseClicked : AdAction
    data object PlayClicked : AdAction
    data object ShowControls : AdAction
    data object ToggleControls : AdAction
    data class VolumeChanged(val volume: Float) : AdAction
    data class MuteChanged(val muted: Boolean) : AdAction
}

/** The actions of the error and restriction screens. */
sealed interface ErrorAction : PlaybackAction2 {
    sealed interface Link : ErrorAction {
        data class Alternative(val content: PlaybackContent, val option: PlaybackContent) : Link
        /** The help page the error screen links to. */
        data class Help(val url: String) : Link
        /** The support page the error screen links to. */
        data class Support(val url: String) : Link
    }

    data class Retry(val content: PlaybackContent) : ErrorAction
    data class Reload(val content: PlaybackContent) : ErrorAction
    data object Restart : ErrorAction
    data class NetworkRestrictionAccepted(val content: PlaybackContent) : ErrorAction
    data object Dismiss : ErrorAction
}

/** The system media session's controls (notification, headset, picture-in-picture window). */
sealed interface MediaSessionAction : PlaybackAction2 {
    data object Play : MediaSessionAction
    data object Pause : MediaSessionAction
    data object SeekForward : MediaSessionAction
    data object SeekBackward : MediaSessionAction
}

/** What the system tells the screen. */
sealed interface SystemAction : PlaybackAction2 {
    data class LifecycleChanged(val event: Lifecycle.Event) : SystemAction
}

data class MultiWindowChanged(val isInMultiWindow: Boolean) : SystemAction
data object ScreenLocked : SystemAction
data object ScreenUnlocked : SystemAction
data class NetworkChanged(val network: Network?) : SystemAction

data class QualitySelected(val quality: String) : PlaybackAction2
data class SurfaceCreated(val surfaceView: SurfaceView) : PlaybackAction2
data object SurfaceDestroyed : PlaybackAction2

/** The presenter's action for an event of the built screen or activity; null where it has none. */
internal fun PlaybackAction2.toPresenterAction(): PlaybackAction2? = when (this) {
    PlayerUiEvent.Play -> ControlsAction.PlayClicked
    PlayerUiEvent.Pause -> ControlsAction.PauseClicked
    PlayerUiEvent.Forward -> ControlsAction.SeekForwardClicked
    PlayerUiEvent.Backward -> ControlsAction.SeekBackwardClicked
    PlayerUiEvent.Restart -> ControlsAction.StartOverClicked
    PlayerUiEvent.ToggleOrientationClicked -> ControlsAction.FullscreenClicked
    PlayerUiEvent.VolumeButtonClicked -> ControlsAction.MuteClicked
    PlayerUiEvent.NextContentInfoCloseClicked -> OverlayAction.Dismissed
    PlayerUiEvent.Tapped -> ControlsAction.UserInteraction
    is PlayerUiEvent.EnterPip -> ControlsAction.PipClicked(paramsHolder)
    is PlayerUiEvent.LiveEdgeClicked -> ControlsAction.LiveClicked(content)
    is PlayerUiEvent.RestartLiveProgram -> ControlsAction.StartOverClicked
    is PlayerUiEvent.SeekTo -> ControlsAction.SeekTo(progress)
    is PlayerUiEvent.SeekingInProgress -> ControlsAction.Scrubbing(progress)
    is PlayerUiEvent.NextContent -> ControlsAction.PlayContent(content)
    is PlayerUiEvent.NextContentInfoActionClicked -> ControlsAction.ContentSelected(content)
    is PlaybackAction.TrackAction.AudioItemClicked -> OverlayAction.Track.AudioSelected(id)
    is PlaybackAction.TrackAction.SubtitleItemClicked -> OverlayAction.Track.SubtitleSelected(id)
    PlaybackAction.TrackAction.SubtitleItemUnselected -> OverlayAction.Track.SubtitlesOff
    PlaybackAction.DismissRequested -> OverlayAction.Dismissed
    is Dismissed -> ChannelSelected(selectedContent)
    is SheetAction -> BottomSheetAction(this)
    // The info sheet's detail pages the main screen opens; a brand has no destination of the player's navigation.
    is OpenAssetDetails -> when (val page = target) {
        is AssetDetailsTarget.Target.MovieTarget -> NavigateAction(de.ixviren.mobile.playback.PlaybackNavigationDestination.Cover.Movie(page.id))
        is AssetDetailsTarget.Target.SeriesTarget -> NavigateAction(de.ixviren.mobile.playback.PlaybackNavigationDestination.Cover.Series(page.id))
        is AssetDetailsTarget.Target.CompilationTarget -> NavigateAction(de.ixviren.mobile.playback.PlaybackNavigationDestination.Cover.Compilation(page.id))
        is AssetDetailsTarget.Target.BrandTarget -> null
    }
    is AdEvent.AdClickEvent -> AdAction.Click(url)
    AdEvent.Pause -> AdAction.PauseClicked
    AdEvent.Play -> AdAction.PlayClicked
    AdEvent.Tapped -> AdAction.ToggleControls
    AdEvent.Displayed -> AdAction.ShowControls
    AuthState.Retry -> ErrorAction.Restart
    is AuthState.Authenticated -> ErrorAction.Reload(content)
    is AuthState.AlsalorSuccess -> ErrorAction.Reload(content)
    is AuthState.ConfirmMobileDataUsage -> ErrorAction.NetworkRestrictionAccepted(content)
    is PipAction.LifecycleChanged -> SystemAction.LifecycleChanged(event)
    CloseEvent -> CloseClicked
    else -> null
}
