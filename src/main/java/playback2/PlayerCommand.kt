/*
 * Maps what the playback presenter asks its player session to do onto that session's player
 * actions. toPlayerAction is a when over the sealed PlayerCommand with no else branch, so a new
 * command does not compile until it is given an action or null. Several commands share an action:
 * SeekToLive and ExitInstantRestart both seek to the default position, and SetVolume and
 * SetAdMuted both collapse into mute or unmute. SetVolume passes no level on: any volume above
 * zero unmutes and zero or less mutes, so 0.4f gives UnmuteAction and 0f gives MuteAction.
 */
package playback2

import android.view.SurfaceView
import cast.request.PlaybackContent

/**
 * A command of the playback presenter to its player session. A session runs the player actions
 * (FullFeaturedPlayerViewModel): [execute] hands each command on as its action; a command the session's
 * player has no action for (ad volume, an alternative stream) is not run.
 */
sealed interface PlayerCommand {
    data object Play : PlayerCommand
    data object Pause : PlayerCommand
    data object AdClicked : PlayerCommand
    /**
     * Has no player action, so executing it does nothing; the same holds for LoadAlternative.
     */
    data class SetAdVolume(val volume: Float) : PlayerCommand
    data class SetAdMuted(val muted: Boolean) : PlayerCommand
    data class LoadAlternative(val option: PlaybackContent) : PlayerCommand
    data class SelectAudioTrack(val track: String) : PlayerCommand
    data class SelectSubtitleTrack(val track: String) : PlayerCommand
    data object DisableSubtitles : PlayerCommand
    data object SeekToLive : PlayerCommand
    data object SeekForward : PlayerCommand
    data object SeekBackward : PlayerCommand
    data class SeekTo(val position: Float) : PlayerCommand
    data object StartOver : PlayerCommand
    data class SetVolume(val volume: Float) : PlayerCommand
    data object ToggleMute : PlayerCommand
    /**
     * Pauses through PauseFromAppAction, while Pause uses PauseFromUserAction, so the two stay
     * distinct actions.
     */
    data object EnterBackground : PlayerCommand
    data class AttachSurface(val surfaceView: SurfaceView) : PlayerCommand
    data object DetachSurface : PlayerCommand
    /**
     * Sets the player's fullscreen state to isLandscape.
     */
    data class LandscapeChanged(val isLandscape: Boolean) : PlayerCommand
    data object ExitInstantRestart : PlayerCommand
    /**
     * Stops the player through StopAction.
     */
    data object Release : PlayerCommand
}

/** The session's player action for this command; null where the player has none. */
fun PlayerCommand.toPlayerAction(): FullFeaturedPlayerViewModel? = when (this) {
    PlayerCommand.Play -> FullFeaturedPlayerViewModel.PlayAction
    PlayerCommand.Pause -> FullFeaturedPlayerViewModel.PauseFromUserAction
    PlayerCommand.AdClicked -> FullFeaturedPlayerViewModel.AdClickedThroughAction
    is PlayerCommand.SetAdVolume -> null
    is PlayerCommand.SetAdMuted -> if (muted) FullFeaturedPlayerViewModel.MuteAction else FullFeaturedPlayerViewModel.UnmuteAction
    is PlayerCommand.LoadAlternative -> null
    is PlayerCommand.SelectAudioTrack -> FullFeaturedPlayerViewModel.SelectAudioTrackAction(track)
    is PlayerCommand.SelectSubtitleTrack -> FullFeaturedPlayerViewModel.SelectSubtitleAction(track)
    // Turning subtitles off removes the subtitle rather than selecting an empty track.
    PlayerCommand.DisableSubtitles -> FullFeaturedPlayerViewModel.RemoveSubtitleAction
    PlayerCommand.SeekToLive, PlayerCommand.ExitInstantRestart -> FullFeaturedPlayerViewModel.SeekToDefaultPositionAction
    PlayerCommand.SeekForward -> FullFeaturedPlayerViewModel.ForwardAction
    PlayerCommand.SeekBackward -> FullFeaturedPlayerViewModel.BackwardAction
    is PlayerCommand.SeekTo -> FullFeaturedPlayerViewModel.SeekToAction(position)
    PlayerCommand.StartOver -> FullFeaturedPlayerViewModel.RestartAction
    is PlayerCommand.SetVolume -> if (volume > 0f) FullFeaturedPlayerViewModel.UnmuteAction else FullFeaturedPlayerViewModel.MuteAction
    PlayerCommand.ToggleMute -> FullFeaturedPlayerViewModel.ToggleMuteAction
    PlayerCommand.EnterBackground -> FullFeaturedPlayerViewModel.PauseFromAppAction
    is PlayerCommand.AttachSurface -> FullFeaturedPlayerViewModel.AttachSurfaceViewAction(surfaceView)
    PlayerCommand.DetachSurface -> FullFeaturedPlayerViewModel.DetachSurfaceViewAction
    is PlayerCommand.LandscapeChanged -> FullFeaturedPlayerViewModel.SetFullscreenAction(isLandscape)
    PlayerCommand.Release -> FullFeaturedPlayerViewModel.StopAction
}

/** Runs the command on this player session. */
fun PlayerView2.execute(command: PlayerCommand) {
    // A null action is dropped here, so execute can take any command, and only commands that have
    // an action reach dispatch.
    command.toPlayerAction()?.let(::dispatch)
}
