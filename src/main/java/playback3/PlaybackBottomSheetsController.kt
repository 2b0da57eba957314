package playback3

import cast.request.PlaybackContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import playback2.BottomSheetAction

/** The player menu's bottom sheets: [state] is true while one is open. */
interface PlaybackBottomSheetsController {
    val state: Flow<Boolean>
    fun show(action: BottomSheetAction)
    fun update(input: PlaybackInputData)
    fun setContent(content: PlaybackContent)
    fun dismiss()
}

/**
 * Keeps which sheet the menu asked for, for the content and input it was asked on. The sheets' own
 * layouts (AudioSubtitleSheetFactory, InfoSheetMapper, ContentInfoBottomSheet) are out of the build.
 */
class PlaybackBottomSheetsControllerImpl : PlaybackBottomSheetsController {
    private val open = MutableStateFlow<BottomSheetAction?>(null)
    private val visible = MutableStateFlow(false)
    private var content: PlaybackContent? = null
    private var input: PlaybackInputData? = null

    override val state: StateFlow<Boolean> = visible.asStateFlow()

    override fun show(action: BottomSheetAction) {
        open.value = action
        visible.value = true
    }

    override fun update(input: PlaybackInputData) {
        this.input = input
    }

    override fun setContent(content: PlaybackContent) {
        // Another content closes the sheet opened for the previous one.
        if (content != this.content) dismiss()
        this.content = content
    }

    override fun dismiss() {
        open.value = null
        visible.value = false
    }
}
