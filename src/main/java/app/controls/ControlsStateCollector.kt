package app.controls

import kotlinx.coroutines.flow.FlowCollector

/**
 * Key of the controls state that the view's listeners follow: the controls' visibility.
 */
object ControlsSelector : (ControlsState) -> Any? {
    override fun invoke(state: ControlsState): Any? = state.areControlsVisible
}

/**
 * Tells the view's visibility listeners each time the controls are shown or hidden.
 */
class ControlsStateCollector(private val view: OasisControlsView) : FlowCollector<ControlsState> {
    override suspend fun emit(value: ControlsState) {
        view.listeners.forEach { it.onVisibilityChanged(value.areControlsVisible) }
    }
}
