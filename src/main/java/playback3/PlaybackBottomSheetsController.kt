package playback3

import app.playback.mapper.AudioSubtitleSheetFactory
import app.playback.mapper.InfoSheetMapper
import cast.request.PlaybackContent
import de.ixviren.mobile.ui.widget.BottomSheetContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import playback2.BottomSheetAction
import playback2.PlaybackAction2
import playback2.SheetAction

/** The player menu's bottom sheets: [sheet] is the one open, [state] is true while one is. */
interface PlaybackBottomSheetsController {
    val state: Flow<Boolean>
    val sheet: StateFlow<BottomSheetContent?>
    fun show(action: BottomSheetAction)
    fun update(input: PlaybackInputData)
    fun setContent(content: PlaybackContent)
    fun dismiss()
}

/**
 * Builds the sheet the menu or the header asked for: the audio/subtitle sheet (AudioSubtitleSheetFactory) on
 * the tab last chosen, rebuilt when the player's tracks change so that a choice shows, and the content's info
 * sheet (InfoSheetMapper).
 */
class PlaybackBottomSheetsControllerImpl(
    private val audioSubtitleSheets: AudioSubtitleSheetFactory,
    private val infoSheets: InfoSheetMapper,
) : PlaybackBottomSheetsController {
    private var request: SheetAction? = null
    private var tab = 0
    private var content: PlaybackContent? = null
    private var input: PlaybackInputData? = null
    private val open = MutableStateFlow<BottomSheetContent?>(null)

    override val sheet: StateFlow<BottomSheetContent?> = open.asStateFlow()
    override val state: Flow<Boolean> = open.map { it != null }

    override fun show(action: BottomSheetAction) {
        when (val sheetRequest = action.sheet) {
            is SheetAction.MediaTrackAction.TabSelected -> tab = sheetRequest.index
            is SheetAction.MediaTrackAction.ShowMenu, is SheetAction.MediaTrackAction.ShowSheet -> {
                tab = 0
                request = sheetRequest
            }
            is PlaybackAction2.Header.ItemDetailsRequested -> request = sheetRequest
            // The programme guide is the channel list's overlay, not a sheet of this controller.
            is SheetAction.EpgAction.Open -> return
        }
        rebuild()
    }

    override fun update(input: PlaybackInputData) {
        val tracksChanged = this.input?.playerState?.playbackState?.mediaTrackState != input.playerState.playbackState.mediaTrackState
        this.input = input
        if (tracksChanged && request is SheetAction.MediaTrackAction.ShowMenu) rebuild()
    }

    override fun setContent(content: PlaybackContent) {
        // Another content closes the sheet opened for the previous one.
        if (content != this.content) dismiss()
        this.content = content
    }

    override fun dismiss() {
        request = null
        open.value = null
    }

    private fun rebuild() {
        open.value = when (val sheetRequest = request) {
            is SheetAction.MediaTrackAction.ShowMenu ->
                audioSubtitleSheets.createAudioSubtitleSheet(input ?: sheetRequest.input, tab)
            is SheetAction.MediaTrackAction.ShowSheet ->
                audioSubtitleSheets.createAudioSubtitleSheetFromState(sheetRequest.input, tab)
            is PlaybackAction2.Header.ItemDetailsRequested -> infoSheets.createInfoSheet(input ?: sheetRequest.input)
            else -> null
        }
    }
}
