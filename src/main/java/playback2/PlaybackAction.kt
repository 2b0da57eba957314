/*
 * Player UI events for playback: track actions pick an audio or subtitle item by id or unselect
 * the subtitle, plus a dismiss request.
 */
package playback2

sealed interface PlaybackAction : PlayerUiEvent {
    sealed interface TrackAction : PlaybackAction {

        data class AudioItemClicked(
            val id: String,
        ): TrackAction

        data class SubtitleItemClicked(
            val id: String
        ) : TrackAction

        data object SubtitleItemUnselected : TrackAction
    }

    data object DismissRequested : PlaybackAction
}
