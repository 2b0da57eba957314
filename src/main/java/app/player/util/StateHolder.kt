package app.player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A value that can be read and written and whose changes are published on [flow].
 */
class StateHolder<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<T> = state

    var value: T
        get() = state.value
        set(value) {
            state.value = value
        }
}
