package app.player.util

import app.controls.OasisControlsView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KProperty

/**
 * Holds the controls' [OasisControlsView.Configuration]; a property delegated to it reads and
 * writes the current value, and [state] publishes every change.
 */
class ConfigurationProvider {
    private val configuration = MutableStateFlow(OasisControlsView.Configuration())

    val state: StateFlow<OasisControlsView.Configuration> = configuration

    operator fun getValue(thisRef: Any?, property: KProperty<*>): OasisControlsView.Configuration =
        configuration.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: OasisControlsView.Configuration) {
        configuration.value = value
    }
}
