package playback2

import playback3.PlaybackInputData
import player.pip.PipCommand

/**
 * The player menu's requests to open one of its bottom sheets, pushed into the screen's action sink.
 */
sealed interface SheetAction : PlaybackAction2 {

    /** The programme guide of the channel being played. */
    sealed interface EpgAction : SheetAction {
        data class Open(val input: PlaybackInputData) : EpgAction
    }

    /** The audio and subtitle choice: as the player's menu, or as the offline player's sheet. */
    sealed interface MediaTrackAction : SheetAction {
        data class ShowMenu(val input: PlaybackInputData) : MediaTrackAction
        data class ShowSheet(val input: PipCommand) : MediaTrackAction
        /** A tab of the open audio/subtitle sheet was chosen: the sheet shows that tab's tracks. */
        data class TabSelected(val index: Int) : MediaTrackAction
    }
}
