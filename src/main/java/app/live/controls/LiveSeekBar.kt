/*
 * Wraps ProgressBar for live playback, passing the seek-bar's progress, buffered range, focus
 * requesters and callbacks straight through. Seek start is bound to the right-key handler and seek
 * end to back.
 */
package app.live.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.controls2.ProgressBar
import app.tv.ui.TvControlKind
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState

/**
 * Default focus requesters are remembered, so they survive recomposition unless the caller
 * supplies its own.
 */
@Composable
fun LiveSeekBar(
    progress: Float,
    bufferedProgress: Float,
    onActionBarItem: (ActionBarState) -> Unit = {},
    leftFocusRequester: FocusRequester = remember { FocusRequester() },
    rightFocusRequester: FocusRequester = remember { FocusRequester() },
    onSeekEvent: (TvControlKind) -> Unit = {},
    onSeekStart: () -> Unit = {},
    onSeekEnd: () -> Unit = {},
    isLive: Boolean = false,
){
    // The buffered position is passed as the slider maximum, and it is focusable only when isLive.
    ProgressBar(
        value = progress,
        maxValue = bufferedProgress,
        onActionClick = onActionBarItem,
        focusRequester = leftFocusRequester,
        fallbackFocusRequester = rightFocusRequester,
        onSliderSelect = onSeekEvent,
        onRight = onSeekStart,
        onBack = onSeekEnd,
        keepFocus = true,
        isFocusable = isLive
    )
}
