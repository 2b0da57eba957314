/*
 * Sealed set of player UI actions dispatched as PlaybackAction2: plain taps and button presses are
 * data objects, while actions needing input carry it, such as PiP parameters, live or next
 * content, seek progress or mobile subtitles.
 */
package playback2

import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import playback4.Subtitles

sealed interface PlayerUiEvent : PlaybackAction2 {
    data object Displayed : PlayerUiEvent
    data object Tapped : PlayerUiEvent
    data object Play : PlayerUiEvent
    data object Pause : PlayerUiEvent
    data object Forward : PlayerUiEvent
    data object Backward : PlayerUiEvent
    data object Restart : PlayerUiEvent
    data object ToggleOrientationClicked : PlayerUiEvent
    data object VolumeButtonClicked : PlayerUiEvent
    data object NextContentInfoCloseClicked : PlayerUiEvent

    data class EnterPip(
        val paramsHolder: PipParams
    ) : PlayerUiEvent

    data class LiveEdgeClicked(
        val content: LiveChannelPlaybackContent
    ) : PlayerUiEvent


    data class RestartLiveProgram(
        val content: LiveChannelPlaybackContent
    ) : PlayerUiEvent

    /**
     * SeekTo and SeekingInProgress hold the same Float field, so only the event type tells a
     * handler which one it received.
     */
    data class SeekTo(
        val progress: Float
    ) : PlayerUiEvent

    data class SeekingInProgress(
        val progress: Float
    ) : PlayerUiEvent

    data class NextContent(
        val content: PlaybackContent
    ) : PlayerUiEvent

    data class NextContentInfoActionClicked(
        val content: PlaybackContent
    ) : PlayerUiEvent

    data class AttachSubtitleView(
        val mobileSubtitles: Subtitles.Mobile,
    ) : PlayerUiEvent

    /**
     * Carries no data, unlike AttachSubtitleView, which supplies the Subtitles.Mobile to attach.
     */
    data object DetachSubtitleView : PlayerUiEvent

}
