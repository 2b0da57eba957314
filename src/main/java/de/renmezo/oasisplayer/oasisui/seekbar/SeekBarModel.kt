package de.renmezo.oasisplayer.oasisui.seekbar

import app.seekbar.SeekbarState
import kotlinx.coroutines.flow.StateFlow

/**
 * The seek bar's state and the seek actions it takes.
 */
internal interface SeekBarModel {
    fun getStateFlow(): StateFlow<SeekbarState>

    val state: StateFlow<SeekbarState>
        get() = getStateFlow()

    fun dispatch(action: SeekbarAction)
}
