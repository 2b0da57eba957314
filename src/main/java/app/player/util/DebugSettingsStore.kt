package app.player.util

import app.controls.OasisControlsView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KProperty

/**
 * Holds the controls' [OasisControlsView.DebugOptions]; a property delegated to it reads and
 * writes the current value.
 */
class DebugSettingsStore {
    private val options = MutableStateFlow(OasisControlsView.DebugOptions())

    operator fun getValue(thisRef: Any?, property: KProperty<*>): OasisControlsView.DebugOptions =
        options.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: OasisControlsView.DebugOptions) {
        options.value = value
    }
}
