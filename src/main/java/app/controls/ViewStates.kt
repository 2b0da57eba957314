package app.controls

import actionbar.ActionBarUiState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.recommendations.AudioOptions
import app.seekbar.SeekbarState
import app.seekbar.ThumbnailState
import controlbuttons.ButtonAvailability
import controlbuttons.JumpControlsState
import nextvideo.NextVideoTeaserState
import playback.PlayPauseState

/**
 * Reads and writes of the Compose states the controls UI is drawn from. A read inside a
 * composition subscribes it to the state, so a new value recomposes the reader.
 */
internal object ViewStates {
    /** The bottom container's scroll offset, in pixels. */
    fun readScrollPosition(scroll: MutableIntState): Int = scroll.intValue

    fun readAdPlayback(state: State<ControlsState>): ControlsState = state.value

    fun readConfiguration(state: State<OasisControlsView.Configuration>): OasisControlsView.Configuration =
        state.value

    /** The controls' opacity while the bottom container is dragged. */
    fun readBookmark(bookmark: MutableFloatState): Float = bookmark.floatValue

    fun writeBookmarkProgress(bookmark: MutableFloatState, progress: Float) {
        bookmark.floatValue = progress
    }

    fun readPlayPause(state: State<PlayPauseState>): PlayPauseState = state.value

    fun readActionBar(state: State<ActionBarUiState>): ActionBarUiState = state.value

    fun readAudioOptions(state: State<AudioOptions>): AudioOptions = state.value

    fun readButtonAvailability(state: State<ButtonAvailability>): ButtonAvailability = state.value

    fun readSeekbar(state: State<SeekbarState>): SeekbarState = state.value

    fun readJumpControls(state: State<JumpControlsState>): JumpControlsState = state.value

    fun readThumbnail(state: State<ThumbnailState>): ThumbnailState = state.value

    fun readNextVideoTeaser(state: State<NextVideoTeaserState>): NextVideoTeaserState = state.value
}
