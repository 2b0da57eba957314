/*
 * Sealed set of authentication and PIN actions dispatched as PlaybackAction2; the data cases carry
 * the PlaybackContent they concern.
 */
package playback2

import cast.request.PlaybackContent

sealed interface AuthState : PlaybackAction2 {

    sealed interface PinState : AuthState {
        data object NotOldEnough : PinState
        data object PinSetup : PinState
        /**
         * Keeps the entered PIN together with the content it was entered for.
         */
        data class PinEntered(val content: PlaybackContent, val pin: String) : PinState
    }

    data object DeviceManagementSettings : AuthState
    data object Retry : AuthState
    data class Authenticated(val content: PlaybackContent) : AuthState
    data class ConfirmMobileDataUsage(val content: PlaybackContent) : AuthState
    data class AlsalorSuccess(
        val content: PlaybackContent
    ) : AuthState

}
