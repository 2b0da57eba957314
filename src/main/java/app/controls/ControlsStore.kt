package app.controls

import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KProperty

/**
 * The controls' single source of state; views and models dispatch actions to it and observe
 * [state]. A property delegated to it reads the current state.
 */
interface ControlsStore {
    val state: StateFlow<ControlsState>

    fun stateFlow(): StateFlow<ControlsState> = state

    fun dispatch(action: ControlsAction)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ControlsState = state.value
}
