/*
 * Defines the closed set of action values the UI can emit to influence the player, split into two
 * sealed branches. UserInteraction holds requests tied to user input or on-screen controls, and
 * StateChange holds updates about views, login, subscription and live TV. Being sealed, both let a
 * Kotlin when expression be exhaustive, so a new subtype forces every such when to handle it.
 * Object subtypes carry no data; data class subtypes carry payloads and compare by value.
 */
package de.ixviren.player.core.models

import android.util.Size
import android.view.KeyEvent
import android.view.View

/**
 * Defines different actions for the UI which influence the interaction with the player.
 */
sealed class PlayerUiAction {

    /**
     * Every subtype here is declared inside this class, so the branch cannot be extended
     * elsewhere.
     */
    sealed class UserInteraction : PlayerUiAction() {

        data object Close : UserInteraction()

        data class SelectTrack(val id: String) : UserInteraction()

        data class SelectSubtitle(val id: String) : UserInteraction()

        data object Rewind : UserInteraction()

        data object Forward : UserInteraction()

        data object TogglePlayPause : UserInteraction()

        data object PausePlayback : UserInteraction()

        data object ResumePlayback : UserInteraction()

        data object ResumePlaybackForInvalidJsState : UserInteraction()

        data object PlayNext : UserInteraction()

        data object RestartPlayback : UserInteraction()

        data object SeekToBeginning : UserInteraction()

        data object RequestEnterPictureInPicture : UserInteraction()

        data object EnterPictureInPicture : UserInteraction()

        data object RequestExitPictureInPicture : UserInteraction()

        data object ExitPictureInPicture : UserInteraction()

        data object Mute : UserInteraction()

        data object Unmute : UserInteraction()

        data object EnterFullScreen : UserInteraction()

        data object ExitFullScreen : UserInteraction()

        data object ShowRegistrationScreen : UserInteraction()

        data object ShowLoginScreen : UserInteraction()

        data object ShowHelpScreen : UserInteraction()

        data object ShowAlsalorScreen : UserInteraction()

        data object ShowControls : UserInteraction()

        data object HideControls : UserInteraction()

        /**
         * The action carries the controls' visibility at the moment of the tap, so a receiver gets
         * that state from the action itself.
         */
        data class TapOnScreen(val controlsVisible: Boolean) : UserInteraction()

        data object HideNonRequiredUi : UserInteraction()

        data object StopDelayControlsHide : UserInteraction()

        data object StartDelayControlsHide : UserInteraction()

        data object ShowTrackSelectionMenu : UserInteraction()

        data object HideTrackSelectionMenu : UserInteraction()

        data object HideUpNextOverlay : UserInteraction()

        data object OpenPinSettings : UserInteraction()

        data object OpenEpgList : UserInteraction()

        data object CloseEpgList : UserInteraction()

        /**
         * Only the entered pin string is carried; two entries with the same pin are equal.
         */
        data class DorteDexEntry(val pin: String) : UserInteraction()

        /**
         * Seek takes a relative offset, while SeekTo below takes an absolute position; both are
         * Float seconds, so Seek(-10f) and SeekTo(10f) mean different things.
         */
        data class Seek(val offsetInSeconds: Float) : UserInteraction()

        data class SeekTo(val positionInSeconds: Float) : UserInteraction()

        data object StartSeeking : UserInteraction()

        data object EndSeeking : UserInteraction()

        /**
         * The data class equality compares both the image URL and the Long colour value.
         */
        data class ShowTimeLimitInterstitial(
            val backgroundImageUrl: String,
            val vibrantColor: Long
        ) : UserInteraction()

        data object AdClick : UserInteraction()

        data class WhyThisAdIconClick(
            val clickThroughUrl: String,
        ) : UserInteraction()

        data object AllowCellularConnectionUsage : UserInteraction()

        /**
         * Properties default to null, so a key event can be sent without any playback context.
         */
        data class RemoteControlInput(
            val key: KeyEvent,
            val properties: KeyEventProperties? = null
        ) : UserInteraction() {
            // isLivestream and canSwitchChannels default to false, so callers that omit them
            // report a non-live stream without channel switching.
            data class KeyEventProperties(
                val backButtonExitsImmediately: Boolean,
                val isVideoPlayback: Boolean,
                val isUiVisible: Boolean,
                val isLivestream: Boolean = false,
                val canSwitchChannels: Boolean = false
            )
        }
    }

    sealed class StateChange : PlayerUiAction() {

        /**
         * The view and its size travel in one action, so a receiver gets both together.
         */
        data class UpdatePlayerViewReference(val playerView: View, val playerViewSize: Size) :
            StateChange()

        data object ClearPlayerViewReference : StateChange()

        /**
         * Add and Remove carry a View; data class equality relies on View.equals, which View does
         * not override, so matching uses the same instance.
         */
        data class AddFriendlyObstruction(val view: View) : StateChange()

        data class RemoveFriendlyObstruction(val view: View) : StateChange()

        /**
         * Both notifications carry only the user token string.
         */
        data class NotifyUserLoggedIn(val userToken: String) : StateChange()

        data class NotifyUserSubscribed(val userToken: String) : StateChange()

        data object Login : StateChange()

        data object Subscribe : StateChange()

        data object ForcedClosePlayer : StateChange()

        data object RestartLiveTv : StateChange()

        data object RestartLiveTvForHbbtv : StateChange()

        data object StopLiveTv : StateChange()

        data object StopLiveTvForHbbtv : StateChange()
    }
}
