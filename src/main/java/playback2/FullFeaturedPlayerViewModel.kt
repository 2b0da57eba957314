/*
 * Defines the closed set of commands a full-featured player accepts, and each command is also a
 * SessionAction. PlayerView2.dispatch receives these commands. Commands without data are data
 * objects. Commands with a payload are data classes, so their equality comes from that payload.
 * Every member overrides toString to print a short name without the Action suffix, plus any
 * fields, except that PlayWithPinAction prints a mask instead of its pin.
 */
package playback2

import android.view.SurfaceView
import android.view.View
import app.session.SessionAction
import playback4.Subtitles

/**
 * Because the type is sealed, adding a member makes every when that must be exhaustive over it
 * fail to compile until it handles the new case.
 */
sealed interface FullFeaturedPlayerViewModel : SessionAction {
    data object PlayAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "Play"
    }

    data object ForwardAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "Forward"
    }

    data object BackwardAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "Backward"
    }

    /**
     * Carries the wanted play-when-ready flag as data, unlike PlayAction and the pause actions.
     */
    data class UpdatePlayWhenReadyAction(
        val newValue: Boolean
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "UpdatePlayWhenReady(newValue=$newValue)"
    }

    data object PauseFromAppAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "PauseFromApp"
    }

    /**
     * Kept apart from PauseFromAppAction so a handler can tell a user pause from an app pause.
     */
    data object PauseFromUserAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "PauseFromUser"
    }

    data object StopAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "Stop"
    }

    data class SetFullscreenAction(
        val isFullscreen: Boolean
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "SetFullscreen(isFullscreen=$isFullscreen)"
    }

    data object MuteAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "Mute"
    }

    data object UnmuteAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "Unmute"
    }

    data object ToggleMuteAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "ToggleMute"
    }

    /**
     * progress is passed on as given, and its scale is not checked here.
     */
    data class SeekToAction(
        val progress: Float
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "SeekTo(progress=$progress)"
    }

    data object RestartAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "Restart"
    }

    data class SelectAudioTrackAction(
        val id: String
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "SelectAudioTrack(id=$id)"
    }

    data class SelectSubtitleAction(
        val id: String
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "SelectSubtitle(id=$id)"
    }

    data object RemoveSubtitleAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "RemoveSubtitle"
    }

    /**
     * Carries the entered pin as plain text. The toString below replaces it with asterisks, so
     * printing the action never shows it.
     */
    data class PlayWithPinAction(
        val pin: String
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "PlayWithPin(pin=****)"
    }

    data object AdClickedThroughAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "AdClickedThrough"
    }

    /**
     * Holds the View itself, so this action's equality and hashing follow the View's own equals
     * and hashCode.
     */
    data class AddAdObstructionAction(
        val view: View
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "AddAdObstruction(view=$view)"
    }

    data class RemoveAdObstructionAction(
        val view: View
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "RemoveAdObstruction(view=$view)"
    }

    /**
     * Holds the SurfaceView reference, while DetachSurfaceViewAction carries no surface at all.
     */
    data class AttachSurfaceViewAction(
        val surfaceView: SurfaceView
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "AttachSurfaceView(surfaceView=$surfaceView)"
    }

    data object DetachSurfaceViewAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "DetachSurfaceView"
    }

    data class AttachSubtitleViewAction(
        val mobileSubtitles: Subtitles.Mobile
    ) : FullFeaturedPlayerViewModel {
        override fun toString(): String = "AttachSubtitleView(mobileSubtitles=$mobileSubtitles)"
    }

    data object DetachSubtitleViewAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "DetachSubtitleView"
    }

    data object SeekToDefaultPositionAction : FullFeaturedPlayerViewModel {
        override fun toString(): String = "SeekToDefaultPosition"
    }
}
