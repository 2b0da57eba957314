package playback2

import playback3.PlaybackInputData

/**
 * An action of the playback screen, pushed into its action sink (ScreenModel.items).
 */
interface PlaybackAction2 {

    /** Actions of the player's content info header: a tap opens the info sheet. */
    sealed interface Header : SheetAction {
        /** The header was tapped: the details of the content being played are asked for. */
        data class ItemDetailsRequested(val input: PlaybackInputData) : Header
    }
}
