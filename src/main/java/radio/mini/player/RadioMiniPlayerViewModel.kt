/*
 * Turns the radio player's playback state stream into mini player UI state and wires each UI
 * action back to a player command. Every upstream PlaybackState becomes a Content state with a
 * play/pause mode, logo and title, or an Error state with a message and retry, or null for any
 * state not listed. stateIn then holds the latest result for collectors. Mapping an error state
 * also sends an ErrorEvent to the tracker as a side effect. Logo URLs pass through artLogoFor,
 * which trims them before an AvatarImage is built.
 */
package radio.mini.player

import de.ixviren.mobile.radio.mini.player.R
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.radio.PlaybackState
import app.radio.RadioPlayer
import app.radio.RadioPlayerErrorType
import text.UiText
import tracking.EventTracker

class RadioMiniPlayerViewModel(
    scope: CoroutineScope,
    radioPlayer: RadioPlayer,
    tracker: EventTracker
) : RadioMiniPlayerStateSource {

    /**
     * The flow starts as null. With SharingStarted.Lazily, upstream collection begins at the first
     * subscriber and keeps running while scope lives, so the map block runs once per upstream
     * emission however many collectors there are.
     */
    override val state: StateFlow<RadioMiniPlayerUiState?> =
        radioPlayer.state
            .map { state ->
                when (state) {
                    is PlaybackState.PlaybackLifecycleCreated -> RadioMiniPlayerUiState.Content(
                        playerState = RadioMiniPlayerUiState.PlayerState.LOADING,
                        logo = artLogoFor(state.radioPlaybackContent.iconUrl),
                        title = UiText.fromString(state.radioPlaybackContent.name),
                        onPlayPauseClicked = { radioPlayer.stop() },
                        onCloseClicked = { radioPlayer.destroy() }
                    )
                    is PlaybackState.Loading -> RadioMiniPlayerUiState.Content(
                        playerState = RadioMiniPlayerUiState.PlayerState.LOADING,
                        logo = artLogoFor(state.radioPlaybackContent.iconUrl),
                        title = UiText.fromString(state.radioPlaybackContent.name),
                        onPlayPauseClicked = { radioPlayer.stop() },
                        onCloseClicked = { radioPlayer.destroy() }
                    )
                    is PlaybackState.Playing -> RadioMiniPlayerUiState.Content(
                        playerState = RadioMiniPlayerUiState.PlayerState.PLAYING,
                        logo = artLogoFor(state.radioPlaybackContent.iconUrl),
                        title = UiText.fromString(state.radioPlaybackContent.name),
                        onPlayPauseClicked = { radioPlayer.stop() },
                        onCloseClicked = { radioPlayer.destroy() }
                    )
                    is PlaybackState.Stopped -> RadioMiniPlayerUiState.Content(
                        playerState = RadioMiniPlayerUiState.PlayerState.STOPPED,
                        logo = artLogoFor(state.radioPlaybackContent.iconUrl),
                        title = UiText.fromString(state.radioPlaybackContent.name),
                        onPlayPauseClicked = { radioPlayer.play(state.radioPlaybackContent) },
                        onCloseClicked = { radioPlayer.destroy() }
                    )
                    is PlaybackState.PlaybackError -> {
                        // This one flag picks both the message resource and the tracked
                        // ErrorDetail, so the shown text and the reported detail always follow the
                        // same branch.
                        val isNetworkError = state.error.errorType == RadioPlayerErrorType.NETWORK_CONNECTION_ERROR
                        RadioMiniPlayerUiState.Error(
                            errorMessage = if (isNetworkError) {
                                UiText.fromResource(R.string.radio_player_network_error_message)
                            } else {
                                UiText.fromResource(R.string.radio_player_generic_error_message)
                            },
                            onRetryClicked = {
                                state.radioPlaybackContent?.let {
                                    radioPlayer.play(it)
                                }
                            },
                            onCloseClicked = { radioPlayer.destroy() }
                        ).also {
                            // Tracking runs inside map, so one event goes out per PlaybackError
                            // emitted upstream, not per collector or redraw. errorCodeName is
                            // passed in extraProperties under the key errorCode.
                            tracker.track(
                                ErrorEvent(
                                    cluster = ScreenName.home,
                                    label = TAG,
                                    detail = if (isNetworkError) ErrorDetail.noContent else ErrorDetail.lowMemory,
                                    errorMessage = state.error.message,
                                    extraProperties = mapOf("errorCode" to state.error.errorCodeName)
                                )
                            )
                        }
                    }
                    else -> null
                }
            }
            .stateIn(scope, SharingStarted.Lazily, null)

    // Cuts the URL off at "/profile:" before building the logo source.
    private fun artLogoFor(url: String?): AvatarImage = AvatarImage.urlWithProfile(
        url = if (url?.contains("/profile:") == true) {
            // This cuts from the first "/profile:" to the end, so "a/b/profile:x" becomes "a/b". A
            // null url fails the == true check and is passed on unchanged as null.
            url.removeRange(url.indexOf("/profile:"), url.length)
        } else {
            url
        },
        profile = ImageSpec.ArtLogo183x75
    )

    companion object {
        // Label attached to every ErrorEvent this view model sends.
        private val TAG = ErrorLabel("RadioPlayer")
    }
}
