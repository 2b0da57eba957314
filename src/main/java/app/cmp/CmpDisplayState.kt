package app.cmp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Publicly exposes a read-only [state] flow telling whether the CMP dialog
 * should be shown; only [show] and [hide] change it
 */
class CmpDisplayState {
    /**
     * Starts false, so no dialog is shown until show is called. Setting an equal value emits
     * nothing.
     */
    private val mutableState = MutableStateFlow(false)
    val state: StateFlow<Boolean> = mutableState.asStateFlow()

    fun show() {
        mutableState.value = true
    }

    fun hide() {
        mutableState.value = false
    }
}
